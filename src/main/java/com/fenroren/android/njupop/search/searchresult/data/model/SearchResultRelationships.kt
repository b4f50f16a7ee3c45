/*
 * Serializable relationships of a search result: the main_image and company links, each of which
 * defaults to null when the JSON lacks it.
 */
package com.fenroren.android.njupop.search.searchresult.data.model

import com.fenroren.android.njupop.network.json.SingleRelationship
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchResultRelationships(
    @SerialName("main_image")
    val mainImage: SingleRelationship? = null,
    val company: SingleRelationship? = null,
)
