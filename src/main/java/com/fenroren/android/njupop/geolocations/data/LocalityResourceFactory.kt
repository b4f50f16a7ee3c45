/*
 * Builds LocalityResource instances for generic JSON:API parsing code that calls create through
 * the JsonApiFactoryProvider interface.
 */
package com.fenroren.android.njupop.geolocations.data

import com.fenroren.android.njupop.network.json.JsonApiFactoryProvider
import com.fenroren.android.njupop.network.json.JsonApiNoMeta
import com.fenroren.android.njupop.network.json.JsonApiNoRelationships

object LocalityResourceFactory :
    JsonApiFactoryProvider<LocalityAttributes, JsonApiNoRelationships, JsonApiNoMeta, LocalityResource> {
    override fun create(
        id: String,
        type: String,
        attributes: LocalityAttributes?,
        relationships: JsonApiNoRelationships?,
        meta: JsonApiNoMeta?
    ): LocalityResource {
        // The relationships and meta arguments are dropped, so the resource keeps its null
        // defaults for them and for links.
        return LocalityResource(id, type, attributes)
    }
}
