/*
 * Outcome of a location search: Success carries suggestions, Empty means no matches, Error means
 * the request failed.
 */
package com.fenroren.android.njupop.geolocations.domain.usecase

import com.fenroren.android.njupop.geolocations.domain.model.LocalitySuggestion

sealed class LocationSearchResult {
    /**
     * As built by GetLocationSearchUseCase, this list is never empty.
     */
    data class Success(val result: List<LocalitySuggestion>) : LocationSearchResult()
    data object Empty : LocationSearchResult()
    data object Error : LocationSearchResult()
}
