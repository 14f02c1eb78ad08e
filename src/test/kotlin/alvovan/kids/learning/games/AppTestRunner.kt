package alvovan.kids.learning.games

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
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
        AppServer.start(Integer.getInteger("stubserver.port", AppServer.DEFAULT_PORT))
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("stubserver.")
            .build()
}
