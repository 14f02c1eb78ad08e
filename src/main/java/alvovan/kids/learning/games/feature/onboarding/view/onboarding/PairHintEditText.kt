/*
 * Builds a horizontal row of an EditText that takes the free width and a gray TextView for the
 * second hint, which shows text or an end drawable. The inner field's text changes and its
 * keyboard done action go to at most one listener each, set from outside. inputType and hint pass
 * through to the inner field; only the second hint is styled here.
 */
package alvovan.kids.learning.games.feature.onboarding.view.onboarding

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * A text field with a second hint at its end, such as "3/6 characters" or a check mark once the
 * input is long enough.
 */
class PairHintEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val editText = EditText(context)
    private val secondHint = TextView(context)

    private var onTextChanged: ((String) -> Unit)? = null
    private var onTextCompleted: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // One line plus the done IME action gives the keyboard a done key instead of a new line,
        // and that key is what fires the completed listener.
        editText.setSingleLine()
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
        // Zero width with weight 1 lets the field fill whatever width the second hint leaves.
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        secondHint.setTextColor(Color.GRAY)
        addView(secondHint, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is passed on as an empty string, so the listener never gets
                // null.
                onTextChanged?.invoke(s?.toString() ?: "")
            }
        })
        // Only the done action is consumed; returning false for any other action leaves it to the
        // default editor handling.
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onTextCompleted?.invoke()
                true
            } else false
        }
    }

    /**
     * Read only: a new snapshot of the inner text on each read; there is no setter.
     */
    val text: String
        get() = editText.text.toString()

    var inputType: Int
        get() = editText.inputType
        // A password variation is only honoured together with its text class.
        set(value) {
            // For example, TYPE_TEXT_VARIATION_PASSWORD alone has class bits 0, so TYPE_CLASS_TEXT
            // is added; TYPE_CLASS_NUMBER already has a class and is kept as is.
            editText.inputType = if (value and EditorInfo.TYPE_MASK_CLASS == 0) value or EditorInfo.TYPE_CLASS_TEXT else value
        }

    var hint: String
        get() = editText.hint?.toString() ?: ""
        set(value) {
            editText.hint = value
        }

    fun setSecondHintText(text: String) {
        secondHint.text = text
        // A new text replaces any check mark that was shown.
        secondHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    /**
     * Overrides the gray set in init, for the text only.
     */
    fun setSecondColor(color: Int) {
        secondHint.setTextColor(color)
    }

    /**
     * Puts the drawable at the end of the second hint; a later setSecondHintText removes it again.
     */
    fun setSecondHintDrawable(@DrawableRes res: Int) {
        secondHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0)
    }

    /**
     * Each call replaces the previous listener; null stops forwarding.
     */
    fun setOnTextChangedListener(listener: ((String) -> Unit)?) {
        onTextChanged = listener
    }

    fun setOnTextCompletedListener(listener: (() -> Unit)?) {
        onTextCompleted = listener
    }
}
