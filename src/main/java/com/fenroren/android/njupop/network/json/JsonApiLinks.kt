package com.fenroren.android.njupop.network.json

import kotlinx.serialization.Serializable

/**
 * Pagination links; next is the absolute URL of the following page, or null on the last page.
 */
@Serializable
data class JsonApiLinks(
    val next: String? = null
)
