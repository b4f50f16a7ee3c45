/*
 * Produces lowercase hex SHA-1 digests. One of them is taken over a dot-joined record of ids,
 * timestamp, platform and click type.
 */
package com.fenroren.android.njupop.utils

import com.fenroren.android.njupop.network.BuildConfig

import io.ktor.util.sha1

object HashUtils {
    fun createSHA1(s: String): String {
        val digest = sha1(s.encodeToByteArray())
        return digest.joinToString("") { byte ->
            val unsigned = byte.toInt() and 0xFF
            unsigned.toString(16).padStart(2, '0')
        }
    }

    fun createMiHash(
        resourceId: Int,
        companyId: Int,
        storeId: Int,
        timestamp: String,
        clickType: Int
    ): String {
        // Any platform value other than android is hashed as ios.
        val platform = if (BuildConfig.devicePlatform == "android") "android" else "ios"
        val rawValue = "$resourceId.$companyId.$storeId.$timestamp.$platform.$clickType"
        return createSHA1(rawValue)
    }
}
