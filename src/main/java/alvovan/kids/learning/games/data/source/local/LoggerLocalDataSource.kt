package alvovan.kids.learning.games.data.source.local

import io.reactivex.Single

/**
 * The app's own log lines, as the device keeps them: an app may read only its own process's log.
 */
class LoggerLocalDataSource {

    fun getLogs(): Single<String> = Single.fromCallable {
        val process = Runtime.getRuntime().exec(arrayOf("logcat", "-d", "-v", "time"))
        process.inputStream.bufferedReader().use { it.readText() }
    }
}
