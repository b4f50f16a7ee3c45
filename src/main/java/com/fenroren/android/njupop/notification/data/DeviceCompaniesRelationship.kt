/*
 * Serializable holder for one optional company relationship, which defaults to null.
 */
package com.fenroren.android.njupop.notification.data

import com.fenroren.android.njupop.network.json.SingleRelationship
import kotlinx.serialization.Serializable

/**
 * The null default lets input without a company key still decode.
 */
@Serializable
data class DeviceCompaniesRelationship(
    val company: SingleRelationship? = null
)
