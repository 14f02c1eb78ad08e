package alvovan.kids.learning.games.feature.core

import android.content.Context
import android.view.WindowManager
import android.widget.PopupWindow

private const val DIM_AMOUNT = 0.5f

/**
 * Dims the screen behind a popup that is showing; the popup's own window carries the dim, so it
 * goes away with the popup.
 */
fun dimBehind(popup: PopupWindow) {
    val root = popup.contentView.rootView
    val params = root.layoutParams as? WindowManager.LayoutParams ?: return
    params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
    params.dimAmount = DIM_AMOUNT
    (popup.contentView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).updateViewLayout(root, params)
}
