/*
 * Registers one shared PurchaseService as the IPurchasesUtilsInterface in Koin, built from the
 * Android context.
 */
package alvovan.kids.learning.games.di

import com.alvovan.lib.activities.IPurchasesUtilsInterface
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import alvovan.kids.learning.games.data.source.local.PurchaseService

object FlavorModule {

    /**
     * The custom getter creates a new Module object on every read.
     */
    val module: Module
        get() = module {
            single<IPurchasesUtilsInterface> {
                PurchaseService(
                    androidContext(), get(), get()
                )
            }
        }
}
