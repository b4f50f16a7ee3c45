package com.fenroren.android.njupop

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.fenroren.android.njupop.android.MainActivity
import com.fenroren.android.njupop.network.data.ApiService
import com.fenroren.android.njupop.network.data.provider.RemoteDataSourceProvider
import com.fenroren.android.njupop.utils.AppContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import stubs.server.StubServer
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/** The tests' stand-in server, started once per class loader, and waiting for work that runs on other threads. */
object TestSupport {
    val server: StubServer by lazy {
        StubServer().start().also { System.setProperty("njupop.baseUrl", it.baseUrl) }
    }
}

/** The app's ApiService on the stand-in server, set up as the app's module does, for the device [deviceId]. */
fun stubApi(deviceId: String): ApiService {
    val application = RuntimeEnvironment.getApplication()
    TestSupport.server
    AppContext.setUp(application)
    Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, deviceId)
    RemoteDataSourceProvider.initialize(deviceId)
    return RemoteDataSourceProvider.getApiService()
}

/** Starts the app against the stand-in server as a device would: App, then MainActivity from [intent] (the launcher's if null). */
fun launchApp(intent: Intent? = null): MainActivity {
    TestSupport.server
    // Compose's main dispatcher and frame clock, one per class loader, keep the Choreographer of the first
    // test, and may wait on a message of an earlier test that Robolectric dropped: give them this test's
    // Choreographer and let them post again, or no frame comes.
    val dispatcher: Any = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
    for (part in listOf(dispatcher, AndroidUiDispatcher.Main[MonotonicFrameClock]!!)) {
        ReflectionHelpers.setField(part, "choreographer", Choreographer.getInstance())
    }
    for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) ReflectionHelpers.setField(dispatcher, flag, false)
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device")
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
}

/** On a fresh install, enters the location by hand as a user does: consent screen, then the default city [city]. */
fun chooseLocation(city: String = "Zagreb") {
    eventually { Screen.shows("Unesi podatke ručno") }
    Screen.click("Unesi podatke ručno")
    eventually { Screen.shows(city) }
    Screen.click(city)
}

/** Runs the main looper, frames included, until [condition] holds, or fails after [timeoutMillis]. */
fun eventually(timeoutMillis: Long = 60_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms; the screen shows ${Screen.texts()}" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
    // Lets what the last layout started (effects, collectors) run, as the next frames would.
    shadowOf(Looper.getMainLooper()).idle()
}

/** What the Compose screens of every window show, as a user perceives it: one merged node per element. */
object Screen {
    fun nodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val windows = field.get(global.getMethod("getInstance").invoke(null)) as List<View>
        val roots = mutableListOf<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) roots += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        windows.filter { it.isAttachedToWindow }.forEach(::walk)
        // Robolectric runs no draw pass, in which Compose would lay out what changed: do it here, as ui-test does.
        roots.forEach { it.measureAndLayoutForTest() }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return roots.flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    fun labels(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    fun texts(): List<String> = nodes().flatMap(::labels)

    fun shows(text: String): Boolean = texts().any { it.contains(text) }

    /** Clicks the element, or its nearest clickable parent, whose label contains [text]. */
    fun click(text: String) {
        val node = nodes().first { node -> labels(node).any { it.contains(text) } }
        val clickable = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types [value] into the first text field. */
    fun type(value: String) {
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }
}
