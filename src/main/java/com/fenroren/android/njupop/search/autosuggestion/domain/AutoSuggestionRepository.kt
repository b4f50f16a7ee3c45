/*
 * Declares the data source contract for fetching auto-suggestions for a search term near a
 * coordinate, returning an ApiResult wrapping domain suggestions.
 */
package com.fenroren.android.njupop.search.autosuggestion.domain

import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.search.autosuggestion.domain.model.AutoSuggestion

interface AutoSuggestionRepository {
    suspend fun getAutoSuggestions(
        term: String,
        latitude: Double,
        longitude: Double
    ): ApiResult<DomainDataWrapper<AutoSuggestion>>
}
