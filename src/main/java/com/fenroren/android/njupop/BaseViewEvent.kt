/*
 * Marker type that bounds which events a BaseViewModel may emit.
 */
package com.fenroren.android.njupop

interface BaseViewEvent
