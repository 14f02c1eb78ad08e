/*
 * Base for data-bound RecyclerView holders: the binding's root becomes the item view, and
 * subclasses fill it from an item and view models in bind.
 */
package alvovan.kids.learning.games.feature.core

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import alvovan.kids.learning.games.feature.library.viewmodel.DownloadManagerVm

/**
 * IT and VM are only consumed by bind, hence in; lifecycleOwner is open for override.
 */
abstract class BaseSectionedViewHolder<in IT, in VM, out DB : ViewDataBinding>(private val dataBinding: DB, open val lifecycleOwner: LifecycleOwner) : BaseLibraryViewHolder(dataBinding.root) {

    /**
     * onLockedItemClicked may be null, so implementations must bind without it.
     * itemsBeforeSection defaults to zero.
     */
    abstract fun bind(item: IT,
                      viewModel: VM,
                      downloadManagerVm: DownloadManagerVm,
                      position: Int,
                      itemsBeforeSection: Int = 0,
                      breatheAnimation: Boolean,
                      onLockedItemClicked: (() -> Unit)?)
}
