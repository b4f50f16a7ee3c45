/*
 * Exposes the installed app's version name and version code, read from the package manager using
 * the context from AppContext.
 */
package com.fenroren.android.njupop.settings.appinfo

import android.content.Context
import android.content.pm.PackageInfo
import com.fenroren.android.njupop.utils.AppContext

object AppInfo {
    val versionName: String
        get() = packageInfo.versionName ?: "unknown"

    val versionCode: Int
        get() = packageInfo.versionCode

    /**
     * Not cached, so every property read queries the package manager again.
     */
    private val packageInfo: PackageInfo
        get() = context.packageManager.getPackageInfo(context.packageName, 0)

    private val context: Context
        get() = AppContext.get()
}
