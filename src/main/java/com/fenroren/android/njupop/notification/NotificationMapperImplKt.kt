/*
 * String flags used when building the device settings request.
 */
package com.fenroren.android.njupop.notification

internal const val TRUE_VALUE = "1"

internal const val FALSE_VALUE = "0"
