/*
 * Combines a local and a remote curriculum source. Reads try the local source first. On a local
 * error they fetch from the remote source and write the result back locally, so later reads can be
 * served locally. Stores and game unlocks go only to the local source, while reset runs on both
 * sources.
 */
package alvovan.kids.learning.games.data.source

import com.alvovan.lib.data.entity.Curriculum
import com.alvovan.lib.data.entity.CurriculumMetadata
import com.alvovan.lib.data.entity.Unit
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class CurriculumRepository(
    private val localDataSource: CurriculumDataSource,
    private val remoteDataSource: CurriculumDataSource
) : CurriculumDataSource {

    override fun storeCurriculum(curriculum: Curriculum) = localDataSource.storeCurriculum(curriculum)

    override fun storeCurriculumsQuery(language: Int, ageGroup: Int, curriculums: List<CurriculumMetadata>) {
        localDataSource.storeCurriculumsQuery(language, ageGroup, curriculums)
    }

    /**
     * Any local error triggers the remote fetch, not only a missing entry. A remote error reaches
     * the subscriber unchanged.
     */
    override fun getCurriculums(language: Int, ageGroup: Int): Single<List<CurriculumMetadata>> = localDataSource.getCurriculums(language, ageGroup)
            .onErrorResumeNext(Function { remoteDataSource.getCurriculums(language, ageGroup)
                    .doOnSuccess { curriculums -> storeCurriculumsQuery(language, ageGroup, curriculums) }
            })

    /**
     * Same fallback as getCurriculums: the fetched curriculum is stored locally before it is
     * emitted.
     */
    override fun getCurriculum(curriculumId: Long): Single<Curriculum> = localDataSource.getCurriculum(curriculumId)
            .onErrorResumeNext(Function { remoteDataSource.getCurriculum(curriculumId)
                    .doOnSuccess { storeCurriculum(it) }
            })

    override fun unlockGame(curriculumId: Long, unit: Unit) = localDataSource.unlockGame(curriculumId, unit)

    override fun resetCurriculum(id: Long): Single<Any> {
        // Both resets subscribe on the io scheduler and deliver on the Android main thread.
        val localReset = localDataSource.resetCurriculum(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val remoteReset = remoteDataSource.resetCurriculum(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // Zip emits a fresh Any only after both resets succeed, and it fails as soon as either one
        // fails. The local reset is not undone if the remote one fails.
        return Single.zip<Any, Any, Any>(localReset, remoteReset, BiFunction<Any, Any, Any> { _, _ -> Any() })
    }
}
