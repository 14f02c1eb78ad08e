/*
 * Declares Koin bindings for logging: three shared loggers, and a local source feeding a
 * repository, use case and the logger view model.
 */
package alvovan.kids.learning.games.di

import com.alvovan.lib.logger.FirebaseLogger
import com.alvovan.lib.logger.RemoteLogger
import com.alvovan.lib.logger.ShipbookLogger
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import alvovan.kids.learning.games.data.source.LoggerRepository
import alvovan.kids.learning.games.data.source.local.LoggerLocalDataSource
import alvovan.kids.learning.games.feature.logger.usecase.GetLogsUseCase
import alvovan.kids.learning.games.feature.logger.viewmodel.LoggerVm
import alvovan.kids.learning.games.feature.logger.viewmodel.LoggerVmImpl

object LoggingModule {

    val module: Module
        get() = module {
            single { FirebaseLogger() }
            single { ShipbookLogger() }
            // Both constructor arguments are resolved by type when first requested.
            single { RemoteLogger(get(), get()) }
            viewModel<LoggerVm> { LoggerVmImpl(get()) }

            single { LoggerLocalDataSource() }
            single { LoggerRepository(get<LoggerLocalDataSource>()) }
            // factory gives each injection a fresh GetLogsUseCase instead of a shared one.
            factory { GetLogsUseCase(get()) }
        }
}
