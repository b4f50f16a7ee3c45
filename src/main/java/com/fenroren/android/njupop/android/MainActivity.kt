/*
 * Single activity that hosts the Compose navigation graph. A view deep link, or a tapped push
 * notification, becomes an AppTrigger held in Compose state. MainNavGraph reads that trigger and
 * clears it through onTriggerConsumed once it is handled. Intents that arrive while the activity
 * runs go through onNewIntent, and taps reported through NotificationListener set the trigger
 * directly.
 */
package com.fenroren.android.njupop.android

import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.appcompat.app.AppCompatActivity

import com.fenroren.android.njupop.android.push.MessagingService
import com.fenroren.android.njupop.android.ui.navigations.MainNavGraph
import com.fenroren.android.njupop.android.ui.screens.main.data.AppTrigger
import com.fenroren.android.njupop.push.NotificationListener
import com.fenroren.android.njupop.push.domain.PushNotificationPayload
import com.fenroren.android.njupop.utils.tracking.dotmetrics.DotmetricsManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity(), NotificationListener {
    @Inject
    lateinit var dotmetricsManager: DotmetricsManager

    /**
     * The deep link or tapped notification that opened the app, until the navigation has taken it.
     */
    private var trigger by mutableStateOf<AppTrigger?>(null)

    /**
     * The theme is set before super.onCreate so that it is in place when the window and views are
     * created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The manifest starts the activity with the splash theme.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // Only a fresh start reads the launch intent; after a recreation the saved state is
        // non-null, so the same intent does not fire its trigger again.
        if (savedInstanceState == null) handleIntent(intent)
        setContent {
            MainNavGraph(
                activity = this,
                trigger = trigger,
                dotMetricsScreenTracker = { dotmetricsManager.tagPageView(it) },
                onTriggerConsumed = { trigger = null }
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent() pointing at the newest intent instead of the one that launched the
        // activity.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onNotificationClick(payload: PushNotificationPayload) {
        trigger = AppTrigger.PushNotificationTrigger(payload)
    }

    private fun handleIntent(intent: Intent) {
        // ACTION_VIEW takes priority over notification extras; an intent with neither leaves the
        // current trigger unchanged.
        if (intent.action == Intent.ACTION_VIEW) {
            trigger = AppTrigger.DeepLinkTrigger(intent.data)
        } else if (intent.hasExtra(MessagingService.KEY_OPEN_ACTION)) {
            // Rebuilds the payload from the string extras that MessagingService copied onto the
            // notification's tap intent.
            onNotificationClick(MessagingService.payloadOf { intent.getStringExtra(it) })
        }
    }
}
