/*
 * Reads the logs from LoggerRepository as one string, subscribing on the io scheduler and
 * delivering the result or its error on the Android main thread.
 */
package alvovan.kids.learning.games.feature.logger.usecase

import com.alvovan.lib.feature.core.NoParametersBaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.data.source.LoggerRepository

class GetLogsUseCase(private val repository: LoggerRepository) : NoParametersBaseUseCase<String> {
    override fun execute(): Single<String> {
        return repository.getLogs()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
