/*
 * Hands callers the log text that LoggerLocalDataSource builds, with nothing added or changed.
 */
package alvovan.kids.learning.games.data.source

import io.reactivex.Single

import alvovan.kids.learning.games.data.source.local.LoggerLocalDataSource

class LoggerRepository(private val localDataSource: LoggerLocalDataSource) {

    fun getLogs(): Single<String> = localDataSource.getLogs()
}
