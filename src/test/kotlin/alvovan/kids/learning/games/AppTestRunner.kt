package alvovan.kids.learning.games

import android.content.ContentProvider
import android.content.pm.PackageManager
import com.alvovan.lib.managers.DeepLinksManager
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.PushManager
import com.alvovan.lib.managers.RequestsManager
import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.managers.UiManager
import java.lang.reflect.Method
import java.net.BindException
import org.junit.runners.model.FrameworkMethod
import org.koin.core.context.stopKoin
import org.robolectric.DefaultTestLifecycle
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.TestLifecycle
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import stubserver.AppServer

/**
 * Runs the app's tests under Robolectric with the stand-in server up: started once per JVM, before
 * Robolectric creates the Application, on the port the app is pointed at (alvovan.server.host).
 * The server's classes stay out of Robolectric's sandbox, so every test sees the same instance and
 * can reset, stop or start it through [AppServer].
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    init {
        if (!AppServer.isRunning()) {
            try {
                AppServer.start(Integer.getInteger("stubserver.port", AppServer.DEFAULT_PORT))
            } catch (e: BindException) {
                // Another build on this machine holds the port: take a free one and point the app there.
                AppServer.start(0)
            }
            System.setProperty("alvovan.server.host", "127.0.0.1:" + AppServer.port())
        }
    }

    /**
     * On Android, Retrofit hands an enqueued call's callback to the main thread, and the app's
     * RequestsManager listeners touch views and dialogs there. Retrofit picks its platform once, by
     * java.vm.name, when its Platform class initialises: that happens here, in each sandbox before
     * the app starts, under Android's VM name, so the callbacks come on the main looper as on a
     * device.
     */
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        if (androidRetrofit.add(sandbox.robolectricClassLoader)) {
            val vmName = System.getProperty("java.vm.name")
            System.setProperty("java.vm.name", "Dalvik")
            try {
                Class.forName("retrofit2.Platform", true, sandbox.robolectricClassLoader)
            } finally {
                System.setProperty("java.vm.name", vmName)
            }
        }
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun getTestLifecycleClass(): Class<out TestLifecycle> = AppTestLifecycle::class.java

    private companion object {
        val androidRetrofit = mutableSetOf<ClassLoader>()
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("stubserver.")
            .build()
}

/**
 * Robolectric creates a new Application for every test in the same class loader, and so the
 * Koin that AlvoVanPlayer.onCreate starts has to be stopped after each test, as a process end
 * would stop it, and the lib's process-wide managers dropped (LoginManager's account,
 * SharedPrefManager's handles on the last test's preference files …), as a new process starts
 * without them.
 */
class AppTestLifecycle : DefaultTestLifecycle() {
    /**
     * Android creates the manifest's content providers as the process starts (Picasso's gives
     * Picasso.get() its context); Robolectric creates them only when one is first asked for.
     */
    override fun beforeTest(method: Method) {
        super.beforeTest(method)
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(app.classLoader.loadClass(it.name) as Class<ContentProvider>, it.authority)
        }
    }

    override fun afterTest(method: Method) {
        stopKoin()
        listOf(
            LoginManager::class.java, RequestsManager::class.java, SharedPrefManager::class.java,
            PushManager::class.java, DeepLinksManager::class.java, UiManager::class.java
        ).forEach { it.getDeclaredField("msInstance").apply { isAccessible = true }.set(null, null) }
        super.afterTest(method)
    }
}
