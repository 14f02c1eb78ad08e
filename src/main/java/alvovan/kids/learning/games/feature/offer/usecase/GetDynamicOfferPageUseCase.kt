/*
 * Fetches the offer page for a stage, country, language, age group and optional offer id from the
 * repository. The work runs on the io scheduler, and the result is delivered on the Android main
 * thread.
 */
package alvovan.kids.learning.games.feature.offer.usecase

import com.alvovan.lib.data.entity.OfferPage
import com.alvovan.lib.feature.core.BaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.data.source.OfferRepository
import alvovan.kids.learning.games.feature.offer.enums.OfferStage

class GetDynamicOfferPageUseCase(private val offerRepository: OfferRepository) : BaseUseCase<GetDynamicOfferPageUseCase.Params, OfferPage> {
    data class Params(
            val offerStage: OfferStage,
            val countryCode: String?,
            val language: Int?,
            val ageGroup: Int?,
            val offerId: String? = null
    )

    override fun execute(values: Params): Single<OfferPage> {
        /**
         * firstOrError keeps only the first page the repository emits, and fails if the stream
         * completes without emitting one.
         */
        return offerRepository.getOfferPage(values.offerStage, values.countryCode, values.language, values.ageGroup, values.offerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .firstOrError()
    }

}
