/*
 * Runs the log use case once at construction and posts each emitted value to logs, while errors
 * leave logs unchanged.
 */
package alvovan.kids.learning.games.feature.logger.viewmodel

import alvovan.kids.learning.games.feature.logger.usecase.GetLogsUseCase

class LoggerVmImpl(private val getLogsUseCase: GetLogsUseCase) : LoggerVm() {
    init {
        fetchLogs()
    }

    override fun fetchLogs() {
        getLogsUseCase.execute().subscribe({
            logs.postValue(it)
        }, {
            // errors are ignored
        })
    }
}
