/*
 * Reports error messages by printing them to standard output.
 */
package com.fenroren.android.njupop.utils

class ErrorLoggerImpl : ErrorLogger {
    override fun log(message: String) {
        println(message)
    }
}
