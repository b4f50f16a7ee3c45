/*
 * Carries a store's attributes as decoded by kotlinx.serialization, mapping snake_case JSON keys
 * onto Kotlin property names.
 */
package com.fenroren.android.njupop.stores.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so absent keys still decode; the open key is read as an Int,
 * unlike the Boolean upsold.
 */
@Serializable
data class StoreAttributes(
    val name: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val city: String? = null,
    @SerialName("postal_code") val postalCode: String? = null,
    val street: String? = null,
    val distance: Int? = null,
    @SerialName("offers_count") val offersCount: Int? = null,
    @SerialName("catalogues_count") val cataloguesCount: Int? = null,
    @SerialName("open") val isOpen: Int? = null,
    @SerialName("upsold") val isUpsold: Boolean? = null,
    @SerialName("open_tab") val openTab: String? = null
)
