// Stand-in for the Piano Analytics SDK (not served by any registry): only what the app calls.
// It sends nothing: it logs each event and user it is given.
package io.piano.android.analytics

import android.content.Context
import android.util.Log

import io.piano.android.analytics.model.Event
import io.piano.android.analytics.model.User

private const val TAG = "PianoAnalytics"

class UserStorage {
    private var currentUser: User? = null

    fun setCurrentUser(user: User?) {
        currentUser = user
        Log.i(TAG, "current user: $user")
    }
}

class PianoAnalytics private constructor() {
    private var configuration: Configuration? = null
    val userStorage = UserStorage()

    fun sendEvents(vararg events: Event) {
        events.forEach {
            Log.i(TAG, "event to ${configuration?.collectDomain} site ${configuration?.site}: ${it.name} ${it.properties}")
        }
    }

    companion object {
        private val instance = PianoAnalytics()

        fun init(context: Context, configuration: Configuration): PianoAnalytics {
            instance.configuration = configuration
            return instance
        }

        fun getInstance(): PianoAnalytics = instance
    }
}
