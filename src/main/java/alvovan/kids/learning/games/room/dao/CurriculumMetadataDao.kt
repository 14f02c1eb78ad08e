package alvovan.kids.learning.games.room.dao

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Single

/**
 * The curriculum list of one language and age group, kept as the JSON of the list.
 */
@Dao
interface CurriculumMetadataDao {

    @Query("INSERT OR REPLACE INTO CurriculumQueries (language, ageGroup, curriculums) VALUES (:language, :ageGroup, :curriculums)")
    fun insertCurriculums(language: Int, ageGroup: Int, curriculums: String)

    /**
     * Fails with EmptyResultSetException when no list is stored for the pair.
     */
    @Query("SELECT curriculums FROM CurriculumQueries WHERE language = :language AND ageGroup = :ageGroup")
    fun getCurriculums(language: Int, ageGroup: Int): Single<String>
}
