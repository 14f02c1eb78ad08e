/*
 * Runs the offer page. loadPrices fetches an offer page and keeps its server offers, then asks the
 * store for their prices. The page is posted first, and offerParams follows once prices are in.
 * After that, view clicks drive the purchase, restore, logout, freemium, scholarship and dismiss
 * flows, and each reports back through LiveData fields inherited from OfferVm plus Tinalytics
 * events. serverOffers and storeOffers are the shared state behind all price formatting and
 * savings math, so getOfferParams returns null for an offer until its store price has arrived. On
 * emulators the store is skipped, and prices are built from the server price with a fixed "$".
 */
package alvovan.kids.learning.games.feature.offer.viewmodel

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.widget.Toast
import com.google.gson.Gson
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.common.getCountryCode
import com.alvovan.lib.data.entity.OfferPage
import com.alvovan.lib.data.entity.ServerOffer
import com.alvovan.lib.data.entity.StoreOffer
import com.alvovan.lib.enums.ProductType
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.extensions.truncate
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.logger.RemoteLogger
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.utils.AgeLanguageUtils
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.data.entity.ServerOffers
import alvovan.kids.learning.games.feature.offer.OfferEvents
import alvovan.kids.learning.games.feature.offer.enums.AlreadyMemberAction
import alvovan.kids.learning.games.feature.offer.enums.IntervalType
import alvovan.kids.learning.games.feature.offer.enums.OfferStage
import alvovan.kids.learning.games.feature.offer.enums.PurchaseActionType
import alvovan.kids.learning.games.feature.offer.enums.interval
import alvovan.kids.learning.games.feature.offer.usecase.GetDynamicOfferPageUseCase
import alvovan.kids.learning.games.feature.offer.usecase.GetSkuPricesUseCase
import alvovan.kids.learning.games.feature.offer.usecase.LogoutUseCase
import alvovan.kids.learning.games.feature.offer.usecase.PerformPurchaseUseCase
import alvovan.kids.learning.games.feature.offer.usecase.RestorePurchasesUseCase
import alvovan.kids.learning.games.feature.offer.usecase.StartFreemiumPlanUseCase
import alvovan.kids.learning.games.feature.offer.usecase.StartScholarshipUseCase
import alvovan.kids.learning.games.feature.offer.view.DismissOfferDialogReason

