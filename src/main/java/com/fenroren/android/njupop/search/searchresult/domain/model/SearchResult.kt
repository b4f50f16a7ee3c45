/*
 * Common shape of any search hit: an identifier and its category.
 */
package com.fenroren.android.njupop.search.searchresult.domain.model

interface SearchResult {
    val id: String
    val type: SearchResultType
}
