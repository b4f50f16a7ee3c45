/*
 * Represents a catalogue entry among search results, with optional display and validity data.
 */
package com.fenroren.android.njupop.search.searchresult.domain.model

import com.fenroren.android.njupop.image.domain.Image

/**
 * Type defaults to CATALOGUE, and all other fields except id are nullable.
 */
data class SearchCatalogue(
    override val id: String,
    override val type: SearchResultType = SearchResultType.CATALOGUE,
    val title: String?,
    val imageData: Image?,
    val validFrom: String?,
    val validUntil: String?,
    val validForever: Boolean?,
    val pageCount: Int?,
    val discountPercent: String?
) : SearchResult
