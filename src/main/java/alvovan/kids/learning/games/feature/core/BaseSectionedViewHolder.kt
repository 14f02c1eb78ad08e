package alvovan.kids.learning.games.feature.core

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import alvovan.kids.learning.games.feature.library.viewmodel.DownloadManagerVm

abstract class BaseSectionedViewHolder<in IT, in VM, out DB : ViewDataBinding>(private val dataBinding: DB, private val lifecycleOwner: LifecycleOwner) : BaseLibraryViewHolder(dataBinding.root) {

    /**
     * viewModel and downloadManagerVm may be null, so implementations must bind without them.
     * itemsBeforeSection defaults to zero.
     */
    abstract fun bind(item: IT,
                      viewModel: VM?,
                      downloadManagerVm: DownloadManagerVm?,
                      position: Int,
                      itemsBeforeSection: Int = 0,
                      breatheAnimation: Boolean,
                      onLockedItemClicked: () -> Unit)
}
