/*
 * Contract for reporting an error message as plain text.
 */
package com.fenroren.android.njupop.utils

interface ErrorLogger {
    fun log(message: String)
}
