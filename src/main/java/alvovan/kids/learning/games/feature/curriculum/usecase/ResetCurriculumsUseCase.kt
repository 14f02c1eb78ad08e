/*
 * Resets a batch of curricula by id, running each repository reset on the io scheduler. It emits
 * one combined signal on the main thread once all of them finish.
 */
package alvovan.kids.learning.games.feature.curriculum.usecase

import com.alvovan.lib.feature.core.BaseUseCase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.data.source.CurriculumRepository

class ResetCurriculumsUseCase(private val repository: CurriculumRepository) :
        BaseUseCase<ResetCurriculumsUseCase.Params, Any> {
    class Params(val ids: List<Long>)

    override fun execute(values: Params): Single<Any> {
        val tasks = ArrayList<Single<*>>(values.ids.size)
        for (number in values.ids) {
            tasks.add(repository.resetCurriculum(number)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()))
        }
        /**
         * The individual results are discarded. zip emits a fresh Any only after every reset
         * succeeds, and it errors if any one of them fails.
         */
        return Single.zip(tasks) { Any() }
    }

}
