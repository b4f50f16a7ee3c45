/*
 * Serializable attributes holding a single nullable name.
 */
package com.fenroren.android.njupop.filters.data.model

import kotlinx.serialization.Serializable

@Serializable
data class IndustriesAttributes(
    val name: String?,
)
