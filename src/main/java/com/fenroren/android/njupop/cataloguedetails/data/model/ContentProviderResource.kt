/*
 * Maps a JSON:API resource that carries only an id and a type into a ContentProvider domain
 * object. Attributes, relationships, meta and links use the no-content types and default to null,
 * so id and type are the only data that reach the domain.
 */
package com.fenroren.android.njupop.cataloguedetails.data.model

import com.fenroren.android.njupop.network.json.JsonApiInclude
import com.fenroren.android.njupop.network.json.JsonApiNoAttributes
import com.fenroren.android.njupop.network.json.JsonApiNoLinks
import com.fenroren.android.njupop.network.json.JsonApiNoMeta
import com.fenroren.android.njupop.network.json.JsonApiNoRelationships
import com.fenroren.android.njupop.network.json.JsonApiResource

data class ContentProviderResource(
    override val id: String,
    override val type: String,
    override val attributes: JsonApiNoAttributes? = null,
    override val relationships: JsonApiNoRelationships? = null,
    override val meta: JsonApiNoMeta? = null,
    override val links: JsonApiNoLinks? = null
) : JsonApiResource<
        JsonApiNoAttributes,
        JsonApiNoRelationships,
        JsonApiNoMeta,
        JsonApiNoLinks,
        ContentProvider
        > {
    // The include map is ignored, and id and type are copied over unchanged.
    override fun asDomain(include: Map<String, JsonApiInclude>?) = ContentProvider(
        id = id,
        type = type
    )
}
