/*
 * Holds a store category's name, level and parent id, decoded from snake_case JSON keys.
 */
package com.fenroren.android.njupop.storedetails.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys decode without error.
 */
@Serializable
data class StoreCategoryAttributes(
    val name: String? = null,
    @SerialName("node_level") val nodeLevel: Int? = null,
    @SerialName("parent_id") val parentId: Int? = null
)
