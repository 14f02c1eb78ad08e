// Stand-in for androidx.emoji's EmojiButton (not served by the registry): a plain Button, as
// emoji are drawn with the platform's own font here (see EmojiCompat).
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class EmojiButton extends Button {
    public EmojiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
