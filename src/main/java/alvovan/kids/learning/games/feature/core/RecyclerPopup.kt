/*
 * PopupWindow whose content is an inflated layout holding a title, a back button and a
 * RecyclerView; callers configure the list and those views after construction.
 */
package alvovan.kids.learning.games.feature.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import alvovan.kids.learning.games.databinding.PopupRecyclerListBinding

class RecyclerPopup(context: Context, width: Int, height: Int) : PopupWindow(width, height) {

    private val binding: PopupRecyclerListBinding = PopupRecyclerListBinding.inflate(LayoutInflater.from(context))

    val list: RecyclerView get() = binding.recycler

    init {
        // Focusable so the popup receives key input such as the back key.
        isFocusable = true
        contentView = binding.root
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    fun setBackButtonVisibility(visibility: Int) {
        binding.back.visibility = visibility
    }

    fun setOnBackListener(listener: ((View) -> Unit)?) {
        // Passing null clears the back button's click handler.
        binding.back.setOnClickListener(listener)
    }
}
