/*
 * Analytics events for a first play of a game collection; both subclasses share the parameter map
 * built by GameCollectionFirstPlayed and differ only in event name resource and whether curriculum
 * fields are required.
 */
package alvovan.kids.learning.games.feature.curriculum

import com.alvovan.lib.managers.event.Event
import alvovan.kids.learning.games.R

class CurriculumEvents {


    /**
     * Curriculum fields default to null, giving an event with no curriculum attached.
     */
    class CourseFirstPlayed(
            isPro: Boolean,
            albumIndex: Int,
            courseName: String,
            courseId: Long,
            productId: Long,
            productName: String,
            curriculumName: String? = null,
            curriculumId: Long? = null
    ) : GameCollectionFirstPlayed(R.string.event_course_first_played, isPro, albumIndex, courseName, courseId, productId, productName, curriculumName, curriculumId)

    /**
     * Curriculum name and id are non-null here, so both curriculum keys always carry values.
     */
    class LPFirstPlayed(
            isPro: Boolean,
            albumIndex: Int,
            courseName: String,
            courseId: Long,
            productId: Long,
            productName: String,
            curriculumName: String,
            curriculumId: Long
    ) : GameCollectionFirstPlayed(R.string.event_lp_first_played, isPro, albumIndex, courseName, courseId, productId, productName, curriculumName, curriculumId)

    open class GameCollectionFirstPlayed(
            eventId: Int,
            isPro: Boolean,
            albumIndex: Int,
            courseName: String,
            courseId: Long,
            productId: Long,
            productName: String,
            curriculumName: String? = null,
            curriculumId: Long? = null
    ) : Event(eventId,
            hashMapOf(
                    R.string.prop_is_pro to isPro.toNumber(),
                    R.string.prop_album_index to albumIndex,
                    R.string.prop_product_name to productName,
                    R.string.prop_course_name to courseName,
                    R.string.prop_course_id_uppercase to courseId.toString(),
                    R.string.prop_product_id to productId)
    ) {
        // Curriculum keys are added after the base map is passed up, on every instance, holding
        // null when no curriculum is given.
        init {
            params[R.string.prop_lp_name_uppercase] = curriculumName
            // Ids go in as strings, like courseId above, while productId stays a Long.
            params[R.string.prop_lp_id_uppercase] = curriculumId?.toString()
        }
    }
}
