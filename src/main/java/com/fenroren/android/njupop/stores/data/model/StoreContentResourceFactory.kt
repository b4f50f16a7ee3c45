/*
 * Supplies a JsonApiFactoryProvider that turns decoded id, type, attributes and relationships into
 * a StoreContentResource.
 */
package com.fenroren.android.njupop.stores.data.model

import com.fenroren.android.njupop.network.json.JsonApiFactoryProvider
import com.fenroren.android.njupop.network.json.JsonApiNoMeta

object StoreContentResourceFactory
    : JsonApiFactoryProvider<StoreContentAttributes, StoreContentRelationships, JsonApiNoMeta, StoreContentResource> {
    override fun create(
        id: String,
        type: String,
        attributes: StoreContentAttributes?,
        relationships: StoreContentRelationships?,
        meta: JsonApiNoMeta?,
    ): StoreContentResource {
        // The meta argument is not forwarded, so the resource's meta and links keep their null
        // defaults.
        return StoreContentResource(
            id = id, type = type,
            attributes = attributes,
            relationships = relationships,
        )
    }
}
