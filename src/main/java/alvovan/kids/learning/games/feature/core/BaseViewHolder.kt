package alvovan.kids.learning.games.feature.core

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row bound from its item and the screen's view model.
 */
abstract class BaseViewHolder<IT, VM, DB : ViewDataBinding>(binding: DB) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(item: IT, viewModel: VM, position: Int)
}
