/*
 * Builds CataloguePageResource instances from separately decoded JSON:API parts, as required by
 * the JsonApiFactoryProvider contract used by generic decoding code.
 */
package com.fenroren.android.njupop.cataloguedetails.data.model

import com.fenroren.android.njupop.network.json.JsonApiFactoryProvider
import com.fenroren.android.njupop.network.json.JsonApiNoAttributes
import com.fenroren.android.njupop.network.json.JsonApiNoMeta

object CataloguePageResourceFactory:
    JsonApiFactoryProvider<
        JsonApiNoAttributes,
        CataloguePageRelationships,
        JsonApiNoMeta,
        CataloguePageResource
    >
{
    override fun create(
        id: String,
        type: String,
        attributes: JsonApiNoAttributes?,
        relationships: CataloguePageRelationships?,
        meta: JsonApiNoMeta?
    ): CataloguePageResource {
        // The links field has no matching parameter, so it always falls back to its default of
        // null.
        return CataloguePageResource(
            id = id,
            type = type,
            attributes = attributes,
            relationships = relationships,
        )
    }
}