class OfferVmImpl(
    private val getOfferPageUseCase: GetDynamicOfferPageUseCase,
    private val getSkuPricesUseCase: GetSkuPricesUseCase,
    private val performPurchaseUseCase: PerformPurchaseUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val restorePurchasesUseCase: RestorePurchasesUseCase,
    private val startFreemiumPlanUseCase: StartFreemiumPlanUseCase,
    private val startScholarshipUseCase: StartScholarshipUseCase,
    private val remoteLogger: RemoteLogger
) : OfferVm() {
    /**
     * Filled through addAll on every successful page load and never cleared in this class, so a
     * second loadPrices call adds to the offers already held; videoPurchaseClicked counts its
     * skus.
     */
    private var serverOffers: ServerOffers = ServerOffers()
    /**
     * Filled only when getSkuPricesUseCase succeeds; before that, every lookup through getFrom,
     * minimalInterval or the interval properties sees only what earlier loads put in.
     */
    private var storeOffers: StoreOffers = StoreOffers()

    //region Event emitters, methods called from view
    // --------------------------------
    override fun loadPrices(context: Context) {
        // The overlaying spinner is posted here, and in this class only the price-loading error
        // branch posts GoneOverlaying.
        spinnerVisibility.postValue(SpinnerModeParams(SpinnerMode.VisibleOverlaying))
        // An empty country code is turned into null below, so the use case gets no country instead
        // of an empty string.
        val countryAreaCode = getCountryCode()
        remoteLogger.d("AlvoVan.offerPage", "offer assembler initialized, app Stage: ${offerStage.stringValue}")
        getOfferPageUseCase.execute(
            GetDynamicOfferPageUseCase.Params(
                offerStage = offerStage,
                countryCode = if (!TextUtils.isEmpty(countryAreaCode)) countryAreaCode else null,
                language = AgeLanguageUtils.getLanguageId(),
                ageGroup = AgeLanguageUtils.getAgeId(),
                offerId = offerId
            )
        ).subscribe({ offer ->
            sendOfferPresentedEvent(offer.id, offer.match?.matchLevel ?: "", Gson().toJson(offer.match?.filtersMatch ?: "{}"))

            // A page whose offers list is null is neither stored, priced nor posted, although the
            // OfferPresented event above has already been tracked.
            offer.offers?.let { localOffers ->
                serverOffers.addAll(localOffers)
                // Price loading is asynchronous, so offerPageLiveData is posted before
                // offerParams; an observer reacting to the page alone may still get null from
                // getOfferParams.
                loadPricesFromOffers(offer, localOffers)
                offerPageLiveData.postValue(offer)
            }
        }, {
            // On a real device a failed page fetch is handled like an account problem: the logout
            // flow runs, and it posts replaceAccount whatever the logout result. On emulators the
            // error is ignored.
            if (!AlvoVanApplication.isEmulator()) { tryAnotherAccountClicked() }
        })
    }

    private fun sendOfferPresentedEvent(id: Int, matchLevel: String, matchFilters: String) {
        // Logged-in status is simply whether LoginManager holds a current account; the same test
        // is repeated in the other event senders.
        val isLoggedIn = LoginManager.getInstance().currentAccount != null
        Tinalytics.track(OfferEvents.OfferPresented(id, matchLevel, matchFilters, isLoggedIn))
    }

    override fun alreadyPaidClicked() {
        showAlreadyPaidDialog()
    }

    override fun restorePurchasesClicked() {
        Tinalytics.track(OfferEvents.OfferAlreadyMemberButtonPressed(AlreadyMemberAction.RestorePurchase))
        spinnerVisibility.postValue(SpinnerModeParams(SpinnerMode.Visible, R.string.restoring_purchases))
        // Success closes the offer even with no selected offer, and only the status event depends
        // on one; on failure the spinner is hidden and the page stays open.
        restorePurchasesUseCase.execute().subscribe({
            spinnerVisibility.postValue(SpinnerModeParams(SpinnerMode.Gone))
            selectedOffer?.let { sendSubscriptionStatusEvent(it, PurchaseActionType.RestorePurchase) }
            completeOffer.postValue(CompleteOfferParams())
        }, {
            spinnerVisibility.postValue(SpinnerModeParams(SpinnerMode.Gone))
        })
    }

    override fun tryAlvoVanClicked() {
        spinnerVisibility.postValue(SpinnerModeParams(SpinnerMode.Visible))

        // Nothing past the spinner runs without a selected offer. The price sent is the store full
        // price with two decimals, or null if no store price matched the offer, and a OneTime
        // interval buys a SinglePurchase while every other interval buys a Subscription.
        selectedOffer?.let { offer ->
            sendSubscriptionsPressedEvent(offer)

            performPurchaseUseCase.execute(PerformPurchaseUseCase.Params(
                sku = offer.sku,
                priceParam = storeOffers.getFrom(offer)?.fullPrice?.format(decimalParam = 2),
                currencyCode = getCurrencyCode(),
                productType = if (offer.interval() == IntervalType.OneTime) ProductType.SinglePurchase else ProductType.Subscription
            )).subscribe({
                spinnerVisibility.postValue(SpinnerModeParams(SpinnerMode.Gone))
                sendSubscriptionStatusEvent(offer, PurchaseActionType.NewPurchase)
                completeOffer.postValue(CompleteOfferParams())
            }, {
                spinnerVisibility.postValue(SpinnerModeParams(SpinnerMode.Gone))
                // Failed or cancelled purchases fall through to the stage-dependent routing in
                // purchaseAttemptFailed.
                purchaseAttemptFailed()
            })
        }
    }

    private fun purchaseAttemptFailed() {
        // Winback stages just close the offer. Otherwise tablets get the already-paid dialog,
        // onboarding phones get the dismiss dialog with PurchaseFailed, and any other stage
        // reaches the same already-paid dialog through alreadyPaidClicked, because that stage is
        // not winback.
        if (offerStage == OfferStage.WinbackTrial || offerStage == OfferStage.WinbackPaid) {
            completeOffer.postValue(CompleteOfferParams())
        } else {
            val context = AlvoVanApplication.getAppContext()
            val isTablet = context.resources.getBoolean(R.bool.isTablet)

            when {
                isTablet -> {
                    showAlreadyPaidDialog()
                }
                offerStage == OfferStage.Onboarding -> {
                    showDismissOfferDialog.postValue(DismissOfferDialogReason.PurchaseFailed)
                }
                else -> {
                    alreadyPaidClicked()
                }
            }
        }
    }

    override fun closeButtonClicked() {
        // Only Onboarding and the two winback stages react to the close button; any other stage
        // ignores it.
        when (offerStage) {
            OfferStage.Onboarding -> {
                showDismissOfferDialog.postValue(DismissOfferDialogReason.CloseButton)
            }
            OfferStage.WinbackTrial, OfferStage.WinbackPaid -> {
                showXButtonClickedDialog.postValue(Any())
            }
            else -> return
        }
    }

    /**
     * Null when storeOffers has no minimalInterval entry, as when no store prices were loaded.
     */
    private fun getCurrencyCode(): String? = storeOffers.minimalInterval?.currencyCode
    //endregion
    //---------------------------------------------------

    //region Event emitters, methods called internally
    // --------------------------------
    fun sendSubscriptionStatusEvent(serverOffer: ServerOffer, type: PurchaseActionType) {
        // Both callers pass an offer that was selected when the action started, so the tracked
        // interval and sku match what was bought or restored.
        val interval = serverOffer.interval()
        val isLoggedIn = LoginManager.getInstance().currentAccount != null
        Tinalytics.track(OfferEvents.SubscriptionStatus(interval, isLoggedIn, serverOffer.sku, type))
    }

    private fun showAlreadyPaidDialog() {
        // Winback stages never show this dialog; they complete the offer instead, matching
        // purchaseAttemptFailed.
        if (offerStage == OfferStage.WinbackTrial || offerStage == OfferStage.WinbackPaid) {
            completeOffer.postValue(CompleteOfferParams())
        } else {
            Tinalytics.track(OfferEvents.OfferAlreadyMemberPresented())
            showAlreadyPaidDialog.postValue(Any())
        }
    }

    private fun sendSubscriptionsPressedEvent(selectedOffer: ServerOffer) {
        val isLoggedIn = LoginManager.getInstance().currentAccount != null

        // Every interval price is read from storeOffers and is null where the store returned no
        // offer for that interval; the symbol falls back to "$" through the nullable extractSymbol
        // extension.
        Tinalytics.track(
            OfferEvents.SubscriptionButtonPressed(
                isLoggedIn = isLoggedIn,
                sku = selectedOffer.sku,
                type = selectedOffer.interval(),
                languageCode = locale,
                currencySymbol = storeOffers.minimalInterval.extractSymbol(),
                annualPrice = storeOffers.annual?.fullPrice,
                quarterlyPrice = storeOffers.quarterly?.fullPrice,
                monthlyPrice = storeOffers.monthly?.fullPrice,
                childhoodPrice = storeOffers.oneTime?.fullPrice,
                weeklyPrice = storeOffers.weekly?.fullPrice
            )
        )
    }

    //endregion
    //---------------------------------------------------

    //region Event emitters, methods called from view by using navigation
    // --------------------------------
    override fun privacyPolicyClicked() {
        // Only signals the view; opening the policy is left to whoever observes showPrivacyPolicy.
        showPrivacyPolicy.postValue(Any())
    }

    override fun tryAnotherAccountClicked() {
        Tinalytics.track(OfferEvents.OfferAlreadyMemberButtonPressed(AlreadyMemberAction.LogOut))
        spinnerVisibility.postValue(SpinnerModeParams(SpinnerMode.Visible))
        // Both the success and the error branch hide the spinner and post replaceAccount, so the
        // view always moves on to account replacement.
        logoutUseCase.execute().subscribe({
            spinnerVisibility.postValue(SpinnerModeParams(SpinnerMode.Gone))
            replaceAccount.postValue(Any())
        }, {
            spinnerVisibility.postValue(SpinnerModeParams(SpinnerMode.Gone))
            replaceAccount.postValue(Any())
        })
    }
    //endregion
    //---------------------------------------------------

    //region Support methods
    // --------------------------------
    fun loadPricesFromOffers(offerPage: OfferPage, offers: List<ServerOffer>) {
        // On emulators the store is not queried, and offerParams is posted at once; getOfferParams
        // then builds values from the server price alone.
        if (AlvoVanApplication.isEmulator()) {
            finishLoadingPrices(offerPage)
            return
        }

        // retry(3) resubscribes up to three more times, so the store is asked at most four times
        // before the error branch runs.
        getSkuPricesUseCase.execute(offers).retry(3).subscribe(
            { storeOffers: List<StoreOffer> ->
                remoteLogger.d("STOREOFFERS", Gson().toJson(storeOffers))

                // Prices are added before offerParams is posted, so observers of offerParams find
                // the matching store offers through getOfferParams.
                this.storeOffers.addAll(storeOffers, this.serverOffers)
                finishLoadingPrices(offerPage)
            }
        ) { exception: Throwable ->
            remoteLogger.d("AlvoVan.offerPage", exception.toString())
            // After the retries are used up, the spinner is hidden and a toast is shown;
            // offerParams is not posted, so the view gets no prices.
            spinnerVisibility.postValue(SpinnerModeParams(SpinnerMode.GoneOverlaying))
            Toast.makeText(AlvoVanApplication.getAppContext(), R.string.error_please_try_again_later, Toast.LENGTH_SHORT).show()
        }
    }

    private fun finishLoadingPrices(offers: OfferPage) {
        // Posts the same OfferPage that offerPageLiveData already carries, which marks that prices
        // are now usable.
        this.offerParams.postValue(offers)
        sendOfferPresentedReadyEvent(offers)
    }

    private fun sendOfferPresentedReadyEvent(offers: OfferPage) {
        remoteLogger.d("STOREOFFERSPARSED", Gson().toJson(storeOffers.asList()))
        Tinalytics.track(
            OfferEvents.OfferPresentedReady(
                languageCode = locale,
                currencySymbol = storeOffers.minimalInterval.extractSymbol(),
                type = offerStage.stringValue,
                annualPrice = storeOffers.annual?.fullPrice,
                quarterlyPrice = storeOffers.quarterly?.fullPrice,
                monthlyPrice = storeOffers.monthly?.fullPrice,
                weeklyPrice = storeOffers.weekly?.fullPrice,
                childhoodPrice = storeOffers.oneTime?.fullPrice,
                offerStage = offerStage.stringValue,
                offerId = offers.id
            )
        )
    }

    /**
     * On API 24 and above this reads the first entry of the locales list, and below it the single
     * deprecated locale; either way it returns only the language code, such as "en".
     */
    private val locale get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) AlvoVanApplication.getAppContext().resources.configuration.locales[0].language else AlvoVanApplication.getAppContext().resources.configuration.locale.language

    override fun getOfferParams(offer: ServerOffer): OfferParams? =
        if (AlvoVanApplication.isEmulator()) {
            OfferParams(
                textFormattedField = offer.formattedText.orEmpty(),
                weeklyPrice = offer.price.toString(),
                monthlyPrice = (offer.price / offer.interval().monthCount).format(decimalParam = 2),
                quarterlyPrice = (offer.price * IntervalType.Quarter.monthCount / offer.interval().monthCount).format(decimalParam = 2),
                fullPrice = offer.price.toString(),
                introductoryPrice = "2.99",
                weeklyPriceCurrencySign = "$" + offer.price,
                monthlyPriceCurrencySign = "$" + (offer.price / offer.interval().monthCount).format(decimalParam = 2),
                quarterlyPriceCurrencySign = "$" + (offer.price * IntervalType.Quarter.monthCount / offer.interval().monthCount).format(decimalParam = 2),
                fullPriceCurrencySign = "$" + offer.price,
                introductoryPriceCurrencySign = "$2.99",
                currencySign = "$",
                currencyCode = offer.currency.orEmpty(),
                totalPriceForInterval = "$" + offer.price,
                savingsFromBaseInterval = 50,
                textSize = offer.fontSize
            )
        } else {
            // With no store price matched to this server offer, the result is null.
            val storeOffer = storeOffers.getFrom(offer)

            storeOffer?.let {
                // Interval prices come from getIntervalPrice, which scales the monthly cost and
                // truncates it, so values can fall slightly below a rounded division.
                OfferParams(
                    textFormattedField = offer.formattedText.orEmpty(),
                    weeklyPrice = storeOffer.getIntervalPrice(IntervalType.Week).format(decimalParam = 2),
                    monthlyPrice = storeOffer.getIntervalPrice(IntervalType.Month).format(decimalParam = 2),
                    quarterlyPrice = storeOffer.getIntervalPrice(IntervalType.Quarter).format(decimalParam = 2),
                    fullPrice = storeOffer.fullPrice.format(decimalParam = 2),
                    introductoryPrice = storeOffer.extractedIntroductoryPrice,
                    weeklyPriceCurrencySign = storeOffer.getIntervalPriceString(IntervalType.Week),
                    monthlyPriceCurrencySign = storeOffer.getIntervalPriceString(IntervalType.Month),
                    quarterlyPriceCurrencySign = storeOffer.getIntervalPriceString(IntervalType.Quarter),
                    fullPriceCurrencySign = storeOffer.formattedPrice,
                    introductoryPriceCurrencySign = storeOffer.formattedIntroductoryPrice,
                    currencySign = storeOffer.extractSymbol(),
                    currencyCode = storeOffer.currencyCode,
                    totalPriceForInterval = storeOffer.formattedPrice,
                    savingsFromBaseInterval = getSavingsForInterval(storeOffer),
                    textSize = offer.fontSize
                )
            }
        }


    override fun tryFirstClicked() {
        // The offer completes right after this call; this method does not wait for or inspect the
        // use case result.
        startFreemiumPlanUseCase.execute()
        completeOffer.postValue(CompleteOfferParams())
    }

    override fun tooExpensiveClicked() {
        // The scholarship use case is started before the view is told to show the scholarship
        // screen, with no result handling here.
        startScholarshipUseCase.execute()
        showScholarship.postValue(Any())
    }

    override fun offerSelectedEvent(offerCounts: String, offerDuration: String, offerSku: String, offerPrice: String) {
        // The enum name of the stage is sent here, while the other events send
        // offerStage.stringValue.
        Tinalytics.track(OfferEvents.OfferSelected(offerStage.name, offerCounts, offerDuration, offerSku, offerPrice))
    }

    /**
     * Closing OFAB behaves like remind me later and completes the offer.
     */
    override fun xButtonClickedInOFAB() = remindMeLater()

    override fun buyClicked() = tryAlvoVanClicked()

    override fun showScholarshipClicked() = tooExpensiveClicked()

    /**
     * Tapping a plan that has an advice video counts as choosing that plan.
     */
    override fun videoPurchaseClicked() {
        // offerCounts is the number of skus gathered in serverOffers, and the price is the server
        // price with two decimals, not the store price.
        selectedOffer?.let { offer ->
            offerSelectedEvent(
                serverOffers.skus.size.toString(),
                offer.interval().serverName,
                offer.sku,
                offer.price.format(decimalParam = 2)
            )
        }
    }

    // Nothing of the offer page downloads in the background, so the advice video has nothing to
    // pause or resume.
    override fun pauseDownload() {}

    override fun resumeDownload() {}

    /**
     * Completes the offer without storing anything, unlike doNotMeShowAgain.
     */
    override fun remindMeLater() {
        completeOffer.postValue(CompleteOfferParams())
    }

    override fun doNotMeShowAgain() {
        completeOffer.postValue(CompleteOfferParams())
        // The offer is completed first and the "winback_dont_show_dialog" flag is then saved as
        // true in shared preferences.
        SharedPrefManager.getInstance().putBoolean("winback_dont_show_dialog", true)
    }

    /**
     * Read fresh from currentSelectedOffer on each access, so callers capture it with let before
     * asynchronous work.
     */
    private val selectedOffer get() = currentSelectedOffer

    /////////////////////////////////////////
    // #region Savings calculation methods

    /**
     * For the supplied [StoreOffer], get the amount of savings in percent compared to the offer
     * with the highest yearly price.
     *
     * If it is that offer itself, return -1
     *
     * @return the amount of savings in percent
     */
    private fun getSavingsForInterval(storeOffer: StoreOffer): Int? {
        var storeOfferWithHighestInterval: StoreOffer? = null

        // The reference is the offer with the highest price projected to a year. With a monthly
        // offer at 10 and a yearly one at 60 (monthCount 1 and 12), the projections are 120 and
        // 60, so the monthly offer is the reference; the yearly saving is (1 - 5/10)*100 = 50. The
        // result is null only when storeOffers is empty, and toInt truncates, so 49.9 becomes 49.
        storeOffers.asList().maxByOrNull { it.getIntervalPrice(IntervalType.Year) }?.let { storeOfferWithHighestInterval = it }

        storeOfferWithHighestInterval?.let { highestIntervalOffer ->
            if (storeOffer == highestIntervalOffer) return -1

            // Compares monthly costs, so offers with different lengths are compared on the same
            // per-month basis.
            return ((1 - getPricePerMonth(storeOffer) / getPricePerMonth(highestIntervalOffer)) * 100).toInt()
        }

        return null
    }

    /**
     * Calculate the monthly price for the supplied [StoreOffer].
     *
     * Uses the interval of the matching [ServerOffer] as offer's total time span length to compute the monthly cost
     *
     * @return the monthly price of supplied [StoreOffer]
     */
    private fun getPricePerMonth(storeOffer: StoreOffer): Double {
        // The interval comes from the server offer matched to this store offer, and is Year when
        // no server offer matches, so an unmatched offer's full price is spread over a year's
        // months.
        return storeOffer.fullPrice / storeOffer.interval().monthCount
    }

    //endregion

    private fun StoreOffer.interval() = serverOffers.getFrom(this)?.interval() ?: IntervalType.Year

    /**
     * An offer asked for its own interval returns its full price unchanged; otherwise the monthly
     * cost is multiplied by the target months and truncated to two decimals. With a yearly offer
     * of 60 and monthCount 12, the Month price is 5.0 and the Quarter price is 5.0 times
     * Quarter.monthCount.
     */
    private fun StoreOffer.getIntervalPrice(interval: IntervalType) =
        (if (this.interval() == interval) this.fullPrice else getPricePerMonth(this) * interval.monthCount).truncate(2)

    /**
     * For its own interval the store's formattedPrice string is used as given; other intervals are
     * built from the currency symbol and the two-decimal truncated price.
     */
    private fun StoreOffer.getIntervalPriceString(interval: IntervalType) =
        if (this.interval() == interval) this.formattedPrice else this.extractSymbol() + this.getIntervalPrice(interval).format(decimalParam = 2)

    /**
     * A null store offer, such as a missing minimalInterval, yields "$" so the analytics events
     * always carry a symbol.
     */
    private fun StoreOffer?.extractSymbol(): String = this?.extractSymbol() ?: "$"
}

/**
 * Formats the value with the given number of decimal digits.
 */
fun Double.format(decimalParam: Int): String = String.format("%.${decimalParam}f", this)
