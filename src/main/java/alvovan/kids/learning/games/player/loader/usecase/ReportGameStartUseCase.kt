/*
 * Wraps the repository call that reports an album store as started. It runs on the io scheduler
 * and delivers the IgnoredBaseResponse on the main thread.
 */
package alvovan.kids.learning.games.player.loader.usecase

import com.alvovan.lib.feature.core.BaseUseCase
import com.alvovan.lib.server.responses.IgnoredBaseResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.player.data.source.GameLoaderRepository

/**
 * Tells the server an album store is being played.
 */
class ReportGameStartUseCase(private val repository: GameLoaderRepository) : BaseUseCase<ReportGameStartUseCase.Params, IgnoredBaseResponse> {
    /**
     * The three fields of Params are passed straight through, in declaration order.
     */
    override fun execute(values: Params): Single<IgnoredBaseResponse> =
        repository.reportGameStarted(values.storePk, values.courseId, values.curriculumId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * courseId and curriculumId are nullable and forwarded unchanged.
     */
    class Params(val storePk: Long, val courseId: String?, val curriculumId: String?)
}
