/*
 * Hosts the side menu list and links a view model to it. setViewModel builds the adapter and
 * observes the view model's lists and events, and forwards most events to a listener that is set
 * afterwards. Call setViewModel before setListener, because setListener asks the view model to
 * build the menu only when one is already there. open and close tell the view model the drawer's
 * state, and destroyView drops the adapter and the view model.
 */
package alvovan.kids.learning.games.feature.ttk.sidemenu

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.managers.UiManager
import com.alvovan.lib.utils.ShareUtils
import alvovan.kids.learning.games.databinding.FragmentSideMenuBinding

/**
 * The drawer's content: the side menu rows, with the view model's events handed to the screen
 * that hosts the drawer.
 */
class TtkSideMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated straight into this frame, so the layout is attached as soon as the view is built.
     */
    private val binding = FragmentSideMenuBinding.inflate(LayoutInflater.from(context), this, true)
    private var vm: TtkSideMenuVm? = null
    private var adapter: SideMenuAdapter? = null
    /**
     * Events that arrive while this is null are dropped, because each forward uses a safe call.
     */
    private var listener: SideMenuListener? = null

    fun setViewModel(vm: TtkSideMenuVm, lifecycleOwner: LifecycleOwner) {
        this.vm = vm
        val adapter = SideMenuAdapter(vm, lifecycleOwner)
        this.adapter = adapter
        binding.sideMenuList.layoutManager = LinearLayoutManager(context)
        binding.sideMenuList.adapter = adapter

        // These observers stay registered for the life of lifecycleOwner, and destroyView does not
        // remove them.
        vm.sections.observe(lifecycleOwner) { adapter.addSections(it.sections) }
        vm.spinnerVisibility.observe(lifecycleOwner) { listener?.setSpinnerMode(it) }
        vm.changeAgeLanguage.observe(lifecycleOwner) { listener?.ageLanguageClicked() }
        vm.replaceAccount.observe(lifecycleOwner) { listener?.logoutClicked() }
        vm.showProfile.observe(lifecycleOwner) { listener?.profileClicked() }
        vm.changeProfilePicture.observe(lifecycleOwner) { listener?.changeProfilePictureClicked() }
        vm.openPlayOffline.observe(lifecycleOwner) { listener?.playOfflineClicked() }
        vm.drawerOpened.observe(lifecycleOwner) { listener?.setDrawerState(it) }
        vm.openLink.observe(lifecycleOwner) { ShareUtils.openExternalUrl(context, it) }
        vm.openWebView.observe(lifecycleOwner) { url ->
            activity()?.let { UiManager.getInstance().openWebviewDialog(it.supportFragmentManager, url) }
        }
    }

    /**
     * The menu is built once a listener is there to act on it.
     */
    fun setListener(listener: SideMenuListener?) {
        this.listener = listener
        if (listener != null) vm?.setupView(listener)
    }

    fun setProfilePicture(path: String) {
        vm?.setProfilePicture(path)
    }

    /**
     * Opening shows the games downloaded since the offline screen was last opened.
     */
    fun open() {
        // The counter is read fresh from shared preferences on every open, before the view model
        // hears of it.
        adapter?.setNewlyDownloadedGamesCounter(SharedPrefManager.getInstance().getInt("newlyDownloadedGamesCounter"))
        vm?.sideMenuOpened()
    }

    fun close() {
        vm?.sideMenuClosed()
    }

    fun destroyView() {
        binding.sideMenuList.adapter = null
        adapter = null
        vm = null
    }

    /**
     * Walks the context's wrapper chain to the first FragmentActivity and returns null if there is
     * none, for example for an application context; the web view dialog is then skipped.
     */
    private fun activity(): FragmentActivity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is FragmentActivity) return current
            current = current.baseContext
        }
        return null
    }
}
