package alvovan.kids.learning.games.feature.splash.viewmodel

import androidx.navigation.NavDirections
import com.alvovan.lib.feature.viewmodel.ConnectionAwareVm
import com.alvovan.lib.utils.LiveEvent
import com.alvovan.lib.utils.SingleLiveEvent
import alvovan.kids.learning.games.data.source.DeepLinkType

abstract class SplashScreenVm : ConnectionAwareVm() {

    /**
     * The first screen after the splash, once the app data is loaded.
     */
    val navigateToDestination = SingleLiveEvent<NavDirections>()

    /**
     * Posted when the configuration is loaded, so the screen applies the chosen locale.
     */
    val updateLanguage = LiveEvent<Any>()

    abstract fun loadNextDestination(tag: String, deepLinkParams: DeepLinkType)
}
