package alvovan.kids.learning.games.feature.ttk.list

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import androidx.lifecycle.Observer
import com.alvovan.lib.extensions.shake
import alvovan.kids.learning.games.databinding.FragmentTtkListBinding
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm
import alvovan.kids.learning.games.feature.offline.view.animateDownloadPath
import alvovan.kids.learning.games.feature.offline.view.getAbsolutePosition

private const val TITLE_FADE_MILLIS = 300L

/**
 * A new section title fades in, so the change of section is seen.
 */
internal fun titleTextWatcher(binding: FragmentTtkListBinding): TextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        binding.titleText.alpha = 0f
        binding.titleText.animate().alpha(1f).setDuration(TITLE_FADE_MILLIS).start()
    }
}

/**
 * Signed-in users get the play and menu buttons; everyone else gets the connect button instead.
 */
internal fun buttonsVisibleObserver(binding: FragmentTtkListBinding): Observer<Boolean> = Observer { visible ->
    binding.playButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    binding.menuButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    binding.connectButton.visibility = if (visible) View.GONE else View.VISIBLE
}

/**
 * Play marks the area as tapped, then returns to the previous screen.
 */
internal fun playClickListener(fragment: TtkListFragment, binding: FragmentTtkListBinding): View.OnClickListener =
    View.OnClickListener {
        fragment.playerVm.setAreaTapped()
        fragment.activity?.onBackPressed()
    }

internal fun marketingConsentObserver(fragment: TtkListFragment): Observer<Any> = Observer {
    fragment.activity?.supportFragmentManager?.let { fragmentManager ->
        MarketingConsentDialog.newInstance(
            laterListener = { fragment.vm.setMarketingConsentStatus(MarketingConsent.OPTED_OUT) },
            sureListener = { fragment.vm.setMarketingConsentStatus(MarketingConsent.OPTED_IN) }
        ).show(fragmentManager, "dialog")
    }
}

internal fun titleClickListener(fragment: TtkListFragment, binding: FragmentTtkListBinding): View.OnClickListener =
    TtkSectionsClickListener(fragment, binding)

/**
 * The download starts, and a picture flies from the tapped icon to the menu button; when it lands,
 * the button stops animating unless a download is still running.
 */
internal fun startDownloadObserver(fragment: TtkListFragment, binding: FragmentTtkListBinding): Observer<LibraryVm.DownloadStartingParams> =
    Observer { params ->
        fragment.downloadManagerVm.download(params.albumStore, params.collection)
        animateDownloadPath(params.iconPosition, binding.menuButton.getAbsolutePosition(), binding.container) {
            fragment.downloadManagerVm.clearAnimationIfNotDownloading()
        }
    }

internal fun menuAnimatingObserver(binding: FragmentTtkListBinding): Observer<Boolean> = Observer { animating ->
    if (animating) {
        binding.menuButtonReal.visibility = View.VISIBLE
        binding.placeholderhamburger.visibility = View.INVISIBLE
        binding.menuButtonReal.setAnimation("download_cycle.json")
        binding.menuButtonReal.repeatCount = Animation.INFINITE
        binding.menuButtonReal.playAnimation()
    } else {
        // The placeholder is hidden only while the animation runs, so the shake marks the end of
        // a download, not a first false.
        val wasAnimating = binding.placeholderhamburger.visibility != View.VISIBLE
        binding.menuButtonReal.visibility = View.INVISIBLE
        binding.placeholderhamburger.visibility = View.VISIBLE
        if (wasAnimating) binding.menuButton.shake()
    }
}
