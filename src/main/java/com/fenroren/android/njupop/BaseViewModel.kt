/*
 * Base view model that sends typed one-off events to a shared flow on an injected coroutine scope,
 * and ties that scope's lifetime to the view model's. Events go out through triggerEvent,
 * translations are looked up through the shared Translations table, and teardown runs through the
 * clear hook.
 */
package com.fenroren.android.njupop

import androidx.lifecycle.ViewModel
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey
import com.fenroren.android.njupop.utils.mutate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@Suppress("MemberVisibilityCanBePrivate")
open class BaseViewModel<E : BaseViewEvent>(
    private val scope: CoroutineScope
) : ViewModel() {

    // Returns a fresh flow on every access unless a subclass overrides it.
    open val events: SharedFlow<E>
        get() = MutableSharedFlow()

    /**
     * Emits asynchronously in the injected scope, so the caller returns at once; once clear() has
     * cancelled the scope, later triggered events are not emitted.
     */
    fun triggerEvent(event: E) {
        scope.launch { events.mutate().emit(event) }
    }

    /**
     * Open so subclasses can replace the global Translations lookup.
     */
    open fun getTranslation(key: TranslationsKey): String = Translations.getValue(key)

    /**
     * Runs the clear() hook first so subclass cleanup happens before the framework's own teardown.
     */
    override fun onCleared() {
        clear()
        super.onCleared()
    }

    protected open fun clear() {
        scope.cancel()
    }
}
