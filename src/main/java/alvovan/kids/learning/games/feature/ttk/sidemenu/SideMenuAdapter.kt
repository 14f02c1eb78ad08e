/*
 * Shows the side menu as one scrolling list built from sections, with one view holder class per
 * cell kind, all backed by the same view model. addSections flattens each section's optional
 * header and its items into mData. getItemViewType maps each item's class to a SideMenuViewType
 * ordinal, onCreateViewHolder turns that number back into the enum to inflate the matching
 * binding, and onBindViewHolder casts the item to the type the holder expects. Header holders are
 * shared by plain, profile and logout headers, so every header bind resets the shared views before
 * applying its variant. Nothing shows until addSections has been called.
 */
package alvovan.kids.learning.games.feature.ttk.sidemenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.alvovan.lib.application.AlvoVanApplication
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.SideMenuAgeLanguageCellBinding
import alvovan.kids.learning.games.databinding.SideMenuHeaderBinding
import alvovan.kids.learning.games.databinding.SideMenuLinkCellBinding
import alvovan.kids.learning.games.databinding.SideMenuPlayOfflineCellBinding
import alvovan.kids.learning.games.databinding.SideMenuSocialNetworkCellBinding
import alvovan.kids.learning.games.databinding.SideMenuToggleCellBinding
import alvovan.kids.learning.games.databinding.SideMenuVersionCellBinding
import alvovan.kids.learning.games.databinding.SideMenuWebViewCellBinding
import alvovan.kids.learning.games.feature.core.BaseViewHolder
import alvovan.kids.learning.games.feature.onboarding.view.onboarding.screen.OnboardingProfileView
import alvovan.kids.learning.games.feature.ttk.sidemenu.enums.SideMenuViewType
import alvovan.kids.learning.games.feature.ttk.sidemenu.enums.toViewType

/**
 * sideMenuVm is handed to every holder on bind, and lifecycleOwner is set only on header bindings
 * so their layout expressions can observe lifecycle-aware data.
 */
