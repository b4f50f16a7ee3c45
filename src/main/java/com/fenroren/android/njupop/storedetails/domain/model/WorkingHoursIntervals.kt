/*
 * Start and end are optional strings defaulting to null, so both may be omitted.
 */
package com.fenroren.android.njupop.storedetails.domain.model

data class WorkingHoursIntervals(
    val start: String? = null,
    val end: String? = null
)
