package alvovan.kids.learning.games.feature.ttk.list

import android.widget.PopupWindow

/**
 * However the sections popup closes, by a pick or by a tap outside it, the auto-scroll timer that
 * was stopped for it runs again.
 */
internal class TtkPopupDismissListener(private val parent: TtkSectionsClickListener) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        parent.fragment.vm.startTimer()
    }
}
