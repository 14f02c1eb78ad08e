// Stand-in for androidx.emoji's EmojiAppCompatTextView (not served by the registry): a plain AppCompatTextView, as
// emoji are drawn with the platform's own font here (see EmojiCompat).
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EmojiAppCompatTextView extends AppCompatTextView {
    public EmojiAppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
