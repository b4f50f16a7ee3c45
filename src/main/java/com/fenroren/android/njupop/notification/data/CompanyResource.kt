/*
 * Serializable company resource whose attribute, relationship, meta and link slots use the
 * JsonApiNo types, and which asDomain reduces to a Company built from only its id and type.
 */
package com.fenroren.android.njupop.notification.data

import com.fenroren.android.njupop.network.json.JsonApiInclude
import com.fenroren.android.njupop.network.json.JsonApiNoAttributes
import com.fenroren.android.njupop.network.json.JsonApiNoLinks
import com.fenroren.android.njupop.network.json.JsonApiNoMeta
import com.fenroren.android.njupop.network.json.JsonApiNoRelationships
import com.fenroren.android.njupop.network.json.JsonApiResource
import kotlinx.serialization.Serializable

@Serializable
data class CompanyResource(
    override val id: String,
    override val type: String,
    override val attributes: JsonApiNoAttributes?,
    override val relationships: JsonApiNoRelationships? = null,
    override val meta: JsonApiNoMeta? = null,
    override val links: JsonApiNoLinks? = null
) : JsonApiResource<JsonApiNoAttributes, JsonApiNoRelationships, JsonApiNoMeta, JsonApiNoLinks, Company>
{
    /**
     * The include map is never read, so a null or empty map gives the same Company; the non-null
     * id and type land in Company's nullable fields.
     */
    override fun asDomain(include: Map<String, JsonApiInclude>?): Company {
        return Company(
            id = id,
            type = type
        )
    }
}
