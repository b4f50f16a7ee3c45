/*
 * Lets a DisposableEffect detach a lifecycle observer: dispose removes the given observer from the
 * given lifecycle.
 */
package com.fenroren.android.njupop.android.ui.screens.geolocations

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class LifecycleObserverDisposable(
        private val lifecycle: Lifecycle,
        private val observer: LifecycleEventObserver
    ) : DisposableEffectResult {
        /**
         * Runs when the effect leaves composition or its keys change.
         */
        override fun dispose() {
            lifecycle.removeObserver(observer)
        }
    }
