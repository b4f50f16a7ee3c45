package com.fenroren.android.njupop.notification

/**
 * The settings request takes its flags as these strings rather than booleans.
 */
private const val TRUE_VALUE = "1"

private const val FALSE_VALUE = "0"
