/*
 * Builds AutoSuggestionResource instances through the generic JsonApiFactoryProvider interface,
 * keyed to autosuggestion attributes.
 */
package com.fenroren.android.njupop.search.autosuggestion.data.model

import com.fenroren.android.njupop.network.json.JsonApiFactoryProvider
import com.fenroren.android.njupop.network.json.JsonApiNoMeta
import com.fenroren.android.njupop.network.json.JsonApiNoRelationships

internal object AutoSuggestionResourceFactory : JsonApiFactoryProvider<
    AutoSuggestionAttributes,
    JsonApiNoRelationships,
    JsonApiNoMeta,
    AutoSuggestionResource,
> {
    /**
     * Drops the relationships and meta it receives and has no links parameter. The built resource
     * therefore always holds null for all three.
     */
    override fun create(
        id: String,
        type: String,
        attributes: AutoSuggestionAttributes?,
        relationships: JsonApiNoRelationships?,
        meta: JsonApiNoMeta?,
    ) = AutoSuggestionResource(
        id = id,
        type = type,
        attributes = attributes,
    )
}
