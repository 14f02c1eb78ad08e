/*
 * Abstract view model for the offer screen. It declares the user actions that subclasses implement
 * and exposes the observable state and single-shot events the view reacts to. The selected offer
 * is kept in a field and mirrored into LiveData. The nested OfferParams fills price placeholders
 * into a title template, and StoreOffers matches store products to server offers by SKU.
 */
package alvovan.kids.learning.games.feature.offer.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.alvovan.lib.data.entity.OfferPage
import com.alvovan.lib.data.entity.ServerOffer
import com.alvovan.lib.data.entity.StoreOffer
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.feature.viewmodel.ConnectionAwareVm
import com.alvovan.lib.utils.SingleLiveEvent

import alvovan.kids.learning.games.data.entity.ServerOffers
import alvovan.kids.learning.games.feature.offer.enums.OfferStage
import alvovan.kids.learning.games.feature.offer.view.DismissOfferDialogReason

abstract class OfferVm : ConnectionAwareVm() {
    abstract fun remindMeLater()

    abstract fun doNotMeShowAgain()

    abstract fun loadPrices(context: Context)

    abstract fun tryAnotherAccountClicked()

    abstract fun privacyPolicyClicked()

    abstract fun closeButtonClicked()

    abstract fun alreadyPaidClicked()

    abstract fun getOfferParams(offer: ServerOffer): OfferParams?

    abstract fun restorePurchasesClicked()

    abstract fun tryFirstClicked()

    abstract fun tooExpensiveClicked()

    abstract fun tryAlvoVanClicked()

    abstract fun xButtonClickedInOFAB()

    abstract fun buyClicked()

    abstract fun showScholarshipClicked()

    abstract fun videoPurchaseClicked()

    abstract fun pauseDownload()

    abstract fun resumeDownload()

    abstract fun offerSelectedEvent(
        offerCounts: String,
        offerDuration: String,
        offerSku: String,
        offerPrice: String
    )

    /**
     * The setter posts the value before assigning the field, so the getter returns the new offer
     * at once. Observers of currentOfferLiveData receive it later on the main thread, and the
     * setter can be called from any thread.
     */
    var currentSelectedOffer: ServerOffer? = null
        set(value) {
            currentOfferLiveData.postValue(value)
            field = value
        }

    /**
     * SingleLiveEvent streams carry one-off commands to the view, while the MutableLiveData fields
     * further down hold state that is re-delivered to observers.
     */
    val showAlreadyPaidDialog = SingleLiveEvent<Any>()
    val replaceAccount = SingleLiveEvent<Any>()
    val showPrivacyPolicy = SingleLiveEvent<Any>()
    val offerParams = SingleLiveEvent<OfferPage>()

    class OfferParams(
        val textFormattedField: String, //Change variables inside formattedTitle property
        val weeklyPrice: String,
        val monthlyPrice: String,
        val quarterlyPrice: String,
        val fullPrice: String,
        val introductoryPrice: String,
        val weeklyPriceCurrencySign: String,
        val monthlyPriceCurrencySign: String,
        val quarterlyPriceCurrencySign: String,
        val fullPriceCurrencySign: String,
        val introductoryPriceCurrencySign: String,
        val currencySign: String,
        val currencyCode: String,
        val totalPriceForInterval: String? = null,
        val savingsFromBaseInterval: Int? = null,
        val textSize: Float
    ) {
        // The title is rebuilt on every read by chained literal replacements. For example, "Only
        // [weeklyPrice][currencySign]" with weeklyPrice "2.99" and currencySign "$" becomes "Only
        // 2.99$". Unknown placeholders are left untouched, and a substituted value that itself
        // contains a later placeholder would be replaced too.
        val formattedTitle
            get() = textFormattedField.replace("[weeklyPrice]", weeklyPrice)
                .replace("[monthlyPrice]", monthlyPrice).replace("[quarterlyPrice]", quarterlyPrice)
                .replace("[fullPrice]", fullPrice)
                .replace("[introductoryPrice]", introductoryPrice)
                .replace("[weeklyPriceCurrencySign]", weeklyPriceCurrencySign)
                .replace("[monthlyPriceCurrencySign]", monthlyPriceCurrencySign)
                .replace("[quarterlyPriceCurrencySign]", quarterlyPriceCurrencySign)
                .replace("[fullPriceCurrencySign]", fullPriceCurrencySign)
                .replace("[introductoryPriceCurrencySign]", introductoryPriceCurrencySign)
                .replace("[currencySign]", currencySign)
                .replace("[currencyCode]", currencyCode)

    }

    /**
     * Holds at most one store product for each billing interval.
     */
    class StoreOffers(
        var annual: StoreOffer? = null,
        var quarterly: StoreOffer? = null,
        var monthly: StoreOffer? = null,
        var oneTime: StoreOffer? = null,
        var weekly: StoreOffer? = null
    ) {

        /**
         * Each store offer's SKU is checked against the server SKUs in the order annual,
         * quarterly, monthly, oneTime, weekly, and the first match fills its slot. Unmatched
         * offers are ignored, a later offer with the same SKU overwrites an earlier one, and slots
         * already filled are never cleared.
         */
        fun addAll(offersList: List<StoreOffer>, serverOffers: ServerOffers) {
            offersList.forEach { offer ->
                when (offer.sku) {
                    serverOffers.annual?.sku -> annual = offer
                    serverOffers.quarterly?.sku -> quarterly = offer
                    serverOffers.monthly?.sku -> monthly = offer
                    serverOffers.oneTime?.sku -> oneTime = offer
                    serverOffers.weekly?.sku -> weekly = offer
                }
            }
        }

        /**
         * The search follows asList order and returns null when no slot holds this SKU.
         */
        fun getFrom(serverOffer: ServerOffer): StoreOffer? {
            return asList().find { it.sku == serverOffer.sku }
        }

        /**
         * Prefers the shortest recurring interval and falls back to one-time only when no
         * recurring slot is set. For example, with only annual and oneTime set, it returns annual.
         */
        val minimalInterval: StoreOffer? get() = weekly ?: monthly ?: quarterly ?: annual ?: oneTime

        /**
         * Null slots are dropped. The order is weekly, annual, quarterly, monthly, oneTime, which
         * is not interval order.
         */
        fun asList(): List<StoreOffer> = listOfNotNull(weekly, annual, quarterly, monthly, oneTime)
    }

    class CompleteOfferParams

    var offerId: String? = null
    val spinnerVisibility = SingleLiveEvent<SpinnerModeParams>()
    val completeOffer = SingleLiveEvent<CompleteOfferParams>()
    val showDismissOfferDialog = SingleLiveEvent<DismissOfferDialogReason>()
    val showXButtonClickedDialog = SingleLiveEvent<Any>()
    val showScholarship = SingleLiveEvent<Any>()

    val currentOfferLiveData = MutableLiveData<ServerOffer>()
    val offerPageLiveData = MutableLiveData<OfferPage>()

    /**
     * Starts at Onboarding until a caller assigns another stage.
     */
    var offerStage: OfferStage = OfferStage.Onboarding
}
