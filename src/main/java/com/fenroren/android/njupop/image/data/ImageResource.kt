/*
 * Turns one JSON:API image resource, read through kotlinx.serialization, into the domain Image,
 * keeping its id and taking the thumbnail and original URLs from its attributes.
 */
package com.fenroren.android.njupop.image.data

import com.fenroren.android.njupop.image.domain.Image
import com.fenroren.android.njupop.network.json.JsonApiInclude
import com.fenroren.android.njupop.network.json.JsonApiNoLinks
import com.fenroren.android.njupop.network.json.JsonApiNoMeta
import com.fenroren.android.njupop.network.json.JsonApiNoRelationships
import com.fenroren.android.njupop.network.json.JsonApiResource
import kotlinx.serialization.Serializable

/**
 * Relationships, meta and links default to null, so a payload without those members still
 * deserializes.
 */
@Serializable
data class ImageResource(
    override val id: String,
    override val type: String,
    override val attributes: ImageAttributes?,
    override val relationships: JsonApiNoRelationships? = null,
    override val meta: JsonApiNoMeta? = null,
    override val links: JsonApiNoLinks? = null
) :
    JsonApiResource<ImageAttributes, JsonApiNoRelationships, JsonApiNoMeta, JsonApiNoLinks, Image> {

    /**
     * The include map is never read. When attributes is null, both URLs come out null while the id
     * is still kept.
     */
    override fun asDomain(include: Map<String, JsonApiInclude>?): Image {
        return Image(
            id = id,
            thumbnailUrl = attributes?.thumbnail,
            originalUrl = attributes?.original
        )
    }
}
