/*
 * Koin wiring for the offer screen. The view model receives use cases, and each use case wraps one
 * shared OfferRepository. That repository combines a local source, built from the purchases
 * utility and a Room DAO, with a remote source built on Retrofit requests. RetrofitRequests,
 * IPurchasesUtilsInterface, RemoteLogger and OnboardingRepository are not declared here, so they
 * must come from other modules loaded alongside this one. Storage and data layers are singletons,
 * while use cases are factories.
 */
package alvovan.kids.learning.games.di

import androidx.room.Room
import com.alvovan.lib.activities.IPurchasesUtilsInterface
import com.alvovan.lib.data.network.RetrofitRequests
import com.alvovan.lib.logger.RemoteLogger
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import alvovan.kids.learning.games.data.source.OfferRepository
import alvovan.kids.learning.games.data.source.OnboardingRepository
import alvovan.kids.learning.games.data.source.local.OfferLocalDataSource
import alvovan.kids.learning.games.data.source.remote.OfferRemoteDataSource
import alvovan.kids.learning.games.feature.offer.usecase.GetDynamicOfferPageUseCase
import alvovan.kids.learning.games.feature.offer.usecase.GetSkuPricesUseCase
import alvovan.kids.learning.games.feature.offer.usecase.GetStoredOfferPageDestinationUseCase
import alvovan.kids.learning.games.feature.offer.usecase.GetUserHasPurchasesUseCase
import alvovan.kids.learning.games.feature.offer.usecase.LogoutUseCase
import alvovan.kids.learning.games.feature.offer.usecase.PerformPurchaseUseCase
import alvovan.kids.learning.games.feature.offer.usecase.RestorePurchasesUseCase
import alvovan.kids.learning.games.feature.offer.usecase.StartFreemiumPlanUseCase
import alvovan.kids.learning.games.feature.offer.usecase.StartScholarshipUseCase
import alvovan.kids.learning.games.feature.offer.viewmodel.OfferVm
import alvovan.kids.learning.games.feature.offer.viewmodel.OfferVmImpl
import alvovan.kids.learning.games.room.MarketDatabase
import alvovan.kids.learning.games.room.dao.OfferPageDao

object OfferModule {
    /**
     * This is a getter, so each read builds a new Module; read it once when starting Koin.
     */
    val module: Module
        get() = module {

            // The binding is registered under the OfferVm interface, so callers must request
            // OfferVm rather than OfferVmImpl. The get calls are positional and must follow the
            // order of OfferVmImpl's constructor parameters.
            viewModel<OfferVm> {
                OfferVmImpl(
                    get<GetDynamicOfferPageUseCase>(),
                    get<GetSkuPricesUseCase>(),
                    get<PerformPurchaseUseCase>(),
                    get<LogoutUseCase>(),
                    get<RestorePurchasesUseCase>(),
                    get<StartFreemiumPlanUseCase>(),
                    get<StartScholarshipUseCase>(),
                    get<RemoteLogger>()
                )
            }

            // This is registered as MarketDatabase. With destructive fallback, a schema version
            // change that has no migration drops and recreates the tables, which erases the stored
            // offer pages.
            single {
                Room.databaseBuilder(
                    androidApplication(),
                    MarketDatabase::class.java,
                    "market.db"
                )
                    .fallbackToDestructiveMigration()
                    .build()
            }

            // The DAO comes from the single database, so every consumer shares one Room instance.
            single<OfferPageDao> {
                get<MarketDatabase>().offerPageDao()
            }

            single<OfferRemoteDataSource> {
                OfferRemoteDataSource(get<RetrofitRequests>())
            }

            single<OfferLocalDataSource> {
                OfferLocalDataSource(get<IPurchasesUtilsInterface>(), get<OfferPageDao>())
            }

            single {
                OfferRepository(
                    get<OfferLocalDataSource>(),
                    get<OfferRemoteDataSource>()
                )
            }

            // OnboardingRepository is resolved lazily, so a missing definition fails only when
            // this use case is first created.
            factory {
                GetStoredOfferPageDestinationUseCase(
                    get<OnboardingRepository>()
                )
            }

            factory {
                GetDynamicOfferPageUseCase(
                    get<OfferRepository>()
                )
            }

            factory {
                GetSkuPricesUseCase(
                    get<OfferRepository>()
                )
            }

            // Factories create a new use case on every injection, but each one receives the same
            // singleton repository.
            factory {
                PerformPurchaseUseCase(get<OfferRepository>())
            }

            factory {
                RestorePurchasesUseCase(get<OfferRepository>())
            }

            factory {
                GetUserHasPurchasesUseCase(get<OfferRepository>())
            }

            factory {
                StartFreemiumPlanUseCase(get<OfferRepository>())
            }

            factory {
                StartScholarshipUseCase(get<OfferRepository>())
            }
        }
}
