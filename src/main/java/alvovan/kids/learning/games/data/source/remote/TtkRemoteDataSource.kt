/*
 * Loads rows from the server, optionally with last-played hints, and records the user's marketing
 * consent. Both list methods build a map of optional query values and pass it to getTtkListBase.
 * That method adds the language, the age, the stored app_session value and the market sku taken
 * from the constructor's parameters before calling getTtk. setMarketingConsent sets analytics and
 * updates any logged-in account before making the server call that matches the consent.
 */
package alvovan.kids.learning.games.data.source.remote

import br.com.kots.mob.complex.preferences.ComplexPreferences

import com.alvovan.lib.data.entity.TtkRow
import com.alvovan.lib.data.network.RetrofitRequests
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.Properties
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.server.entities.Parameters
import com.alvovan.lib.utils.AgeLanguageUtils

import io.reactivex.Single

import alvovan.kids.learning.games.data.source.TtkDataSource
import alvovan.kids.learning.games.feature.ttk.list.MarketingConsent

class TtkRemoteDataSource(
    private val retrofit: RetrofitRequests,
    private val parameters: Parameters,
) : TtkDataSource {


    fun getTtkList(origin: String): Single<List<TtkRow>> =
        getTtkListBase(HashMap(), origin)

    fun getTtkListWithSuggestions(
        lastPlayedAlbumId: String?,
        lastPlayedSectionId: String?,
        lastPositionInSection: String?,
        origin: String
    ): Single<List<TtkRow>> {
        // Only non-null values become entries, so with all three null the request is the same as
        // getTtkList.
        val parameters = HashMap<String, String>().apply {
            lastPlayedAlbumId?.let { this["last_played_album_id"] = lastPlayedAlbumId }

            lastPlayedSectionId?.let { this["last_played_section_id"] = lastPlayedSectionId }

            lastPositionInSection?.let { this["last_position_in_section"] = lastPositionInSection }
        }
        return getTtkListBase(parameters, origin)
    }

    /**
     * The parameters argument shadows the constructor field, which is why the sku lookup below
     * uses this.parameters.
     */
    private fun getTtkListBase(
        parameters: HashMap<String, String>,
        origin: String
    ): Single<List<TtkRow>> {
        val langId = AgeLanguageUtils.getLanguageId()
        val ageId = AgeLanguageUtils.getAgeId()
        // Falls back to 0 when no app_session value is stored.
        val appSession = ComplexPreferences.getInstance()
            .getInteger("app_session", 0)

        val currentValue = Parameters.MarketSku.getCurrentValue(this.parameters)
        // A None sku is sent as null rather than as its value.
        val sku =
            if (currentValue is Parameters.MarketSku.None) null else currentValue.value
        return retrofit.getTtk(parameters, sku, langId, ageId, appSession, origin).map {
            // A null list in the response becomes an empty list.
            it.list ?: emptyList()
        }
    }

    override fun setMarketingConsent(consent: MarketingConsent): Single<Any> {
        // The analytics property is set first, whether or not an account exists or the request
        // later succeeds.
        Tinalytics.prop(Properties.MarketingSubscribed(consent.consentStatus))

        val loginManager = LoginManager.getInstance()
        val currentAccount = loginManager.currentAccount
        // With no current account, the local update is skipped and only the server step runs.
        if (currentAccount != null) {
            currentAccount.subscribedToMarketing = consent.id
            currentAccount.marketingConsent = false
            // Stores the changed account back through the manager so that later reads of the
            // current account see the new values.
            LoginManager.getInstance().setCurrentAccount(currentAccount)
        }

        // Each branch yields a plain Any; OPT_IN_UNKNOWN makes no request and succeeds right away.
        return when (consent) {
            MarketingConsent.OPTED_OUT -> retrofit.setMarketingConsentOptOut()
                .map {
                    Any()
                }

            MarketingConsent.OPTED_IN -> retrofit.setMarketingConsentOptIn().map { Any() }

            MarketingConsent.OPT_IN_UNKNOWN -> Single.just(Any())
        }
    }
}
