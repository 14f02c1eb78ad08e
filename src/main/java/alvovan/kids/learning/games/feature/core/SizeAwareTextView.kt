package alvovan.kids.learning.games.feature.core

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that tells when its text size changed, for instance after auto-sizing, so that
 * labels shown side by side can be given one size.
 */
open class SizeAwareTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var lastTextSize = textSize

    var onTextSizeChanged: ((SizeAwareTextView) -> Unit)? = null

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (textSize != lastTextSize) {
            lastTextSize = textSize
            onTextSizeChanged?.invoke(this)
        }
    }
}
