/*
 * Reports the running platform as "Android" followed by the device's SDK level number.
 */
package com.fenroren.android.njupop

import android.os.Build

class AndroidPlatform : Platform {
    override fun getName(): String = "Android ${Build.VERSION.SDK_INT}"
}
