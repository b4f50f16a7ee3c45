/*
 * Serializable image record with a required id and two optional URLs that default to null when
 * omitted.
 */
package com.fenroren.android.njupop.image.domain

import kotlinx.serialization.Serializable

@Serializable
data class Image(
    val id: String,

    val thumbnailUrl: String? = null,

    val originalUrl: String? = null,
)
