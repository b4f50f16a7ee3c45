// Stand-in for the Didomi consent SDK (not served by any registry): only what the app calls.
// It keeps the user's consent, given or refused, in SharedPreferences and shows its notice and
// its preferences as plain dialogs.
package io.didomi.sdk

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper

import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.ReadyEvent

class Didomi private constructor() {
    private var application: Application? = null
    private var preferences: SharedPreferences? = null
    private val listeners = mutableListOf<EventListener>()
    private val readyCallbacks = mutableListOf<() -> Unit>()
    private var notice: AlertDialog? = null

    var isInitialized = false
        private set
    var isReady = false
        private set

    val currentUserStatus: CurrentUserStatus
        get() {
            val preferences = preferences
            if (preferences == null || !preferences.contains(KEY_VENDORS)) {
                return CurrentUserStatus(emptyMap(), emptyMap())
            }
            return CurrentUserStatus(
                PURPOSES.keys.associateWith { ConsentStatus(it, preferences.getBoolean(it, false)) },
                AllVendors(preferences.getBoolean(KEY_VENDORS, false))
            )
        }

    /**
     * Binds the stored choices of this application; the SDK is ready on the next main-loop turn,
     * so a listener added right after this call still gets the ready event.
     */
    fun initialize(application: Application, parameters: DidomiInitializeParameters) {
        if (this.application !== application) {
            this.application = application
            listeners.clear()
            readyCallbacks.clear()
            isReady = false
        }
        // The parameters are ignored in this stub, unlike the Didomi SDK, which uses their API key
        // to load its notice and purposes from its remote configuration.
        preferences = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        isInitialized = true
        Handler(Looper.getMainLooper()).post {
            isReady = true
            listeners.toList().forEach { it.ready(ReadyEvent()) }
            readyCallbacks.toList().forEach { it() }
            readyCallbacks.clear()
        }
    }

    fun addEventListener(listener: EventListener) {
        listeners.add(listener)
    }

    /** Runs the callback now when the SDK is ready, else once it is. */
    fun onReady(callback: () -> Unit) {
        if (isReady) callback() else readyCallbacks.add(callback)
    }

    /** Shows the notice when the user has not chosen yet. */
    fun setupUI(activity: Activity) {
        if (preferences?.contains(KEY_VENDORS) == false) showNotice(activity)
    }

    fun hideNotice() {
        notice?.dismiss()
        notice = null
    }

    fun showPreferences(activity: Activity) {
        val ids = PURPOSES.keys.toList() + KEY_VENDORS
        val names = (PURPOSES.values.toList() + "Partners (all vendors)").toTypedArray()
        val checked = ids.map { preferences?.getBoolean(it, false) == true }.toBooleanArray()
        AlertDialog.Builder(activity)
            .setTitle("Privacy preferences")
            .setMultiChoiceItems(names, checked) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton("Save") { _, _ -> saveChoices(ids.zip(checked.toList()).toMap()) }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun showNotice(activity: Activity) {
        hideNotice()
        notice = AlertDialog.Builder(activity)
            .setTitle("Your privacy")
            .setMessage("We and our partners store and access information on your device to measure content and audiences.")
            .setCancelable(false)
            .setPositiveButton("Agree") { _, _ -> saveChoices((PURPOSES.keys + KEY_VENDORS).associateWith { true }) }
            .setNegativeButton("Disagree") { _, _ -> saveChoices((PURPOSES.keys + KEY_VENDORS).associateWith { false }) }
            .setNeutralButton("Preferences") { _, _ -> showPreferences(activity) }
            .show()
    }

    private fun saveChoices(choices: Map<String, Boolean>) {
        val editor = preferences?.edit() ?: return
        choices.forEach { (key, enabled) -> editor.putBoolean(key, enabled) }
        editor.apply()
        notice = null
        listeners.toList().forEach { it.consentChanged(ConsentChangedEvent()) }
    }

    companion object {
        private const val PREFERENCES_NAME = "didomi_consent"
        private const val KEY_VENDORS = "vendors"
        /**
         * The purposes are fixed here. The Didomi SDK takes them from the configuration it loads.
         */
        private val PURPOSES = linkedMapOf(
            "cookies" to "Store and access information on a device",
            "measure_content_performance" to "Measure content performance",
            "market_research" to "Understand audiences through statistics"
        )
        private val instance = Didomi()

        fun getInstance(): Didomi = instance
    }
}
