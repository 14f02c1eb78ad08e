/*
 * Declares curriculum reads and writes: metadata lists keyed by language and age group, whole
 * curricula by id, unlocking a game unit, and reset. Reads and changes return a Single, while
 * stores are plain calls.
 */
package alvovan.kids.learning.games.data.source

import com.alvovan.lib.data.entity.Curriculum
import com.alvovan.lib.data.entity.CurriculumMetadata
import com.alvovan.lib.data.entity.Unit
import io.reactivex.Single

interface CurriculumDataSource {

    fun getCurriculums(language: Int, ageGroup: Int): Single<List<CurriculumMetadata>>

    fun storeCurriculumsQuery(language: Int, ageGroup: Int, curriculums: List<CurriculumMetadata>)

    fun getCurriculum(curriculumId: Long): Single<Curriculum>

    fun storeCurriculum(curriculum: Curriculum)

    fun unlockGame(curriculumId: Long, unit: Unit): Single<Long>

    fun resetCurriculum(id: Long): Single<Any>
}
