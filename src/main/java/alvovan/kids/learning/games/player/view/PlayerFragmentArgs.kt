package alvovan.kids.learning.games.player.view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The player's twelve arguments, under the keys the library and the game loader send them with.
 * In Safe Args' Kotlin form: the player reads them as properties named like the arguments.
 */
data class PlayerFragmentArgs(
    val STOREPK: Long = 0L,
    val ALBUMID: Long = 0L,
    val EXISTSLOCALLY: Boolean = false,
    val SECTIONNAME: String? = null,
    val CELLPOSITIONINGALLERY: String? = null,
    val RELATIVECELLPOSITIONINGALLERY: String? = null,
    val CELLPOSITIONINSECTION: String? = null,
    val courseId: String? = null,
    val curriculumId: String? = null,
    val courseName: String? = null,
    val minScore: Long = 0L,
    val curriculumName: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("STORE_PK", this.STOREPK)
        result.putLong("ALBUM_ID", this.ALBUMID)
        result.putBoolean("EXISTS_LOCALLY", this.EXISTSLOCALLY)
        result.putString("SECTION_NAME", this.SECTIONNAME)
        result.putString("CELL_POSITION_IN_GALLERY", this.CELLPOSITIONINGALLERY)
        result.putString("RELATIVE_CELL_POSITION_IN_GALLERY", this.RELATIVECELLPOSITIONINGALLERY)
        result.putString("CELL_POSITION_IN_SECTION", this.CELLPOSITIONINSECTION)
        result.putString("courseId", this.courseId)
        result.putString("curriculumId", this.curriculumId)
        result.putString("courseName", this.courseName)
        result.putLong("minScore", this.minScore)
        result.putString("curriculumName", this.curriculumName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlayerFragmentArgs {
            bundle.setClassLoader(PlayerFragmentArgs::class.java.classLoader)
            val __STOREPK: Long = if (bundle.containsKey("STORE_PK")) bundle.getLong("STORE_PK") else 0L
            val __ALBUMID: Long = if (bundle.containsKey("ALBUM_ID")) bundle.getLong("ALBUM_ID") else 0L
            val __EXISTSLOCALLY: Boolean = if (bundle.containsKey("EXISTS_LOCALLY")) bundle.getBoolean("EXISTS_LOCALLY") else false
            val __SECTIONNAME: String? = if (bundle.containsKey("SECTION_NAME")) bundle.getString("SECTION_NAME") else null
            val __CELLPOSITIONINGALLERY: String? = if (bundle.containsKey("CELL_POSITION_IN_GALLERY")) bundle.getString("CELL_POSITION_IN_GALLERY") else null
            val __RELATIVECELLPOSITIONINGALLERY: String? = if (bundle.containsKey("RELATIVE_CELL_POSITION_IN_GALLERY")) bundle.getString("RELATIVE_CELL_POSITION_IN_GALLERY") else null
            val __CELLPOSITIONINSECTION: String? = if (bundle.containsKey("CELL_POSITION_IN_SECTION")) bundle.getString("CELL_POSITION_IN_SECTION") else null
            val __courseId: String? = if (bundle.containsKey("courseId")) bundle.getString("courseId") else null
            val __curriculumId: String? = if (bundle.containsKey("curriculumId")) bundle.getString("curriculumId") else null
            val __courseName: String? = if (bundle.containsKey("courseName")) bundle.getString("courseName") else null
            val __minScore: Long = if (bundle.containsKey("minScore")) bundle.getLong("minScore") else 0L
            val __curriculumName: String? = if (bundle.containsKey("curriculumName")) bundle.getString("curriculumName") else null
            return PlayerFragmentArgs(__STOREPK, __ALBUMID, __EXISTSLOCALLY, __SECTIONNAME, __CELLPOSITIONINGALLERY, __RELATIVECELLPOSITIONINGALLERY, __CELLPOSITIONINSECTION, __courseId, __curriculumId, __courseName, __minScore, __curriculumName)
        }
    }
}
