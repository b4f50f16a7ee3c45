/*
 * Builds CompanyResource instances for the generic JSON:API factory contract. The meta argument is
 * accepted but not passed on, so created resources carry the default null meta and links.
 */
package com.fenroren.android.njupop.company.data

import com.fenroren.android.njupop.network.json.JsonApiFactoryProvider
import com.fenroren.android.njupop.network.json.JsonApiNoMeta

object CompanyResourceFactory : JsonApiFactoryProvider<
        CompanyAttributes,
        CompanyRelationships,
        JsonApiNoMeta,
        CompanyResource
        > {
    override fun create(
        id: String,
        type: String,
        attributes: CompanyAttributes?,
        relationships: CompanyRelationships?,
        meta: JsonApiNoMeta?
    ): CompanyResource = CompanyResource(
        id = id,
        type = type,
        attributes = attributes,
        relationships = relationships,
    )
}
