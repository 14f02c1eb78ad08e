/*
 * Fills a popup list whose first row is a fixed "all categories" entry, followed by the given
 * TtkRow items, with the row whose title matches selectedItem drawn in its own layout. Adapter
 * positions are one ahead of list indices: position 0 is the header and position p shows list[p -
 * 1]. getItemViewType picks one of three layouts, onCreateViewHolder inflates the matching
 * binding, and each holder reports taps as an ItemClick value. setOnClickListener has to run
 * before any holders are created, because each holder copies the listener reference when it is
 * built.
 */
package alvovan.kids.learning.games.feature.ttk.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.data.entity.TtkRow

import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.PopupSelectedTextviewBinding
import alvovan.kids.learning.games.databinding.PopupTextviewBinding
import alvovan.kids.learning.games.databinding.PopupTextviewBoldBinding

class SectionRecyclerPopupAdapter(val list: List<TtkRow>, private val selectedItem: String) :
        RecyclerView.Adapter<SectionRecyclerPopupAdapter.BaseSectionedPopupViewHolder>() {

    /**
     * Tells a tap on the header apart from a tap on a section row; a row tap carries its TtkRow.
     */
    sealed class ItemClick {
        object CategoryClick : ItemClick()
        class TtkRowClick(val ttkRow: TtkRow) : ItemClick()
    }

    /**
     * Stays null until setOnClickListener runs; holders built before then keep null and ignore
     * taps.
     */
    private var clickListener: ((ItemClick) -> Unit)? = null

    fun setOnClickListener(listener: (ItemClick) -> Unit) {
        clickListener = listener
    }

    abstract class BaseSectionedPopupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(row: TtkRow?)
    }

    /**
     * Ignores its row argument, since only position 0 gets this view type and that position is
     * always bound with null.
     */
    class CategoryPopupViewHolder(val binding: PopupTextviewBoldBinding, val clickListener: ((ItemClick) -> Unit)?) : BaseSectionedPopupViewHolder(binding.root) {
        override fun bind(row: TtkRow?) {
            binding.text1.text = "📚 ${AlvoVanApplication.getStr(R.string.all_categories)}"
            binding.root.setOnClickListener { clickListener?.invoke(ItemClick.CategoryClick) }
        }
    }

    class SelectedSectionPopupViewHolder(val binding: PopupSelectedTextviewBinding, val clickListener: ((ItemClick) -> Unit)?) : BaseSectionedPopupViewHolder(binding.root) {
        override fun bind(row: TtkRow?) {
            // A null row leaves the view's text and click handler unchanged.
            if (row != null) {
                binding.text1.text = row.title
                binding.root.setOnClickListener { clickListener?.invoke(ItemClick.TtkRowClick(row)) }
            }
        }
    }

    class UnselectedSectionPopupViewHolder(val binding: PopupTextviewBinding, val clickListener: ((ItemClick) -> Unit)?) : BaseSectionedPopupViewHolder(binding.root) {
        override fun bind(row: TtkRow?) {
            if (row != null) {
                binding.text1.text = row.title
                binding.root.setOnClickListener { clickListener?.invoke(ItemClick.TtkRowClick(row)) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSectionedPopupViewHolder {
        val holder: BaseSectionedPopupViewHolder
        holder = when (viewType) {
            // "all categories" header
            1 -> {
                val binding = PopupTextviewBoldBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CategoryPopupViewHolder(binding, clickListener)
            }
            // unselected section row
            2 -> {
                val binding = PopupTextviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                UnselectedSectionPopupViewHolder(binding, clickListener)
            }
            // selected section row
            else -> {
                val binding = PopupSelectedTextviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SelectedSectionPopupViewHolder(binding, clickListener)
            }
        }
        return holder
    }

    /**
     * The extra row is the header, so an empty list still shows the header by itself.
     */
    override fun getItemCount(): Int = list.size + 1

    override fun onBindViewHolder(holder: BaseSectionedPopupViewHolder, position: Int) {
        // Position 0 passes null, and position 3 binds list[2].
        holder.bind(if (position == 0) null else list[position - 1])
    }

    override fun getItemViewType(position: Int): Int {
        // This is recomputed by a linear scan of the list for every position asked about.
        val selectedItemPos = getItemPositionByTitle(selectedItem)
        return when {
            position == 0 -> 1
            // Only the row at the selected position gets type 3. An
            // unmatched title gives 0, so every row is unselected. Example: selected title at
            // index 2 gives position 3, so row 3 is type 3 and the rest are type 2.
            selectedItemPos != position -> 2
            else -> 3
        }
    }

    /**
     * Returns the adapter position of the first row whose title equals title, or 0 when title is
     * null or has no match. Because 0 is also the header position, getItemViewType checks position
     * 0 first. With titles [A, B, B], asking for "B" gives 2, because the first match wins.
     */
    fun getItemPositionByTitle(title: String?): Int {
        if (title == null) {
            return 0
        }
        list.forEachIndexed { index, row ->
            if (row.title == title) {
                return index + 1
            }
        }
        return 0
    }
}
