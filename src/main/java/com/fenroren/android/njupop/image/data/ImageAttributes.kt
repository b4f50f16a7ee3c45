/*
 * A pair of image strings, thumbnail and original, that kotlinx.serialization can encode and
 * decode through the generated serializer.
 */
package com.fenroren.android.njupop.image.data

import kotlinx.serialization.Serializable

@Serializable
data class ImageAttributes(
    val thumbnail: String,
    val original: String
)
