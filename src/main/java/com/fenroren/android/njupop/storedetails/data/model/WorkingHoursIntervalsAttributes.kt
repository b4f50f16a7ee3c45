/*
 * Holds one start and end pair as unparsed strings, each null when absent.
 */
package com.fenroren.android.njupop.storedetails.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WorkingHoursIntervalsAttributes(
    val start: String? = null,
    val end: String? = null
)
