/*
 * Loads a single curriculum from the repository. The repository call runs on the io scheduler, and
 * the result is delivered on the Android main thread.
 */
package alvovan.kids.learning.games.feature.curriculum.usecase

import com.alvovan.lib.data.entity.Curriculum
import com.alvovan.lib.feature.core.BaseUseCase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.data.source.CurriculumRepository

class GetCurriculumUseCase(private val repository: CurriculumRepository) : BaseUseCase<Long, Curriculum> {
    /**
     * values is the curriculum id, passed unchanged to the repository.
     */
    override fun execute(values: Long): Single<Curriculum> {
        return repository.getCurriculum(values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
