/*
 * Shows categories in a popup list and gives the one whose title matches selectedItem its own
 * layout. getItemViewType finds that title's position and returns 2 for it and 1 for every other
 * row. onCreateViewHolder then inflates the selected or the plain binding to match. Both holders
 * show the title and pass clicks to clickListener with their category. The listener is captured
 * when a holder is created, so it must be set before the list first lays out rows.
 */
package alvovan.kids.learning.games.feature.ttk.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvovan.lib.server.Category

import alvovan.kids.learning.games.databinding.PopupSelectedTextviewBinding
import alvovan.kids.learning.games.databinding.PopupTextviewBinding

class CategoryRecyclerPopupAdapter(
    val list: List<Category>,
    private val selectedItem: String
) : RecyclerView.Adapter<CategoryRecyclerPopupAdapter.BaseCategoryPopupViewHolder>() {
    var clickListener: ((Category) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCategoryPopupViewHolder {
        return when {
            // Any type other than 1 gets the selected layout, so type 2 lands here.
            viewType != 1 -> SelectedCategoryPopupViewHolder(
                PopupSelectedTextviewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), clickListener
            )
            else -> UnselectedCategoryPopupViewHolder(
                PopupTextviewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), clickListener
            )
        }
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: BaseCategoryPopupViewHolder, position: Int) {
        holder.bind(list[position])
    }

    fun getItemPositionByTitle(title: String?): Int {
        // A null title, or a title not in the list (indexOfFirst gives -1), yields 0, the same
        // value a match at the first row gives.
        title ?: return 0
        return list.indexOfFirst {
            it.title == title
        }.let { if (it == -1) 0 else it }
    }

    override fun getItemViewType(position: Int): Int {
        val selectedPositon = getItemPositionByTitle(selectedItem)
        // Since 0 also means "not found", row 0 always gets type 1, even when its title equals
        // selectedItem. For example, a match at position 3 makes row 3 type 2 and all other rows
        // type 1.
        return if (selectedPositon == position && selectedPositon != 0) 2 else 1
    }

    abstract class BaseCategoryPopupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(category: Category)
    }

    class UnselectedCategoryPopupViewHolder(
        val binding: PopupTextviewBinding,
        val clickListener: ((Category) -> Unit)?
    ) : BaseCategoryPopupViewHolder(binding.root) {

        override fun bind(category: Category) {
            binding.text1.text = category.title
            binding.root.setOnClickListener { clickListener?.invoke(category) }
        }
    }

    class SelectedCategoryPopupViewHolder(
        val binding: PopupSelectedTextviewBinding,
        val clickListener: ((Category) -> Unit)?
    ) : BaseCategoryPopupViewHolder(binding.root) {

        override fun bind(category: Category) {
            binding.text1.text = category.title
            binding.root.setOnClickListener { clickListener?.invoke(category) }
        }
    }

}
