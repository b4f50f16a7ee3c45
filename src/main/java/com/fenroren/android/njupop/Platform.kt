/*
 * Declares the interface that reports the current platform's name.
 */
package com.fenroren.android.njupop

interface Platform {
    fun getName(): String
}
