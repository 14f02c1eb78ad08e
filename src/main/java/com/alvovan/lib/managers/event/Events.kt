/*
 * Defines the analytics events the app builds. Each nested class extends Event, passes a string
 * resource id naming the event, and fills the inherited params map with properties whose keys are
 * resolved from string resources through AlvoVanApplication.getStr. Timed variants record the time
 * at construction and add an elapsed duration in seconds when finish is called, so a caller
 * creates the event when something starts and finishes it when it ends. Player, PlayerGame and
 * their subclasses stack init blocks that run in order, each adding properties to the same map.
 * The block of curriculum and course fields is repeated across several event types.
 */
package com.alvovan.lib.managers.event

import com.alvovan.lib.R
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.data.source.CollectionParams
import com.alvovan.lib.enums.DeepLinkOrigin
import com.alvovan.lib.enums.DownloadEndReason
import com.alvovan.lib.enums.GameEndReason
import com.alvovan.lib.enums.SlideEndReason
import com.alvovan.lib.utils.fDiv

/**
 * Acts only as a namespace. Every event type is a nested class, so callers write Events.Name(...)
 * and need no Events instance.
 */
class Events
{
    // Passes its single property to the Event constructor as a map keyed by resource id, instead
    // of writing params in an init block as most types here do.
    class PlayButtonPressedEvent(propAreaRecentlyTapped: Boolean) : Event(
        R.string.event_play_button_pressed,
        hashMapOf(R.string.prop_area_recently_tapped to propAreaRecentlyTapped))

    class OnDestroy : Event(R.string.event_on_destroy)

    // Identify and Alias write the same user pk key and differ only in the event resource id they
    // pass.
    class Identify(userPk:String) : Event(R.string.event_identify)
    {
        init
        {
            params[AlvoVanApplication.getStr(R.string.id_user_pk)] = userPk
        }
    }

    class Alias(userPk:String) : Event(R.string.event_alias)
    {
        init
        {
            params[AlvoVanApplication.getStr(R.string.id_user_pk)] = userPk
        }
    }

    // Carries no properties beyond its event id.
    class Logout : Event(R.string.event_logout)
    {
    }
    // Open base for events that measure how long something lasted. The clock starts when the
    // object is constructed, not when it is finished or sent.
    open class TimedEvent(eventId: Int) : Event(eventId)
    {
        //Timed Event
        private var startTime = System.currentTimeMillis()
        /**
         * Stays 0 until finish runs, because only finish writes it.
         */
        private var endTime = 0L

        /**
         * Can be called more than once. Each call measures again from the same startTime and
         * overwrites the duration, then returns this same object typed as Event so the caller can
         * pass it on directly.
         */
        fun finish(): Event
        {
            endTime = System.currentTimeMillis();
            // Milliseconds are divided by a Float, so 2500 ms becomes 2.5 seconds rather than the
            // 2 an integer division would give.
            params[AlvoVanApplication.getStr(R.string.prop_duration)] = (endTime - startTime)/1000f
            return this;
        }
    }

    // Base for player events, holding product fields and optional collection fields. As a
    // TimedEvent it also starts timing at construction.
    open class Player(eventId: Int,
           authorUsername:String?,
           productName: String?,
           isPro: Boolean,
           newPlayer: Boolean,
           collection: CollectionParams? = null) : TimedEvent(eventId)
    {
        //PlayerParam
        init {
            // Null author or product names are stored as empty strings, so these two keys are
            // always present.
            params[AlvoVanApplication.getStr(R.string.prop_author_username)] = authorUsername ?: ""
            params[AlvoVanApplication.getStr(R.string.prop_product_name)] = productName ?: ""
            params[AlvoVanApplication.getStr(R.string.prop_is_pro)] = isPro
            // The new player flag is stored only when it is true. For a returning player the key
            // is absent rather than set to false.
            if (newPlayer)
                params[AlvoVanApplication.getStr(R.string.prop_new_player)] = newPlayer

            // Collection Params
            set(params, R.string.prop_lp_name_uppercase, collection?.curriculumName)
            set(params, R.string.prop_lp_id_uppercase, collection?.curriculumId?.toString())
            set(params, R.string.prop_course_name, collection?.courseName)
            set(params, R.string.prop_course_id_uppercase, collection?.courseId?.toString())
        }
    }

