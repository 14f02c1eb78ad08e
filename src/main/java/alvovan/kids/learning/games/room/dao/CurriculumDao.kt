package alvovan.kids.learning.games.room.dao

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Single

/**
 * Curricula are kept whole, as the JSON the server sent, keyed by curriculum id.
 */
@Dao
interface CurriculumDao {

    @Query("INSERT OR REPLACE INTO Curriculums (id, curriculum) VALUES (:id, :curriculum)")
    fun insertCurriculum(id: Long, curriculum: String)

    /**
     * Fails with EmptyResultSetException when the curriculum is not stored.
     */
    @Query("SELECT curriculum FROM Curriculums WHERE id = :id")
    fun getCurriculum(id: Long): Single<String>

    @Query("DELETE FROM Curriculums WHERE id = :id")
    fun deleteCurriculum(id: Long): Int
}
