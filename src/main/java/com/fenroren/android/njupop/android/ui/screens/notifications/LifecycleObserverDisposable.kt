/*
 * Adapts one LifecycleEventObserver to Compose's DisposableEffectResult, so disposing the effect
 * removes that observer from the given Lifecycle.
 */
package com.fenroren.android.njupop.android.ui.screens.notifications

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class LifecycleObserverDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() = lifecycle.removeObserver(observer)
}
