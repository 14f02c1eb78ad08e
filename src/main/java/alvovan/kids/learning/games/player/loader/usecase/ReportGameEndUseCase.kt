/*
 * Wraps the repository call that sends a finished game's report, unpacking Params into its
 * arguments. The request runs on the io scheduler, and its response, of type IgnoredBaseResponse,
 * arrives on the main thread.
 */
package alvovan.kids.learning.games.player.loader.usecase

import com.alvovan.lib.feature.core.BaseUseCase
import com.alvovan.lib.server.responses.IgnoredBaseResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.player.data.source.GameLoaderRepository

/**
 * Sends the learning report of a finished game.
 */
class ReportGameEndUseCase(private val repository: GameLoaderRepository) : BaseUseCase<ReportGameEndUseCase.Params, IgnoredBaseResponse> {
    /**
     * All nine fields of Params are passed to reportGameEnded in the order they are declared.
     * courseId and curriculumId may be null and are passed through as they are.
     */
    override fun execute(values: Params): Single<IgnoredBaseResponse> =
        repository.reportGameEnded(values.pk, values.uniqueId, values.userId, values.deviceId, values.version, values.report,
            values.courseId, values.curriculumId, values.skipGame)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * pk and version are the album's; skipGame marks a score under the required minimum.
     */
    class Params(
        val pk: Long,
        val uniqueId: String,
        val userId: Int,
        val deviceId: String,
        val version: Int,
        val report: String,
        val courseId: String?,
        val curriculumId: String?,
        val skipGame: Boolean
    )
}
