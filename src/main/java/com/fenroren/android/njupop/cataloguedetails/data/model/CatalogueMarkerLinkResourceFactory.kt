/*
 * Lets the generic JSON:API code build CatalogueMarkerLinkResource instances through the
 * JsonApiFactoryProvider contract.
 */
package com.fenroren.android.njupop.cataloguedetails.data.model

import com.fenroren.android.njupop.network.json.JsonApiFactoryProvider
import com.fenroren.android.njupop.network.json.JsonApiNoMeta
import com.fenroren.android.njupop.network.json.JsonApiNoRelationships

object CatalogueMarkerLinkResourceFactory : JsonApiFactoryProvider<CatalogueMarkerLinkAttributes,
        JsonApiNoRelationships, JsonApiNoMeta, CatalogueMarkerLinkResource> {
    /**
     * The relationships and meta arguments are dropped here, so every resource built this way
     * keeps the null defaults for them.
     */
    override fun create(
        id: String,
        type: String,
        attributes: CatalogueMarkerLinkAttributes?,
        relationships: JsonApiNoRelationships?,
        meta: JsonApiNoMeta?,
    ) = CatalogueMarkerLinkResource(id, type, attributes)
}
