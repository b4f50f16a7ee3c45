/*
 * Models a store search result, its type defaulting to STORE, with every descriptive field
 * nullable.
 */
package com.fenroren.android.njupop.search.searchresult.domain.model

data class SearchStore(
    override val id: String,
    override val type: SearchResultType = SearchResultType.STORE,

    val name: String?,
    val distanceLabel: String?,
    val workingHours: String?,
    val address: String?,
) : SearchResult
