/*
 * Holds one log entry as a serializable JSON:API resource with an id, a type and optional
 * attributes. asDomain copies it into a domain Log.
 */
package com.fenroren.android.njupop.logs.data.model

import com.fenroren.android.njupop.logs.domain.model.Log
import com.fenroren.android.njupop.network.json.JsonApiInclude
import com.fenroren.android.njupop.network.json.JsonApiLinks
import com.fenroren.android.njupop.network.json.JsonApiNoMeta
import com.fenroren.android.njupop.network.json.JsonApiNoRelationships
import com.fenroren.android.njupop.network.json.JsonApiResource
import kotlinx.serialization.Serializable

@Serializable
class LogResource(
    override val id: String,
    override val type: String,
    override val attributes: LogAttributes?,
    override val relationships: JsonApiNoRelationships? = null,
    override val meta: JsonApiNoMeta? = null,
    override val links: JsonApiLinks? = null
) : JsonApiResource<LogAttributes, JsonApiNoRelationships, JsonApiNoMeta, JsonApiLinks, Log> {
    /**
     * The include map is not read. The id is always copied. Every other field becomes null when
     * attributes is null.
     */
    override fun asDomain(include: Map<String, JsonApiInclude>?) = Log(
        id = id,
        clickType = attributes?.clickType,
        companyId = attributes?.companyId,
        contentId = attributes?.contentId,
        contentType = attributes?.contentType,
        hash = attributes?.hash,
        latitude = attributes?.latitude,
        longitude = attributes?.longitude,
        storeId = attributes?.storeId,
        timestamp = attributes?.timestamp,
    )
}
