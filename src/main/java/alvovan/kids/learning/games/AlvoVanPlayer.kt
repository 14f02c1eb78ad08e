/*
 * Application entry point that builds the dependency graph and process-wide services once per
 * process launch. onCreate starts Koin with the app and library modules, publishes itself as
 * instance and stores the app version for server calls. It then initializes the managers, counts
 * the launch, sets up downloadable emoji and locale handling, and records the notification setting
 * for analytics. The order matters: ComplexPreferences is initialized inside initManagers, so the
 * session counter must be read only after that call.
 */
package alvovan.kids.learning.games

import android.content.pm.PackageManager
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.core.provider.FontRequest
import androidx.emoji.text.EmojiCompat
import androidx.emoji.text.FontRequestEmojiCompatConfig
import br.com.kots.mob.complex.preferences.ComplexPreferences
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.di.LibraryModule
import com.alvovan.lib.managers.DeepLinksManager
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.Properties
import com.alvovan.lib.managers.PushManager
import com.alvovan.lib.managers.RequestsManager
import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.UiManager
import com.alvovan.lib.server.ServerApiManager
import com.yariksoffice.lingver.Lingver
import java.util.Locale
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import alvovan.kids.learning.games.di.FlavorModule
import alvovan.kids.learning.games.di.LoggingModule
import alvovan.kids.learning.games.di.OfferModule
import alvovan.kids.learning.games.di.OnboardingModule
import alvovan.kids.learning.games.di.PlayerModule
import alvovan.kids.learning.games.di.TtkModule

class AlvoVanPlayer : AlvoVanApplication() {
	override fun onCreate() {
		super.onCreate()
		startKoin {
			androidContext(this@AlvoVanPlayer)
			androidLogger(Level.INFO)
			modules(
				listOf(
					LoggingModule.module,
					LibraryModule.getModule(),
					TtkModule.getModule(),
					OnboardingModule.module,
					FlavorModule.module,
					OfferModule.module,
					PlayerModule.getModule(),
				)
			)
		}

		// Published after Koin has started, so code reaching the application through instance
		// finds the dependency graph already running.
		instance = this
		try {
			val pInfo = packageManager.getPackageInfo(packageName, 0)
			// If the package lookup fails, version and ServerApiManager.VERSION keep their earlier
			// values and the failure is only logged.
			version = pInfo.versionName
			ServerApiManager.VERSION = pInfo.versionName
		} catch (e: PackageManager.NameNotFoundException) {
			Log.e(TAG, "Cannot retrieve Version of app")
			e.printStackTrace()
		}

		this.initManagers()

		// The count defaults to 0, so the first launch stores 1, and each later launch adds one.
		val sessionCount = ComplexPreferences.getInstance().getInteger("app_session", 0)
		ComplexPreferences.getInstance().putInteger("app_session", sessionCount + 1)

		// Downloadable emoji font served by Google Play services.
		val fontRequest = FontRequest(
			"com.google.android.gms.fonts",
			"com.google.android.gms",
			"Noto Color Emoji Compat",
			R.array.com_google_android_gms_fonts_certs
		)
		// setReplaceAll(true) makes EmojiCompat draw every emoji it supports with the downloaded
		// font, not only those the system font lacks.
		val config = FontRequestEmojiCompatConfig(applicationContext, fontRequest)
			.setReplaceAll(true)
		EmojiCompat.init(config)

		// Checked on every launch, so the analytics property follows the user turning
		// notifications on or off in system settings.
		Tinalytics.prop(Properties.NotificationsEnabled(NotificationManagerCompat.from(this).areNotificationsEnabled()))

		// Lingver starts from the device's current locale.
		Lingver.init(this, Locale.getDefault())
	}

	/**
	 * Sets up the library managers in a fixed order, with ComplexPreferences before the
	 * shared-preference manager, analytics and push setup that follow it.
	 */
	private fun initManagers() {
		LoginManager.init()
		RequestsManager.init()
		ComplexPreferences.initWithContext(getAppContext(), "SettingsWrapper", 0)
		DeepLinksManager.init()
		UiManager.init()
		SharedPrefManager.init()
		setupAlvoVanAnalytics()
		PushManager.init()
	}

	override fun onTerminate() {
		instance = null
		super.onTerminate()
	}

	companion object {
		var instance: AlvoVanPlayer? = null
			private set
		private val TAG = AlvoVanPlayer::class.java.simpleName
	}
}
