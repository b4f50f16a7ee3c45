/*
 * Builds ImageResource values from the separate parts of a JSON:API resource, to serve as the
 * JsonApiFactoryProvider for images.
 */
package com.fenroren.android.njupop.image.data

import com.fenroren.android.njupop.network.json.JsonApiFactoryProvider
import com.fenroren.android.njupop.network.json.JsonApiNoMeta
import com.fenroren.android.njupop.network.json.JsonApiNoRelationships

object ImageResourceFactory : JsonApiFactoryProvider<ImageAttributes, JsonApiNoRelationships, JsonApiNoMeta, ImageResource> {

    override fun create(
        id: String,
        type: String,
        attributes: ImageAttributes?,
        relationships: JsonApiNoRelationships?,
        meta: JsonApiNoMeta?
    ): ImageResource {
        // The relationships and meta passed in are dropped, so the result keeps its null defaults
        // for them and for links.
        return ImageResource(
            id = id,
            type = type,
            attributes = attributes
        )
    }
}
