/*
 * Describes one JSON:API resource for a catalogue marker link and maps it to the domain
 * CatalogueMarkerLink. Relationships, meta and links are typed with the JsonApiNo* types and
 * default to null, so only id, type and attributes have to be supplied.
 */
package com.fenroren.android.njupop.cataloguedetails.data.model

import com.fenroren.android.njupop.cataloguedetails.domain.model.CatalogueMarkerLink
import com.fenroren.android.njupop.network.json.JsonApiInclude
import com.fenroren.android.njupop.network.json.JsonApiNoLinks
import com.fenroren.android.njupop.network.json.JsonApiNoMeta
import com.fenroren.android.njupop.network.json.JsonApiNoRelationships
import com.fenroren.android.njupop.network.json.JsonApiResource
import kotlinx.serialization.Serializable

@Serializable
data class CatalogueMarkerLinkResource(
    override val id: String,
    override val type: String,
    override val attributes: CatalogueMarkerLinkAttributes?,
    override val relationships: JsonApiNoRelationships? = null,
    override val meta: JsonApiNoMeta? = null,
    override val links: JsonApiNoLinks? = null
) :
    JsonApiResource<CatalogueMarkerLinkAttributes, JsonApiNoRelationships,
            JsonApiNoMeta, JsonApiNoLinks, CatalogueMarkerLink> {
    /**
     * The include map is not read. Each field is copied straight from attributes, so when
     * attributes is null every field except id comes out null.
     */
    override fun asDomain(include: Map<String, JsonApiInclude>?): CatalogueMarkerLink =
        CatalogueMarkerLink(
            id = id,
            title = attributes?.title,
            actionType = attributes?.actionType,
            offerId = attributes?.offerId,
            offerTitle = attributes?.offerTitle,
            externalUrl = attributes?.externalUrl,
            shareUrl = attributes?.shareUrl,
            shoppingListItemId = attributes?.shoppingListItemId
        )
}
