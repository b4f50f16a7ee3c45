/*
 * Fetches auto-suggestions by first resolving the device coordinate, then querying the repository
 * with the term and that latitude and longitude.
 */
package com.fenroren.android.njupop.search.autosuggestion.domain.usecase

import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.search.autosuggestion.domain.AutoSuggestionRepository
import com.fenroren.android.njupop.search.autosuggestion.domain.model.AutoSuggestion
import com.fenroren.android.njupop.utils.BaseSuspendUseCaseWithParams

import io.github.aakira.napier.Napier

class GetAutoSuggestionsUseCase(
    private val autoSuggestionRepository: AutoSuggestionRepository,
    private val getLocationCoordinateUseCase: GetLocationCoordinateUseCase
) : BaseSuspendUseCaseWithParams<GetAutoSuggestionsUseCase.Params, ApiResult<DomainDataWrapper<AutoSuggestion>>> {
    override suspend fun execute(params: Params): ApiResult<DomainDataWrapper<AutoSuggestion>> {
        // Without a known location the result stays an empty failure
        var result: ApiResult<DomainDataWrapper<AutoSuggestion>> = ApiResult.Failure(emptyList())
        // The coordinate lookup runs before any repository call; a null coordinate skips the
        // request entirely.
        val coordinate = getLocationCoordinateUseCase.execute()
        // The elvis branch logs only when coordinate is null; after the repository call, let
        // returns a non-null Unit, so nothing is logged.
        coordinate?.let {
            result = autoSuggestionRepository.getAutoSuggestions(
                params.term,
                it.latitude,
                it.longitude
            )
        } ?: Napier.e("Can't fetch auto-suggestions, location is null")
        return result
    }

    /**
     * Carries only the search term; the coordinates come from the location use case rather than
     * from the caller.
     */
    data class Params(val term: String)
}
