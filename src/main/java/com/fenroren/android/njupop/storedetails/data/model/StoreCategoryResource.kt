/*
 * Models a store category as a JSON:API resource read with kotlinx.serialization, and turns it
 * into the domain StoreCategory through asDomain. Relationships, meta and links use the no-op
 * JsonApi types and default to null.
 */
package com.fenroren.android.njupop.storedetails.data.model

import com.fenroren.android.njupop.network.json.JsonApiInclude
import com.fenroren.android.njupop.network.json.JsonApiNoLinks
import com.fenroren.android.njupop.network.json.JsonApiNoMeta
import com.fenroren.android.njupop.network.json.JsonApiNoRelationships
import com.fenroren.android.njupop.network.json.JsonApiResource
import com.fenroren.android.njupop.storedetails.domain.model.StoreCategory
import kotlinx.serialization.Serializable

@Serializable
data class StoreCategoryResource(
    override val id: String,
    override val type: String,
    override val attributes: StoreCategoryAttributes?,
    override val relationships: JsonApiNoRelationships? = null,
    override val meta: JsonApiNoMeta? = null,
    override val links: JsonApiNoLinks? = null,
) : JsonApiResource<StoreCategoryAttributes, JsonApiNoRelationships, JsonApiNoMeta, JsonApiNoLinks,
        StoreCategory> {

    /**
     * The include map goes unused. When attributes is null, name falls back to an empty string and
     * nodeLevel and parentId stay null, so id "7" with null attributes gives StoreCategory("7",
     * "", null, null).
     */
    override fun asDomain(include: Map<String, JsonApiInclude>?): StoreCategory {
        return StoreCategory(
            id = id,
            name = attributes?.name ?: "",
            nodeLevel = attributes?.nodeLevel,
            parentId = attributes?.parentId
        )
    }

}
