/*
 * Holds global Piano settings: a mutable enabled flag, a site ID chosen by
 * BuildConfig.isProduction on every read, and a fixed collection domain.
 */
package com.fenroren.android.njupop.utils.tracking.piano

import com.fenroren.android.njupop.network.BuildConfig

object Piano {
    var enabled = true

    val siteID: Int
        get() {
            return if (BuildConfig.isProduction) {
                // PRODUCTION
                578984
            } else {
                578985
            }
        }
    val collectDomain: String
        get() {
            return "logs128.xiti.com"
        }
}
