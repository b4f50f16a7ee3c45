/*
 * Undoes a lifecycle observer registration when a Compose DisposableEffect leaves composition:
 * dispose removes the given observer from the given lifecycle.
 */
package com.fenroren.android.njupop.android.ui.screens.stores

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class LifecycleObserverDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
