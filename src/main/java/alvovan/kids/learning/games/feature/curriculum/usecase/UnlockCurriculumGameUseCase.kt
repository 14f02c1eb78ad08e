package alvovan.kids.learning.games.feature.curriculum.usecase

import com.alvovan.lib.data.entity.Unit
import com.alvovan.lib.feature.core.BaseUseCase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.data.source.CurriculumRepository

class UnlockCurriculumGameUseCase(private val repository: CurriculumRepository) : BaseUseCase<UnlockCurriculumGameUseCase.Params, Long> {
    /**
     * Unit here is the imported entity type from com.alvovan.lib.data.entity, not kotlin.Unit,
     * which it shadows throughout this file.
     */
    class Params(val curriculumId: Long, val unit: Unit)

    override fun execute(values: Params): Single<Long> {
        return repository.unlockGame(values.curriculumId, values.unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