    // Adds nothing to Player beyond its event id.
    class PlayerDownloadStarted(authorUsername: String?,
                                productName: String?,
                                isPro: Boolean,
                                newPlayer: Boolean,
                                collection: CollectionParams? = null) : Player(R.string.event_player_download_started,
                                                                               authorUsername,
                                                                               productName,
                                                                               isPro,
                                                                               newPlayer,
                                                                               collection)
    {
    }

    class PlayerDownloadEnded(authorUsername: String?,
                              productName: String?,
                              isPro: Boolean,
                              newPlayer: Boolean,
                              collection: CollectionParams? = null
                            ) : Player(R.string.event_player_download_ended,
                                       authorUsername,
                                       productName,
                                       isPro,
                                       newPlayer,
                                       collection)
    {
        /**
         * Overloads rather than overrides the no-argument finish, so calling finish() directly on
         * this type still compiles and leaves the reason out.
         */
        fun finish(reason: DownloadEndReason): Event
        {
            params[AlvoVanApplication.getStr(R.string.prop_reason)] = DownloadEndReason.getLabel(reason)
            // The reason is written first, so it is already in params when the duration is added
            // and the event is returned.
            return super.finish()
        }
    }

    // Not timed, because it extends Event directly. The nine non-null fields go through the
    // constructor map, and the nullable ones are handled in the init block below.
    open class CellTappedEvent(sectionName: String,
                            sectionId: String,
                            cellType: String,
                            cellPositionInSection: String,
                            cellPositionInGallery: String,
                            activeGameView: String,
                            relativeCellPositionInGallery: String,
                            gameTitle: String,
                            authorUsername: String?,
                            galleryType: String,
                            productType: String?,
                            collection: CollectionParams?,
                            productId: String?
    ) : Event(
          R.string.event_cell_tapped,
          hashMapOf(R.string.prop_section_name to sectionName,
                    R.string.prop_section_id to sectionId,
                    R.string.prop_cell_type to cellType,
                    R.string.prop_cell_position_in_section to cellPositionInSection,
                    R.string.prop_cell_position_in_gallery to cellPositionInGallery,
                    R.string.prop_active_game_view to activeGameView,
                    R.string.prop_relative_cell_position_in_gallery to relativeCellPositionInGallery,
                    R.string.prop_game_title to gameTitle,
                    R.string.prop_gallery_type to galleryType
                    ))
    {
        //Event specific
        init {
            // Product type is added only when it is given. Product id, below, is always present
            // and becomes an empty string when null.
            if(productType != null)
                params[AlvoVanApplication.getStr(R.string.prop_product_type)] = productType

            set(params, R.string.prop_author_username, authorUsername)
            params[AlvoVanApplication.getStr(R.string.prop_product_id)] = productId.orEmpty()

            // Collection Params
            set(params, R.string.prop_lp_name_uppercase, collection?.curriculumName)
            set(params, R.string.prop_lp_id_uppercase, collection?.curriculumId?.toString())
            set(params, R.string.prop_course_name, collection?.courseName)
            set(params, R.string.prop_course_id_uppercase, collection?.courseId?.toString())
        }
    }

    // Adds the product id to Player's fields. Its init runs after Player's, so it writes into a
    // map that already holds the product and collection entries.
    open class PlayerGame(eventId: Int,
                          authorUsername: String?,
                          productName: String?,
                          isPro: Boolean,
                          productId:String?,
                          newPlayer: Boolean,
                          collection: CollectionParams? = null) : Player(eventId,
                                                                         authorUsername,
                                                                         productName,
                                                                         isPro,
                                                                         newPlayer,
                                                                         collection)
    {
        //PlayerGameParam
        init {
            params[AlvoVanApplication.getStr(R.string.prop_product_id)] = productId.orEmpty()
        }
    }

    // Marks the start of a game session. Here productId is non-null, although PlayerGame accepts
    // null. Because this is a TimedEvent, any duration it reports counts from its own
    // construction, not from a matching PlayerGameEnded.
    open class PlayerGameStarted(authorUsername: String?,
                                 productName: String?, isPro: Boolean,
                                 productId: String,
                                 authorId:String?,
                                 albumId:String?,
                                 sectionName:String?,
                                 cellPositionInGallery:String?,
                                 relativeCellPositionInGallery:String?,
                                 cellPositionInSection:String?,
                                 newPlayer: Boolean,
                                 collection: CollectionParams? = null) : PlayerGame(
        R.string.event_player_game_started,
        authorUsername,
        productName,
        isPro,
        productId,
        newPlayer,
        collection)
    {
        //Event specific
        init {
            // Each optional placement field is written only when it is non-null, so the key is
            // absent rather than empty. Player, by contrast, stores empty strings for missing
            // names.
            if(authorId != null)
                params[AlvoVanApplication.getStr(R.string.prop_author_id)] = authorId

            if(albumId != null)
                params[AlvoVanApplication.getStr(R.string.prop_album_id)] = albumId

            if(sectionName != null)
                params[AlvoVanApplication.getStr(R.string.prop_section_name)] = sectionName

            if(cellPositionInGallery != null)
                params[AlvoVanApplication.getStr(R.string.prop_cell_position_in_gallery)] = cellPositionInGallery

            if(relativeCellPositionInGallery != null)
                params[AlvoVanApplication.getStr(R.string.prop_relative_cell_position_in_gallery)] = relativeCellPositionInGallery

            if(cellPositionInSection != null)
                params[AlvoVanApplication.getStr(R.string.prop_cell_position_in_section)] = cellPositionInSection
        }
    }

