/*
 * Deserializes a JSON:API resource of industry attributes with kotlinx.serialization and turns it
 * into a FilterChip; absent relationships, meta and links default to null.
 */
package com.fenroren.android.njupop.filters.data.model

import com.fenroren.android.njupop.filters.FilterChip
import com.fenroren.android.njupop.network.json.JsonApiInclude
import com.fenroren.android.njupop.network.json.JsonApiNoLinks
import com.fenroren.android.njupop.network.json.JsonApiNoMeta
import com.fenroren.android.njupop.network.json.JsonApiNoRelationships
import com.fenroren.android.njupop.network.json.JsonApiResource
import kotlinx.serialization.Serializable

@Serializable
data class IndustriesResource(
    override val id: String,
    override val type: String,
    override val attributes: IndustriesAttributes?,
    override val relationships: JsonApiNoRelationships? = null,
    override val meta: JsonApiNoMeta? = null,
    override val links: JsonApiNoLinks? = null
) : JsonApiResource<IndustriesAttributes, JsonApiNoRelationships, JsonApiNoMeta, JsonApiNoLinks, FilterChip> {
    /**
     * The include map is not read, and null attributes give a chip with a null title but the
     * resource id still set.
     */
    override fun asDomain(include: Map<String, JsonApiInclude>?): FilterChip = FilterChip(title = attributes?.name, id = id)
}
