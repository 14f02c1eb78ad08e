/*
 * Fetches the curriculum metadata list that matches a language and an age group. The repository
 * query runs on the io scheduler, and the list is emitted on the Android main thread.
 */
package alvovan.kids.learning.games.feature.curriculum.usecase

import com.alvovan.lib.data.entity.CurriculumMetadata
import com.alvovan.lib.feature.core.BaseUseCase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.data.source.CurriculumRepository

class GetCurriculumsUseCase(private val repository: CurriculumRepository) :
        BaseUseCase<GetCurriculumsUseCase.Params, List<CurriculumMetadata>> {
    /**
     * Both filters are plain Int codes that execute forwards unchanged to the repository.
     */
    class Params(val language: Int, val ageGroup: Int)

    override fun execute(values: Params): Single<List<CurriculumMetadata>> {
        return repository.getCurriculums(values.language, values.ageGroup)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
