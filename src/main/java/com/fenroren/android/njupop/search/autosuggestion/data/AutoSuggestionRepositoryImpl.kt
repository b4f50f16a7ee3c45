/*
 * Converts the API's auto-suggestion response into domain suggestions and passes failures through
 * with their errors. On success, included resources are gathered into a map using each one's
 * identifier, and each data item is converted against that map. Items that convert to null are
 * dropped, and meta and links are copied into the wrapper unchanged.
 */
package com.fenroren.android.njupop.search.autosuggestion.data

import com.fenroren.android.njupop.network.data.ApiService
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.search.autosuggestion.domain.AutoSuggestionRepository
import com.fenroren.android.njupop.search.autosuggestion.domain.model.AutoSuggestion
import com.fenroren.android.njupop.utils.getIdentifiableMap

class AutoSuggestionRepositoryImpl(
    private val apiService: ApiService,
) : AutoSuggestionRepository {

    override suspend fun getAutoSuggestions(
        term: String,
        latitude: Double,
        longitude: Double
    ): ApiResult<DomainDataWrapper<AutoSuggestion>> =
        when (val response = apiService.getAutoSuggestions(term, latitude, longitude)) {
            is ApiResult.Failure -> ApiResult.Failure(response.errors)
            is ApiResult.Success -> {
                val body = response.success
                // Null when the response has no included section, so every item then takes the
                // empty-map path below.
                val includedMap = body.included?.getIdentifiableMap { it.identifier }
                // Fall back to an empty include map when none exists or the mapping with it yields nothing
                val data = body.data?.mapNotNull {
                    includedMap?.let { map -> it.asDomain(map) } ?: it.asDomain(emptyMap())
                } ?: emptyList()
                ApiResult.Success(DomainDataWrapper(body.meta, body.links, data))
            }
        }
}
