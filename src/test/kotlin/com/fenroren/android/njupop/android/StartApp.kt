package com.fenroren.android.njupop.android

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import com.fenroren.android.njupop.Screen
import com.fenroren.android.njupop.eventually
import com.fenroren.android.njupop.launchApp
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command, not a test (its name keeps it out of the test run): the app on Robolectric
 * against the stand-in server, from the launcher or from the deep link in -Dstart.link, with the device
 * location in -Dstart.location ("lat,lng") if given. After -Dstart.seconds (8) it prints what the screen
 * shows and saves a screenshot to -Dstart.screenshot (target/screenshot.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        System.getProperty("start.location")?.let { value ->
            val (latitude, longitude) = value.split(",").map { it.trim().toDouble() }
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            val fix = Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis() }
            shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        }
        val activity = launchApp(System.getProperty("start.link")?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) })
        val seconds = System.getProperty("start.seconds", "8").toLong()
        val end = System.currentTimeMillis() + seconds * 1000
        eventually(seconds * 1000 + 5000) { System.currentTimeMillis() > end }

        println("The screen shows:\n" + Screen.texts().filter { it.isNotBlank() }.joinToString("\n"))
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(System.getProperty("start.screenshot", "target/screenshot.png"))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
