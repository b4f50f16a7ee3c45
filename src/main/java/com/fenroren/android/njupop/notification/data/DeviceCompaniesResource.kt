/*
 * Turns a JSON:API resource linking a device to a company into a DeviceCompanies domain value.
 * asDomain reads the company identifier from the relationships, then looks it up in the include
 * map. If an entry is found, it re-decodes that entry's attributes, relationships and meta into
 * the placeholder types, builds a company resource through CompanyResourceFactory, and converts it
 * to domain. Only that company's id is kept in the result.
 */
package com.fenroren.android.njupop.notification.data

import com.fenroren.android.njupop.network.json.JsonApiInclude
import com.fenroren.android.njupop.network.json.JsonApiNoAttributes
import com.fenroren.android.njupop.network.json.JsonApiNoLinks
import com.fenroren.android.njupop.network.json.JsonApiNoMeta
import com.fenroren.android.njupop.network.json.JsonApiNoRelationships
import com.fenroren.android.njupop.network.json.JsonApiResource
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement

@Serializable
data class DeviceCompaniesResource(
    override val id: String,
    override val type: String,
    override val attributes: JsonApiNoAttributes?,
    override val relationships: DeviceCompaniesRelationship?,
    override val meta: JsonApiNoMeta? = null,
    override val links: JsonApiNoLinks? = null
) : JsonApiResource<JsonApiNoAttributes, DeviceCompaniesRelationship, JsonApiNoMeta, JsonApiNoLinks, DeviceCompanies> {

    override fun asDomain(include: Map<String, JsonApiInclude>?): DeviceCompanies {
        // Resolve the related company from the included resources, if present
        val companyIdentifier = relationships?.company?.data?.identifier
        val company = if (companyIdentifier != null && include != null) {
            include[companyIdentifier]?.let { value ->
                val json = Json { ignoreUnknownKeys = true }
                val attributes = value.attributes?.let {
                    json.decodeFromJsonElement<JsonApiNoAttributes>(it)
                }
                val relationships = value.relationships?.let {
                    json.decodeFromJsonElement<JsonApiNoRelationships>(it)
                }
                // Meta is first encoded to a JsonElement so it can pass through the same
                // element-decoding path as attributes and relationships.
                val meta = value.meta?.let {
                    json.encodeToJsonElement(it).let { element ->
                        json.decodeFromJsonElement<JsonApiNoMeta>(element)
                    }
                }
                // create can return null, which leaves company null. The same include map is
                // passed on so the company's own links can resolve.
                CompanyResourceFactory.create(value.id, value.type, attributes, relationships, meta)?.asDomain(include)
            }
        } else null
        // The company id is null when the relationship, the include map, the included entry or the
        // factory result is missing.
        return DeviceCompanies(id, type, company?.id)
    }
}
