// Stand-in for androidx.databinding:databinding-adapters' TextViewBindingAdapter (not served by the
// registry): sets a bound text, leaving the view alone when the text is unchanged.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        // Styled text counts as unchanged only when equal with its spans, plain text by its characters.
        if (text instanceof Spanned ? text.equals(oldText) : text != null && text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }
}
