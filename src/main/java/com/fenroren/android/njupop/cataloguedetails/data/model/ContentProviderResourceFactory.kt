/*
 * Builds ContentProviderResource instances for the JSON:API parsing layer from an id, a type and
 * the parsed parts of a resource.
 */
package com.fenroren.android.njupop.cataloguedetails.data.model

import com.fenroren.android.njupop.network.json.JsonApiFactoryProvider
import com.fenroren.android.njupop.network.json.JsonApiNoAttributes
import com.fenroren.android.njupop.network.json.JsonApiNoMeta
import com.fenroren.android.njupop.network.json.JsonApiNoRelationships

object ContentProviderResourceFactory : JsonApiFactoryProvider<
        JsonApiNoAttributes,
        JsonApiNoRelationships,
        JsonApiNoMeta,
        ContentProviderResource
        > {
    // Attributes, relationships and meta are dropped, so the resource keeps its null defaults;
    // links are never passed in.
    override fun create(
        id: String,
        type: String,
        attributes: JsonApiNoAttributes?,
        relationships: JsonApiNoRelationships?,
        meta: JsonApiNoMeta?
    ) = ContentProviderResource(id, type)
}
