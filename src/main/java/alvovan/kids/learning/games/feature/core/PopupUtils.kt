/*
 * Builds a RecyclerPopup the anchor's size, shows it centered with the given adapter's rows, then
 * smoothly scrolls the list to a given row.
 */
package alvovan.kids.learning.games.feature.core

import android.view.Gravity
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.feature.ttk.list.FastSmoothScroller

class PopupUtils {

    companion object {

        fun showPopup(
                anchorView: View,
                adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
                position: Int
        ): RecyclerPopup {
            // The size is read from the anchor now, so an anchor not yet laid out gives zero.
            val popup = RecyclerPopup(
                    anchorView.context,
                    anchorView.width,
                    anchorView.height)
            popup.list.adapter = adapter
            popup.list.layoutManager = LinearLayoutManager(anchorView.context, RecyclerView.VERTICAL, false)
            popup.list.addItemDecoration(DividerItemDecoration(anchorView.context, RecyclerView.VERTICAL))
            popup.setBackgroundDrawable(ResourcesCompat.getDrawable(anchorView.resources, R.drawable.rounded_bg_white, null))
            // Gravity.CENTER with zero offsets centers the popup in the anchor's window, not over
            // the anchor.
            popup.showAtLocation(anchorView, Gravity.CENTER, 0, 0)
            dimBehind(popup)
            val smoothScroller = FastSmoothScroller(anchorView.context, popup.list, position, true)
            // Runs after the layout manager is set above, so the safe call never skips the scroll.
            popup.list.layoutManager?.startSmoothScroll(smoothScroller)
            return popup
        }

    }

}
