/*
 * Supplies the Android Platform instance through a top-level factory function.
 */
package com.fenroren.android.njupop

fun getPlatform(): Platform = AndroidPlatform()
