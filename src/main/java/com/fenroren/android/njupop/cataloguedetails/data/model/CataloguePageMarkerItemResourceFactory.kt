/*
 * Builds CataloguePageMarkerItemResource instances from parsed JSON:API parts for the shared
 * factory mechanism.
 */
package com.fenroren.android.njupop.cataloguedetails.data.model

import com.fenroren.android.njupop.network.json.JsonApiFactoryProvider
import com.fenroren.android.njupop.network.json.JsonApiNoMeta
import com.fenroren.android.njupop.network.json.JsonApiNoRelationships

object CataloguePageMarkerItemResourceFactory :
    JsonApiFactoryProvider<
            CataloguePageMarkerItemAttributes,
            JsonApiNoRelationships,
            JsonApiNoMeta,
            CataloguePageMarkerItemResource
            > {
    override fun create(
        id: String,
        type: String,
        attributes: CataloguePageMarkerItemAttributes?,
        relationships: JsonApiNoRelationships?,
        meta: JsonApiNoMeta?
    ): CataloguePageMarkerItemResource {
        // Relationships and meta are dropped here, and the resource's defaults leave them and
        // links null.
        return CataloguePageMarkerItemResource(id, type, attributes)
    }
}
