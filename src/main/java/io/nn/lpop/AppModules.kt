/*
 * Declares the Koin definitions the app resolves: preferences, a lenient Json, a link scheduler
 * built from stored ads settings, analytics, the Room database with three DAOs, a playlist
 * repository and four view models. Singles are created once, on first request; the repository is a
 * factory, so each request gets a new one.
 */
package io.nn.lpop

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The app's Koin module: what the code asks Koin for.
 */
object AppModules {
    @JvmField
    val appModule: Module = module {
        // core (splash, preferences, json, ads)
        single<android.content.SharedPreferences> {
            get<android.content.Context>().getSharedPreferences("prefs", android.content.Context.MODE_PRIVATE)
        }
        // ignoreUnknownKeys lets decoding skip JSON fields that the classes don't declare.
        single { kotlinx.serialization.json.Json { ignoreUnknownKeys = true } }
        single {
            // Read only when the scheduler is first created, so later writes to the ads key don't
            // reach it. With no stored value, an empty JSON object decodes to AdsConfig's
            // defaults.
            val ads = get<android.content.SharedPreferences>().getString("ads", null) ?: "{}"
            LinkScheduler(get(), get(), get<kotlinx.serialization.json.Json>().decodeFromString(AdsConfig.serializer(), ads))
        }
        single { Analytics() }
        // main activity
        // lists, playlists, database
        single { androidx.room.Room.databaseBuilder(get(), com.lansanex.pro.db.MyDB::class.java, "app.db").build() }
        single { get<com.lansanex.pro.db.MyDB>().favoritesDao() }
        single { get<com.lansanex.pro.db.MyDB>().playlistDao() }
        single { get<com.lansanex.pro.db.MyDB>().playlistFavDao() }
        factory { PlaylistRepository(get(), get()) }
        viewModel { ChannelsViewModel(get(), get()) }
        viewModel { FavoritesViewModel(get()) }
        viewModel { PlaylistViewModel(get(), get(), get()) }
        viewModel { PlaylistsViewModel(get()) }
        // live events
        // player
    }
}
