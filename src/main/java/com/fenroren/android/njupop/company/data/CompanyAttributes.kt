/*
 * Serializable data holding one name string; decoding fails when the name is absent.
 */
package com.fenroren.android.njupop.company.data

import kotlinx.serialization.Serializable

@Serializable
data class CompanyAttributes(
    val name: String,
)