    // Marks the end of a game session. Besides its constructor fields, it collects the outcome
    // through setters that write into params, so anything set before finish is called sits in the
    // map alongside the duration.
    open class PlayerGameEnded(authorUsername: String?,
                               isPro: Boolean,
                               productName: String?,
                               productId: String?,
                               private val numOfPages:Int,
                               playForever:Boolean,
                               authorId: String?,
                               albumId: String?,
                               newPlayer: Boolean,
                               collection: CollectionParams? = null) : PlayerGame(R.string.event_player_game_ended,
                                                                                  authorUsername,
                                                                                  productName,
                                                                                  isPro,
                                                                                  productId,
                                                                                  newPlayer,
                                                                                  collection
                                                                             )
    {
        /**
         * Lets callers tell whether an end reason has been recorded. It stays false until
         * setEndReason runs and is never reset.
         */
        private var endReasonSet = false
        /**
         * Null until setEndReason is called. A later call replaces it.
         */
        private var gameEndReason: GameEndReason? = null

        //Event specific
        init {
            // Page count and the play-forever flag are always recorded. Page count is also kept as
            // a field because setSlidesFinished needs it later.
            params[AlvoVanApplication.getStr(R.string.prop_num_of_pages)] = numOfPages
            params[AlvoVanApplication.getStr(R.string.prop_play_forever)] = playForever

            if(authorId != null)
                params[AlvoVanApplication.getStr(R.string.prop_author_id)] = authorId

            if(albumId != null)
                params[AlvoVanApplication.getStr(R.string.prop_album_id)] = albumId
        }

        /**
         * Can be called repeatedly. Each call overwrites both the slide count and the percent.
         */
        fun setSlidesFinished(slidesFinished:Int)
        {
            params[AlvoVanApplication.getStr(R.string.prop_slides_finished)] = slidesFinished
            // The percent is computed by passing slidesFinished*100 and numOfPages to fDiv, so 3
            // slides in a 12-page game pass 300 and 12.
            params[AlvoVanApplication.getStr(R.string.prop_game_percent)] = fDiv(slidesFinished*100, numOfPages)
        }

        /**
         * Reports the flag set by setEndReason. A caller can use it to avoid replacing a reason
         * that was already chosen.
         */
        fun endReasonSet(): Boolean = endReasonSet

        /**
         * Sets the flag, keeps the enum for getEndReason and writes its label. A later call
         * replaces all three.
         */
        fun setEndReason(endReason: GameEndReason)
        {
            endReasonSet = true
            gameEndReason = endReason
            params[AlvoVanApplication.getStr(R.string.prop_end_reason)] = GameEndReason.getLabel(endReason)
            // Play completed is true only for GameEndReason.Completed. Every other reason records
            // false.
            params[AlvoVanApplication.getStr(R.string.prop_play_completed)] = endReason == GameEndReason.Completed
        }

        /**
         * Returns null until setEndReason has run.
         */
        fun getEndReason(): GameEndReason? = gameEndReason

        /**
         * Stored exactly as given. There is no total score key until this runs.
         */
        fun setTotalScore(totalScore:Int)
        {
            params[AlvoVanApplication.getStr(R.string.prop_total_score)] = totalScore
        }
    }

    // Stores the origin as the label from DeepLinkOrigin.getLabel, plus the raw url.
    class DeepLinkWasUsed(type: DeepLinkOrigin, url:String) : Event(R.string.event_deeplink_was_used)
    {
        init {
            params[AlvoVanApplication.getStr(R.string.prop_origin)] = DeepLinkOrigin.getLabel(type)
            params[AlvoVanApplication.getStr(R.string.prop_deep_link_url)] = url
        }
    }

