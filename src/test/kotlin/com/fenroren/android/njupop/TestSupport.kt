package com.fenroren.android.njupop

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The tests' stand-in server, started once per class loader, and waiting for work that runs on other threads. */
object TestSupport {
    val server: StubServer by lazy {
        StubServer().start().also { System.setProperty("njupop.baseUrl", it.baseUrl) }
    }
}

/** Runs the main looper until [condition] holds, or fails after [timeoutMillis]. */
fun eventually(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
