/*
 * Pairs a day label with its time text, both kept as plain strings.
 */
package com.fenroren.android.njupop.storedetails.domain.model

data class WorkingHours(
    val day: String,
    val time: String
)
