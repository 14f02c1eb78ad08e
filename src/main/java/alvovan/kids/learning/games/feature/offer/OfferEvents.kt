/*
 * Defines analytics events for the offer and subscription screens. Each nested class passes Event
 * a string-resource event name and a hashMap that maps string-resource keys to values. Required
 * arguments go straight into that map. Optional prices and ids are passed through set on params in
 * an init block. Whether a null value is stored depends on set.
 */
package alvovan.kids.learning.games.feature.offer

import com.alvovan.lib.managers.event.Event
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.feature.offer.enums.AlreadyMemberAction
import alvovan.kids.learning.games.feature.offer.enums.IntervalType
import alvovan.kids.learning.games.feature.offer.enums.OfferType
import alvovan.kids.learning.games.feature.offer.enums.PurchaseActionType

class OfferEvents {
    /**
     * Here type is a plain String and offerStage is required. All prices and offerId default to
     * null, so the caller supplies only the prices the offer has.
     */
    class OfferPresentedReady(
        languageCode: String,
        currencySymbol: String,
        type: String,
        annualPrice: Double? = null,
        quarterlyPrice: Double? = null,
        monthlyPrice: Double? = null,
        weeklyPrice: Double? = null,
        childhoodPrice: Double? = null,
        offerStage: String,
        offerId: Int? = null
    ) : Event(
        R.string.event_offer_presented_ready, hashMapOf(
            R.string.prop_offer_language to languageCode,
            R.string.prop_currency to currencySymbol,
            R.string.prop_type to type,
            R.string.prop_offer_stage to offerStage
        )
    ) {
        /**
         * This block runs after the Event constructor, so params already holds the four fixed
         * entries. The optional ones are added on top of them.
         */
        init {
            set(params, R.string.prop_annual_price, annualPrice)
            set(params, R.string.prop_quarterly_price, quarterlyPrice)
            set(params, R.string.prop_monthly_price, monthlyPrice)
            set(params, R.string.prop_childhood_price, childhoodPrice)
            set(params, R.string.prop_weekly_price, weeklyPrice)
            set(params, R.string.offer_id, offerId)
        }
    }

    /**
     * type is converted with serverName and sku is sent under the purchased-plan key. There is no
     * offer stage or offer id, unlike OfferPresentedReady.
     */
    class SubscriptionButtonPressed(
        isLoggedIn: Boolean,
        sku: String,
        type: IntervalType,
        languageCode: String,
        currencySymbol: String,
        annualPrice: Double? = null,
        quarterlyPrice: Double? = null,
        monthlyPrice: Double? = null,
        childhoodPrice: Double? = null,
        weeklyPrice: Double? = null
    ) : Event(
        R.string.event_subscription_button_pressed, hashMapOf(
            R.string.prop_is_logged_in to isLoggedIn,
            R.string.prop_purchased_plan to sku,
            R.string.prop_subscribe_type to type.serverName,
            R.string.prop_offer_language to languageCode,
            R.string.prop_currency to currencySymbol
        )
    ){
        /**
         * As in OfferPresentedReady, this block runs after the Event constructor and adds the
         * optional prices to the five fixed entries.
         */
        init {
            set(params, R.string.prop_annual_price, annualPrice)
            set(params, R.string.prop_quarterly_price, quarterlyPrice)
            set(params, R.string.prop_monthly_price, monthlyPrice)
            set(params, R.string.prop_childhood_price, childhoodPrice)
            set(params, R.string.prop_weekly_price, weeklyPrice)
        }
    }

    /**
     * isLoggedIn fills both the subscribed-after-registering key and the is-logged-in key. Status
     * is fixed to true and offer type to Default for every instance. actionType is sent by its
     * enum name.
     */
    class SubscriptionStatus(type: IntervalType, isLoggedIn: Boolean, sku: String, actionType: PurchaseActionType) : Event(
        R.string.event_subscription_status, hashMapOf(
            R.string.prop_subscribe_type to type.serverName,
            R.string.prop_subscribed_after_registering to isLoggedIn,
            R.string.prop_status to true,
            R.string.prop_purchased_plan to sku,
            R.string.prop_is_logged_in to isLoggedIn,
            R.string.prop_action_name to actionType.name,
            R.string.prop_offer_type to OfferType.Default.name,
            R.string.offer_url to ""
        )
    )

    /**
     * matchCriteria and matchFilters are sent as the caller gives them, and the offer type is
     * always Default.
     */
    class OfferPresented(id: Int, matchCriteria: String, matchFilters: String, isLoggedIn: Boolean) : Event(
        R.string.event_offer_presented, hashMapOf(
            R.string.prop_is_logged_in to isLoggedIn,
            R.string.prop_offer_type to OfferType.Default.name,
            R.string.offer_id to id,
            R.string.offer_match_criteria to matchCriteria,
            R.string.offer_match_filters to matchFilters
        )
    )

    /**
     * This event sends the enum's resource property, while SubscriptionStatus sends its action
     * type's name.
     */
    class OfferAlreadyMemberButtonPressed(alreadyMemberAction: AlreadyMemberAction) : Event(
        R.string.event_offer_already_member_button_pressed, hashMapOf(
            R.string.prop_action_name to alreadyMemberAction.resource
        )
    )

    /**
     * No parameter map is passed, so only the event name goes to Event.
     */
    class OfferAlreadyMemberPresented : Event(
        R.string.event_offer_already_member_presented
    )

    /**
     * Every value, including the count and the price, is typed as String. Callers must format
     * numbers before passing them.
     */
    class OfferSelected(offerStage: String, offersCount: String, offerDuration: String, offerSku: String, offerPrice: String) : Event(
        R.string.event_offer_selected, hashMapOf(
            R.string.prop_offer_stage to offerStage,
            R.string.prop_offers_count to offersCount,
            R.string.prop_selected_offer_product_duration to offerDuration,
            R.string.prop_selected_offer_sku to offerSku,
            R.string.prop_selected_offer_price to offerPrice,
        )
    )
}