class SideMenuAdapter(
    internal val sideMenuVm: TtkSideMenuVm,
    private val lifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holder for link cells, which is also the type that getItemViewType falls back to for any
     * item class it does not list.
     */
    inner class ViewHolder(val binding: SideMenuLinkCellBinding) :
            BaseViewHolder<LinkCellItem, TtkSideMenuVm, SideMenuLinkCellBinding>(binding) {

        override fun bind(item: LinkCellItem, viewModel: TtkSideMenuVm, position: Int) {
            binding.item = item
            binding.vm   = viewModel
        }
    }

    inner class WebViewItemViewHolder(val binding: SideMenuWebViewCellBinding) :
            BaseViewHolder<WebViewCellItem, TtkSideMenuVm, SideMenuWebViewCellBinding>(binding) {

        override fun bind(item: WebViewCellItem, viewModel: TtkSideMenuVm, position: Int) {
            binding.item = item
            binding.vm   = viewModel
        }
    }

    inner class HeaderViewHolder(val binding: SideMenuHeaderBinding) :
            BaseViewHolder<SideMenuHeader, TtkSideMenuVm, SideMenuHeaderBinding>(binding) {

        override fun bind(item: SideMenuHeader, viewModel: TtkSideMenuVm, position: Int) {
            bindHeader(binding, item, viewModel)
        }
    }

    inner class VersionCellViewHolder(val binding: SideMenuVersionCellBinding) :
            BaseViewHolder<VersionCellItem, TtkSideMenuVm, SideMenuVersionCellBinding>(binding) {

        override fun bind(item: VersionCellItem, viewModel: TtkSideMenuVm, position: Int) {
            binding.item = item
        }
    }

    inner class SocialNetworkCellViewHolder(val binding: SideMenuSocialNetworkCellBinding) :
            BaseViewHolder<SocialNetworkCellItem, TtkSideMenuVm, SideMenuSocialNetworkCellBinding>(binding) {

        override fun bind(item: SocialNetworkCellItem, viewModel: TtkSideMenuVm, position: Int) {
            binding.vm = viewModel
        }
    }

    inner class PlayOfflineCellViewHolder(val binding: SideMenuPlayOfflineCellBinding) :
            BaseViewHolder<PlayOfflineCellItem, TtkSideMenuVm, SideMenuPlayOfflineCellBinding>(binding) {

        override fun bind(item: PlayOfflineCellItem, viewModel: TtkSideMenuVm, position: Int) {
            binding.vm = viewModel
            binding.item = item
            // INVISIBLE rather than GONE keeps the label's space in the layout, so the cell does
            // not shift when the count changes; a counter of 0 hides it, while 3 shows it.
            binding.downloadCountLabel.visibility = if (item.newlyDownloadedGamesCounter == 0) View.INVISIBLE else View.VISIBLE
        }
    }

    inner class ToggleCellViewHolder(val binding: SideMenuToggleCellBinding) :
            BaseViewHolder<ToggleCellItem, TtkSideMenuVm, SideMenuToggleCellBinding>(binding) {

        override fun bind(item: ToggleCellItem, viewModel: TtkSideMenuVm, position: Int) {
            binding.text.text = item.title
            binding.icon.setImageResource(item.icon)
            // The switch state is read again from the view model on every bind, because a recycled
            // holder would otherwise show the previous item's state.
            binding.toggleSwitch.isChecked =
                    sideMenuVm.getState(item.sharedPrefKey, item.defaultState)

            // The listener is replaced on every bind so that it captures the current item's key
            // and default; the switch then shows whatever value toggleClicked returns, not simply
            // the inverse of its old state.
            binding.clickArea.setOnClickListener {
                binding.toggleSwitch.isChecked =
                        sideMenuVm.toggleClicked(item.sharedPrefKey, item.defaultState)
            }
        }
    }

    inner class AgeLanguageCellViewHolder(val binding: SideMenuAgeLanguageCellBinding) :
            BaseViewHolder<AgeLanguageCellItem, TtkSideMenuVm, SideMenuAgeLanguageCellBinding>(binding) {

        override fun bind(item: AgeLanguageCellItem, viewModel: TtkSideMenuVm, position: Int) {
            binding.vm = viewModel
            binding.item = item
        }
    }

    /**
     * Flat list in display order, with each section's header placed just before that section's
     * items; positions in every adapter callback index into it.
     */
    private val mData:MutableList<SideMenuItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {

        val holder: RecyclerView.ViewHolder

        // Turns the ordinal from getItemViewType back into the enum, so the enum order must be the
        // same on both sides.
        val viewType = viewType.toViewType()
        val inflater = LayoutInflater.from(parent.context)

        // The when covers every SideMenuViewType value, so each view type gets a holder and no
        // else branch is needed.
        holder = when (viewType) {

            SideMenuViewType.LinkCell -> {
                val binding = SideMenuLinkCellBinding.inflate(inflater, parent, false)
                ViewHolder(binding)
            }
            SideMenuViewType.WebViewCell -> {
                val binding = SideMenuWebViewCellBinding.inflate(inflater, parent, false)
                WebViewItemViewHolder(binding)
            }
            SideMenuViewType.Header -> {
                val binding = SideMenuHeaderBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }
            SideMenuViewType.VersionCell -> {
                val binding = SideMenuVersionCellBinding.inflate(inflater, parent, false)
                VersionCellViewHolder(binding)
            }
            SideMenuViewType.SocialNetworkCell -> {
                val binding = SideMenuSocialNetworkCellBinding.inflate(inflater, parent, false)
                SocialNetworkCellViewHolder(binding)
            }
            SideMenuViewType.PlayOfflineCell -> {
                val binding = SideMenuPlayOfflineCellBinding.inflate(inflater, parent, false)
                PlayOfflineCellViewHolder(binding)
            }
            SideMenuViewType.ToggleCell -> {
                val binding = SideMenuToggleCellBinding.inflate(inflater, parent, false)
                ToggleCellViewHolder(binding)
            }
            SideMenuViewType.AgeLanguageCell -> {
                val binding = SideMenuAgeLanguageCellBinding.inflate(inflater, parent, false)
                AgeLanguageCellViewHolder(binding)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch casts the item at this position to the holder's item type; if the cast
        // fails, bind is skipped and the holder keeps whatever it last showed.
        when (holder) {
            is ViewHolder            -> holder.bind(mData[position] as? LinkCellItem ?: return, sideMenuVm, position)
            is WebViewItemViewHolder -> holder.bind(mData[position] as? WebViewCellItem ?: return, sideMenuVm, position)
            is HeaderViewHolder      -> holder.bind(mData[position] as? SideMenuHeader ?: return, sideMenuVm, position)
            is VersionCellViewHolder -> holder.bind(mData[position] as? VersionCellItem ?: return, sideMenuVm, position)
            is SocialNetworkCellViewHolder -> holder.bind(mData[position] as? SocialNetworkCellItem ?: return, sideMenuVm, position)
            is PlayOfflineCellViewHolder -> holder.bind(mData[position] as? PlayOfflineCellItem ?: return, sideMenuVm, position)
            is ToggleCellViewHolder -> holder.bind(mData[position] as? ToggleCellItem ?: return, sideMenuVm, position)
            is AgeLanguageCellViewHolder -> holder.bind(mData[position] as? AgeLanguageCellItem ?: return, sideMenuVm, position)
        }
    }

    private fun bindHeader(binding: SideMenuHeaderBinding, item: SideMenuHeader, viewModel: TtkSideMenuVm) {

        binding.item = item
        binding.vm = viewModel
        binding.lifecycleOwner = lifecycleOwner

        // The header reset has to run before either setup, because one recycled holder can go from
        // a profile header to a logout header; without it, a stale picture, colour or click
        // listener would carry over.
        resetHeader(binding)

        // A header that is neither ProfileHeader nor LogoutHeader keeps the reset state: disabled,
        // menu text colour and no click listener.
        if (item is ProfileHeader) {
            setupProfileHeader(binding, item)
        }
        else if (item is LogoutHeader) {
            setupLogoutHeader(binding)
        }
    }

    private fun resetHeader(binding: SideMenuHeaderBinding) {
        // Profile picture only for `ProfileHeader`
        binding.profilePicture.visibility = View.GONE
        // The picture listener is cleared as well as hidden, so a hidden picture left over from a
        // profile header cannot still trigger profilePictureClicked.
        binding.profilePicture.listener = null

        // Header container
        binding.tvHeader.setTextColor(ContextCompat.getColor(AlvoVanApplication.getAppContext(), R.color.menuTextColor))
        // The header text view starts disabled; only the profile and logout setups enable it
        // again.
        binding.tvHeader.isEnabled = false
        binding.listener = null
    }

    private fun setupLogoutHeader(binding: SideMenuHeaderBinding) {
        binding.tvHeader.setTextColor(ContextCompat.getColor(AlvoVanApplication.getAppContext(), R.color.Red))
        binding.tvHeader.isEnabled = true
        // The view model is read from the binding when the click happens, and the safe call makes
        // the click do nothing if no view model is set.
        binding.listener = View.OnClickListener {
            binding.vm?.logoutClicked()
        }
    }

    private fun setupProfileHeader(binding: SideMenuHeaderBinding, item: ProfileHeader) {
        // Profile picture only for `ProfileHeader`
        binding.profilePicture.visibility = View.VISIBLE
        // Tapping the picture reports profilePictureClicked, which is separate from the
        // profileClicked that the whole header container reports.
        binding.profilePicture.listener = object: OnboardingProfileView.ProfileViewChangedListener {
            override fun onClicked() {
                binding.vm?.profilePictureClicked()
            }
        }

        // Header container
        binding.listener = View.OnClickListener {
            binding.vm?.profileClicked()
        }
        binding.tvHeader.isEnabled = true
        // Of the two header setups, only the profile header writes its title straight into the
        // text view here.
        binding.tvHeader.text = item.title
    }

    /**
     * Sections are appended to mData without clearing it, so calling this twice lists every
     * section twice; a section with a null header adds only its items.
     */
    fun addSections(sections: Array<SideMenuSection>) {

        for (section in sections) {
            if (section.header != null) { mData.add(section.header!!) }
            mData.addAll(section.data)
        }
        // One full refresh after all sections are added, rather than one per item.
        notifyDataSetChanged()
    }

    /**
     * The checks run top to bottom, so every SideMenuHeader subtype, ProfileHeader included, maps
     * to Header, and any item class not listed maps to LinkCell.
     */
    override fun getItemViewType(position: Int): Int {
        return when(mData[position]) {
            is SideMenuHeader ->SideMenuViewType.Header
            is VersionCellItem -> SideMenuViewType.VersionCell
            is SocialNetworkCellItem -> SideMenuViewType.SocialNetworkCell
            is AgeLanguageCellItem -> SideMenuViewType.AgeLanguageCell
            is WebViewCellItem -> SideMenuViewType.WebViewCell
            is PlayOfflineCellItem -> SideMenuViewType.PlayOfflineCell
            is ToggleCellItem -> SideMenuViewType.ToggleCell
            else              -> SideMenuViewType.LinkCell
        }.ordinal
    }

    override fun getItemCount(): Int {
        return mData.count()
    }

    fun setNewlyDownloadedGamesCounter(newlyDownloadedGamesCounter: Int) {
        // Only the first PlayOfflineCellItem in the list is updated, and it is changed in place.
        // If there is no such item nothing changes, but the list still refreshes.
        mData.filterIsInstance<PlayOfflineCellItem>().getOrNull(0)?.let {
            it.newlyDownloadedGamesCounter = newlyDownloadedGamesCounter
        }
        notifyDataSetChanged()
    }
}
