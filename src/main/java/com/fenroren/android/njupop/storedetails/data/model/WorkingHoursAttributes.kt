/*
 * Decodes one working-hours entry with kotlinx.serialization, where any absent JSON key becomes
 * null.
 */
package com.fenroren.android.njupop.storedetails.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WorkingHoursAttributes(
    val name: String? = null,
    val timestamp: String? = null,
    val intervals: List<WorkingHoursIntervalsAttributes>? = null,
    @SerialName("closed") val isClosed: Int? = null,
)
