/*
 * Maps each search-result category to the string the API uses for it.
 */
package com.fenroren.android.njupop.search.searchresult.domain.model

@Suppress("EnumEntryName", "EnumNaming")
enum class SearchResultType(val apiName: String) {
    STORE("stores"),
    CATALOGUE("catalogues"),
    OFFER("offers")
    ;

    companion object {
        /**
         * Matches case-insensitively, so "Stores" yields STORE; an unmatched value throws
         * IllegalArgumentException rather than returning null.
         */
        fun fromApiValue(value: String): SearchResultType {
            return entries.firstOrNull{ it.apiName.equals(value, ignoreCase = true) }
                ?: throw IllegalArgumentException("Invalid enum value name: $value")
        }
    }
}
