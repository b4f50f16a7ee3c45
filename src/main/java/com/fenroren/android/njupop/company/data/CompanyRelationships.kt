/*
 * Serializable data with an optional logo relationship that defaults to null when absent.
 */
package com.fenroren.android.njupop.company.data

import com.fenroren.android.njupop.network.json.SingleRelationship
import kotlinx.serialization.Serializable

@Serializable
data class CompanyRelationships(
    val logo: SingleRelationship? = null,
)
