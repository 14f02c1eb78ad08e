package alvovan.kids.learning.games.data.source.local

import com.alvovan.lib.logger.ShipbookLogger
import io.reactivex.Single

/**
 * The app's own log lines of this run, as the remote log keeps them.
 */
class LoggerLocalDataSource {

    fun getLogs(): Single<String> = Single.fromCallable { ShipbookLogger.keptLines().joinToString("\n") }
}