    // Experiment and variant ids stay Int values in the map, while their names are strings.
    class TTExperimentStarted(experimentName:String, experimentId: Int, variantName: String, variantId: Int) : Event(
        R.string.event_tt_experiment_started,
        hashMapOf(
            R.string.prop_experiment_name to experimentName,
            R.string.prop_experiment_id to experimentId,
            R.string.prop_variant_name to variantName,
            R.string.prop_variant_id to variantId
        ))

    // Not timed. It passes an explicit empty map and fills every property in init through set.
    // Here albumId is a nullable Long, unlike the String album ids in the player events.
    class SlidePresented(
        productId: String?,
        productName: String?,
        albumId: Long?,
        authorUsername: String?,
        slideIndex: Int,
        engineType: String,
        isHoudini: Boolean,
        shapesCount: Int,
        sessionId: String,
        collection: CollectionParams? = null) : Event(R.string.event_slide_presented, hashMapOf())
    {
        /**
         * The Houdini flag goes through toHoudiniProperty and is stored under the action prop2
         * key. The shape count is stored under the units count key.
         */
        init
        {
            set(params, R.string.prop_product_id, productId)
            set(params, R.string.prop_product_name, productName)
            set(params, R.string.prop_slide_index, slideIndex)
            set(params, R.string.prop_type, engineType)
            set(params, R.string.prop_action_prop2, toHoudiniProperty(isHoudini))
            set(params, R.string.prop_album_id, albumId)
            set(params, R.string.prop_author_username, authorUsername)
            set(params, R.string.prop_units_count, shapesCount)
            set(params, R.string.prop_session_id, sessionId)

            // Collection Params
            set(params, R.string.prop_lp_name_uppercase, collection?.curriculumName)
            set(params, R.string.prop_lp_id_uppercase, collection?.curriculumId?.toString())
            set(params, R.string.prop_course_name, collection?.courseName)
            set(params, R.string.prop_course_id_uppercase, collection?.courseId?.toString())
        }
    }

    // Has the same properties as SlidePresented but is timed, so creating it when a slide appears
    // and finishing it when the slide ends records how long the slide was shown.
    class SlideEnded(
        productId: String?,
        productName: String?,
        slideIndex: Int,
        engineType: String,
        isHoudini: Boolean,
        albumId: Long?,
        authorUsername: String?,
        shapesCount: Int,
        sessionId: String,
        collection: CollectionParams? = null) : TimedEvent(R.string.event_slide_ended)
    {
        init
        {
            set(params, R.string.prop_product_id, productId)
            set(params, R.string.prop_product_name, productName)
            set(params, R.string.prop_slide_index, slideIndex)
            set(params, R.string.prop_type, engineType)
            set(params, R.string.prop_action_prop2, toHoudiniProperty(isHoudini))
            set(params, R.string.prop_album_id, albumId)
            set(params, R.string.prop_author_username, authorUsername)
            set(params, R.string.prop_units_count, shapesCount)
            set(params, R.string.prop_session_id, sessionId)

            // Collection Params
            set(params, R.string.prop_lp_name_uppercase, collection?.curriculumName)
            set(params, R.string.prop_lp_id_uppercase, collection?.curriculumId?.toString())
            set(params, R.string.prop_course_name, collection?.courseName)
            set(params, R.string.prop_course_id_uppercase, collection?.courseId?.toString())
        }

        /**
         * The end reason is read from the enum's string resource through getStr, instead of a
         * getLabel helper like the other end reasons use.
         */
        fun finish(slideEndReason: SlideEndReason): Event {
            set(params, R.string.prop_end_reason, AlvoVanApplication.getStr(slideEndReason.resId))
            // Resolves to the no-argument TimedEvent.finish, which adds the duration and returns
            // this object.
            return finish();
        }
    }

    // Not timed. Every field is written through set in init, with structureId stored under the
    // album structure id key and ignoredError stored as given.
    class JsonMissingAsset(
        filePath: String?,
        uniqueId: String?,
        structureId: String,
        fileType: String,
        ignoredError: Boolean,
    ) : Event(R.string.event_json_missing_asset) {
        init {
            set(params, R.string.prop_file_path, filePath)
            set(params, R.string.prop_unique_id, uniqueId)
            set(params, R.string.prop_album_structure_id, structureId)
            set(params, R.string.prop_file_type, fileType)
            set(params, R.string.prop_ignored_error, ignoredError)
        }
    }
}
