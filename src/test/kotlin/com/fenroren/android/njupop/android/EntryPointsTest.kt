/*
 * Drives the app under Robolectric through three ways in from outside: an https deep link, a tap
 * on a push notification, and a new push token. Each test starts MainActivity with launchApp,
 * usually picks a location, and waits with eventually until Screen shows the expected text,
 * because loading finishes on the looper rather than at once. The token test reads the StubServer
 * held by TestSupport to see what the device registered.
 */
package com.fenroren.android.njupop.android

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.test.platform.app.InstrumentationRegistry
import com.fenroren.android.njupop.Screen
import com.fenroren.android.njupop.TestSupport
import com.fenroren.android.njupop.android.push.MessagingService
import com.fenroren.android.njupop.chooseLocation
import com.fenroren.android.njupop.eventually
import com.fenroren.android.njupop.launchApp
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class EntryPointsTest {
    @Test
    fun aDeepLinkToACatalogueOpensItsDetailsOnceALocationIsChosen() {
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://${app.getString(R.string.deep_link_host_main)}/katalog/tjedna-ponuda-1"))
        // resolveActivity returns null when no manifest intent filter matches this host and path,
        // so the test fails here, before launch, if the link is not routed to MainActivity.
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        val activity = launchApp(link)
        chooseLocation()
        eventually { Screen.shows("1 / 3") }
        // Recreated, as on a rotation, the activity does not open the link again.
        activity.onBackPressedDispatcher.onBackPressed()
        // Back returns to home, so after recreation only a reopened link could bring the "1 / 3"
        // page counter back.
        eventually { Screen.shows("Tjedna ponuda") && !Screen.shows("1 / 3") }
        activity.recreate()
        // A check that something stays absent would pass at once, so one second of wall-clock time
        // runs first, long enough for any reopening of the link to show.
        val settled = System.currentTimeMillis() + 1_000
        eventually { System.currentTimeMillis() > settled }
        assertFalse(Screen.shows("1 / 3"))
    }

    @Test
    fun tappingAPushNotificationOpensItsOffer() {
        val activity = launchApp()
        chooseLocation()
        eventually { Screen.shows("Tjedna ponuda") }
        val data = Bundle().apply {
            putString("google.message_id", "1")
            putString(MessagingService.KEY_TITLE, "Akcija")
            putString(MessagingService.KEY_OPEN_ACTION, "offer")
            putString(MessagingService.KEY_OPEN_ACTION_ID, "1")
        }
        // The bundle becomes the message's data under the keys MessagingService reads, and the
        // created service is handed the message directly.
        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(RemoteMessage(data))
        // single fails if the service posted no notification or more than one.
        val notification = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val tap = shadowOf(notification.contentIntent).savedIntent
        // The saved intent is the one wrapped in the notification's PendingIntent; passing it to
        // onNewIntent of the running activity is what a tap does while the app is open.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, tap)
        eventually { Screen.shows("Domaće jabuke iz Slavonije") }
    }

    @Test
    fun aNewPushTokenRegistersTheDeviceWithTheServer() {
        launchApp()
        Robolectric.buildService(MessagingService::class.java).create().get().onNewToken("token-1")
        eventually { pushTokenOf("test-device") == "token-1" }
    }

    /** The push token the stand-in server keeps for [deviceId], null while the device is unknown. */
    private fun pushTokenOf(deviceId: String): Any? {
        // Both fields are private and read by reflection, so renaming devices or pushToken in
        // StubServer makes this throw NoSuchFieldException.
        val devices = StubServer::class.java.getDeclaredField("devices").apply { isAccessible = true }.get(TestSupport.server) as Map<*, *>
        val device = devices[deviceId] ?: return null
        return device.javaClass.getDeclaredField("pushToken").apply { isAccessible = true }.get(device)
    }
}
