/*
 * Lists the consent vendors and a three-state consent status, and resolves each vendor's ID from
 * build configuration.
 */
package com.fenroren.android.njupop.utils.tracking.didomi

import com.fenroren.android.njupop.network.BuildConfig

enum class DidomiVendor {
    PIANO,
    APPS_FLYER;

    enum class ConsentStatus {
        ENABLED,
        DISABLED,
        UNKNOWN,
    }

    /**
     * PIANO picks one of two fixed ID strings by BuildConfig.isProduction, while APPS_FLYER reads
     * its key directly from BuildConfig.
     */
    fun getVendorId() = when(this) {
        PIANO -> if (BuildConfig.isProduction) "DIDOMI_PIANO_VENDOR_ID_PRODUCTION" else "DIDOMI_PIANO_VENDOR_ID_INTEGRATION"
        APPS_FLYER -> BuildConfig.appsFlyerDidomiApiKey
    }
}
