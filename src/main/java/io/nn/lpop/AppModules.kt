package io.nn.lpop

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The app's Koin module: what the code asks Koin for.
 */
object AppModules {
    @JvmField
    val appModule: Module = module {
        // core (splash, preferences, json, ads)
        // main activity
        // lists, playlists, database
        // live events
        // player
    }
}
