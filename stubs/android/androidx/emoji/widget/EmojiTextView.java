// Stand-in for androidx.emoji's EmojiTextView (not served by the registry): a plain TextView, as
// emoji are drawn with the platform's own font here (see EmojiCompat).
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EmojiTextView extends TextView {
    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
