/*
 * Plain holder pairing a company id with its type; either may be null.
 */
package com.fenroren.android.njupop.notification.data

data class Company(val id: String?,
                   val type: String?)
