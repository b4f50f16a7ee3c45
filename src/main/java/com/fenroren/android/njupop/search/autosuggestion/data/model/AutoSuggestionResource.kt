/*
 * Represents one autosuggestion entry in JSON:API shape and maps it to the domain AutoSuggestion.
 * kotlinx.serialization reads the entry's id, type and optional attributes. The relationships,
 * meta and links slots default to null when the payload omits them.
 */
package com.fenroren.android.njupop.search.autosuggestion.data.model

import com.fenroren.android.njupop.network.json.JsonApiInclude
import com.fenroren.android.njupop.network.json.JsonApiNoLinks
import com.fenroren.android.njupop.network.json.JsonApiNoMeta
import com.fenroren.android.njupop.network.json.JsonApiNoRelationships
import com.fenroren.android.njupop.network.json.JsonApiResource
import com.fenroren.android.njupop.search.autosuggestion.domain.model.AutoSuggestion
import kotlinx.serialization.Serializable

@Serializable
data class AutoSuggestionResource(
    override val id: String,
    override val type: String,
    override val attributes: AutoSuggestionAttributes?,
    override val relationships: JsonApiNoRelationships? = null,
    override val meta: JsonApiNoMeta? = null,
    override val links: JsonApiNoLinks? = null,
) : JsonApiResource<AutoSuggestionAttributes, JsonApiNoRelationships, JsonApiNoMeta, JsonApiNoLinks, AutoSuggestion> {
    /**
     * Ignores the include map. When attributes is null, the result keeps only the id, and label,
     * description and suggestionType are all null.
     */
    override fun asDomain(include: Map<String, JsonApiInclude>?): AutoSuggestion {
        return AutoSuggestion(
            id = id,
            label = attributes?.label,
            description = attributes?.description,
            suggestionType = attributes?.suggestionType,

        )
    }
}
