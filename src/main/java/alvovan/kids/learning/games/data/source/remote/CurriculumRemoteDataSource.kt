/*
 * Reads curricula through RetrofitRequests: a single curriculum by id, and the metadata list for a
 * language and age group. It also sends a reset request by id. Each result is unwrapped from its
 * response wrapper before it reaches the caller.
 */
package alvovan.kids.learning.games.data.source.remote

import com.alvovan.lib.data.entity.Curriculum
import com.alvovan.lib.data.entity.CurriculumMetadata
import com.alvovan.lib.data.entity.Unit
import com.alvovan.lib.data.network.RetrofitRequests

import io.reactivex.Single

import alvovan.kids.learning.games.data.source.CurriculumDataSource

class CurriculumRemoteDataSource(private val retrofit: RetrofitRequests) : CurriculumDataSource {

    override fun getCurriculum(curriculumId: Long): Single<Curriculum> {
        return retrofit.getCurriculum(curriculumId).map { it.curriculum }
    }

    override fun storeCurriculum(curriculum: Curriculum) {
        TODO("Not yet implemented")
    }

    override fun storeCurriculumsQuery(
        language: Int,
        ageGroup: Int,
        curriculums: List<CurriculumMetadata>
    ) {
        TODO("Not yet implemented")
    }

    override fun getCurriculums(
        language: Int,
        ageGroup: Int
    ): Single<List<CurriculumMetadata>> {
        // Before returning, each item's sorting field is set to its index in the server list. For
        // example, the third item gets sorting 2. A null list is returned as empty, with nothing
        // to number.
        return retrofit.getCurriculums(language, ageGroup).map { t ->
            t.curriculums?.forEachIndexed { index, curriculum -> curriculum.sorting = index }
            t.curriculums ?: listOf()
        }
    }

    override fun unlockGame(curriculumId: Long, unit: Unit): Single<Long> {
        TODO("Not yet implemented")
    }

    override fun resetCurriculum(id: Long): Single<Any> {
        // The reset response body is dropped. Subscribers only learn whether the request succeeded
        // or failed.
        return retrofit.resetCurriculum(id).map { Any() }
    }
}
