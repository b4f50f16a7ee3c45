/*
 * Maps a device's company and catalogue subscriptions to two optional many-relationships under the
 * JSON keys device_companies and device_companies_catalogues.
 */
package com.fenroren.android.njupop.notification.data

import com.fenroren.android.njupop.network.json.ManyRelationship
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so decoding still succeeds when either key is missing from the
 * JSON.
 */
@Serializable
data class DeviceSubscriptionsRelationship(
    @SerialName("device_companies")
    val deviceCompany: ManyRelationship? = null,
    @SerialName("device_companies_catalogues")
    val deviceCatalogues: ManyRelationship? = null,
)
