/*
 * Builds CompanyResource instances for the JsonApiFactoryProvider create hook from an id, a type
 * and attributes.
 */
package com.fenroren.android.njupop.notification.data

import com.fenroren.android.njupop.network.json.JsonApiFactoryProvider
import com.fenroren.android.njupop.network.json.JsonApiNoAttributes
import com.fenroren.android.njupop.network.json.JsonApiNoMeta
import com.fenroren.android.njupop.network.json.JsonApiNoRelationships

object CompanyResourceFactory :
    JsonApiFactoryProvider<JsonApiNoAttributes, JsonApiNoRelationships, JsonApiNoMeta, CompanyResource>
{
    override fun create(
        id: String,
        type: String,
        attributes: JsonApiNoAttributes?,
        relationships: JsonApiNoRelationships?,
        meta: JsonApiNoMeta?
    ): CompanyResource
    {
        // Only id, type and attributes are passed on, so the relationships and meta given here are
        // dropped and the resource's relationships, meta and links take their null defaults.
        return CompanyResource(id, type, attributes)
    }
}
