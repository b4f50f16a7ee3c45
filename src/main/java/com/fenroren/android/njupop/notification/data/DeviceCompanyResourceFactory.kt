/*
 * Supplies the JSON:API parsing layer with a way to build DeviceCompaniesResource from the id,
 * type, attributes, relationships and meta it has parsed.
 */
package com.fenroren.android.njupop.notification.data

import com.fenroren.android.njupop.network.json.JsonApiFactoryProvider
import com.fenroren.android.njupop.network.json.JsonApiNoAttributes
import com.fenroren.android.njupop.network.json.JsonApiNoMeta

object DeviceCompanyResourceFactory : JsonApiFactoryProvider<JsonApiNoAttributes, DeviceCompaniesRelationship, JsonApiNoMeta, DeviceCompaniesResource> {

    override fun create(
        id: String,
        type: String,
        attributes: JsonApiNoAttributes?,
        relationships: DeviceCompaniesRelationship?,
        meta: JsonApiNoMeta?
    ): DeviceCompaniesResource {
        // The meta argument is not forwarded, so the resource's meta and links take their null
        // defaults.
        return DeviceCompaniesResource(
            id, type, attributes, relationships
        )
    }
}
