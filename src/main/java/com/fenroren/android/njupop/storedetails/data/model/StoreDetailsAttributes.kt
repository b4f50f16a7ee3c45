/*
 * Holds one store's attributes decoded with kotlinx.serialization, mapping snake_case JSON keys
 * onto Kotlin properties; every field defaults to null, so absent keys decode without error.
 */
package com.fenroren.android.njupop.storedetails.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The open key is decoded as an Int, not a Boolean, and exposed as isOpen; working_hours decodes
 * into a list of WorkingHoursAttributes.
 */
@Serializable
data class StoreDetailsAttributes(
    val name: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val city: String? = null,
    @SerialName("postal_code") val postalCode: String? = null,
    val street: String? = null,
    @SerialName("offers_count") val offersCount: Int? = null,
    @SerialName("catalogues_count") val cataloguesCount: Int? = null,
    @SerialName("open") val isOpen: Int? = null,
    @SerialName("working_hours") val workingHours: List<WorkingHoursAttributes>? = null,
    @SerialName("external_url") val externalUrl: String? = null
)
