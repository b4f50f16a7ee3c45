/*
 * Holds the optional fields of one log entry for kotlinx.serialization, mapping snake_case keys
 * such as click_type and store_id onto Kotlin properties.
 */
package com.fenroren.android.njupop.logs.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so input missing any key still decodes.
 */
@Serializable
data class LogAttributes(
    @SerialName("click_type")
    val clickType: Int? = null,
    @SerialName("company_id")
    val companyId: Int? = null,
    @SerialName("content_id")
    val contentId: Int? = null,
    @SerialName("content_type")
    val contentType: String? = null,
    val hash: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    @SerialName("store_id")
    val storeId: Int? = null,
    val timestamp: String? = null,
)
