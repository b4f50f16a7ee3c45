/*
 * Holds the separator DeeplinkHandlerImpl splits deeplink paths on to take their trailing id.
 */
@file:JvmName("DeeplinkHandlerImplKt")

package com.fenroren.android.njupop.deeplink

const val DELIMITER = "-"
