package alvovan.kids.learning.games.data.source.local

import com.alvovan.lib.data.entity.Curriculum
import com.alvovan.lib.data.entity.CurriculumMetadata
import com.alvovan.lib.data.entity.Unit
import com.alvovan.lib.data.entity.UnitStatus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import alvovan.kids.learning.games.data.source.CurriculumDataSource
import alvovan.kids.learning.games.room.dao.CurriculumDao
import alvovan.kids.learning.games.room.dao.CurriculumMetadataDao

/**
 * The curriculum cache, kept as the server's JSON, and the unlock progress made on this device.
 * Reads fail on a miss, so the repository falls back to the server.
 */
class CurriculumLocalDataSource(
    private val curriculumMetadataDao: CurriculumMetadataDao,
    private val curriculumDao: CurriculumDao
) : CurriculumDataSource {

    private val gson = Gson()

    override fun getCurriculums(language: Int, ageGroup: Int): Single<List<CurriculumMetadata>> =
        curriculumMetadataDao.getCurriculums(language, ageGroup)
            .map { json -> gson.fromJson<List<CurriculumMetadata>>(json, object : TypeToken<List<CurriculumMetadata>>() {}.type) }

    override fun storeCurriculumsQuery(language: Int, ageGroup: Int, curriculums: List<CurriculumMetadata>) {
        curriculumMetadataDao.insertCurriculums(language, ageGroup, gson.toJson(curriculums))
    }

    override fun getCurriculum(curriculumId: Long): Single<Curriculum> =
        curriculumDao.getCurriculum(curriculumId).map { json -> gson.fromJson(json, Curriculum::class.java) }

    override fun storeCurriculum(curriculum: Curriculum) {
        curriculumDao.insertCurriculum(curriculum.id, gson.toJson(curriculum))
    }

    /**
     * The finished unit is passed and the unit after it, in course order, opens.
     */
    override fun unlockGame(curriculumId: Long, unit: Unit): Single<Long> =
        getCurriculum(curriculumId).map { curriculum ->
            val units = curriculum.courses.flatMap { it.units }
            val index = units.indexOfFirst { it.id == unit.id }
            if (index >= 0) {
                units[index].status = UnitStatus.Passed.value
                units.getOrNull(index + 1)?.status = UnitStatus.Opened.value
                storeCurriculum(curriculum)
            }
            curriculumId
        }

    /**
     * The next read goes to the server, which has reset the scores too.
     */
    override fun resetCurriculum(id: Long): Single<Any> = Single.fromCallable {
        curriculumDao.deleteCurriculum(id)
        Any()
    }
}
