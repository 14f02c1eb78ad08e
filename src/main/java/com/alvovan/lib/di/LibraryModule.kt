/*
 * Builds a Koin module that wires up the library's Room database, network client, data sources,
 * repository, use cases and player view model. The database, its DAOs, the Retrofit requests, the
 * data sources and the repository are singletons shared by every consumer, while each use case is
 * created anew whenever it is injected. Koin resolves dependencies lazily by type, so RemoteLogger
 * and the types behind the bare get() calls must be registered in some loaded module before first
 * use.
 */
package com.alvovan.lib.di

import androidx.room.Room
import com.alvovan.lib.activities.PlayerActionsVm
import com.alvovan.lib.data.network.Retrofit
import com.alvovan.lib.data.network.RetrofitRequests
import com.alvovan.lib.data.source.LibraryRepository
import com.alvovan.lib.data.source.local.LibraryLocalDataSource
import com.alvovan.lib.data.source.remote.LibraryRemoteDataSource
import com.alvovan.lib.logger.RemoteLogger
import com.alvovan.lib.player.usecase.GetAlbumStoreByHashUseCase
import com.alvovan.lib.player.usecase.GetAlbumStoreUseCase
import com.alvovan.lib.repository.PlayGameRepository
import com.alvovan.lib.repository.PlayGameRepositoryImpl
import com.alvovan.lib.repository.usecase.GetConfigurationsUseCase
import com.alvovan.lib.repository.usecase.GetSocialsUseCase
import com.alvovan.lib.repository.usecase.RefreshExperimentsUseCase
import com.alvovan.lib.repository.usecase.SetFollowedStateUseCase
import com.alvovan.lib.room.APPDB_MIGRATION_1_2
import com.alvovan.lib.room.AppDatabase
import com.alvovan.lib.room.dao.AlbumStoreDao
import com.alvovan.lib.server.entities.Parameters
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object LibraryModule {

    fun getModule() = module {
        single<PlayGameRepository> { PlayGameRepositoryImpl(get()) }

        single { Parameters() }

        // Migration 1 to 2 runs when upgrading from version 1; for any version change with no
        // registered migration, Room drops and recreates the tables, losing stored data.
        single {
            Room.databaseBuilder(
                androidApplication(),
                AppDatabase::class.java, "alvovan.db"
            )
                .addMigrations(APPDB_MIGRATION_1_2)
                .fallbackToDestructiveMigration()
                .build()
        }

        // factory returns a new use case on each injection, unlike single.
        factory {
            GetAlbumStoreUseCase(get())
        }

        factory {
            GetAlbumStoreByHashUseCase(get())
        }

        factory {
            GetConfigurationsUseCase(get())
        }

        factory {
            RefreshExperimentsUseCase(get())
        }

        factory {
            GetSocialsUseCase(get())
        }

        factory {
            SetFollowedStateUseCase(get())
        }

        // Both DAOs come from the one database singleton, so every consumer gets the DAO of the
        // same database instance.
        single {
            get<AppDatabase>().albumStoreDao()
        }

        single {
            get<AppDatabase>().gameDao
        }

        single {
            Retrofit.buildTtkRetrofitRequests(get<RemoteLogger>())
        }

        single {
            LibraryRemoteDataSource(get<AlbumStoreDao>(), get<RetrofitRequests>())
        }

        single {
            LibraryLocalDataSource(get<AlbumStoreDao>())
        }

        // The two trailing get() calls are resolved by the constructor's parameter types.
        single {
            LibraryRepository(
                get<LibraryLocalDataSource>(),
                get<LibraryRemoteDataSource>(),
                get(),
                get()
            )
        }

        // viewModel ties the instance to the Android ViewModel lifecycle, so it survives
        // configuration changes.
        viewModel {
            PlayerActionsVm(get(), get(), get())
        }
    }
}
