/*
 * Result type of GetLocationReverseUseCase; Success wraps the Coordinate built for the requested
 * position.
 */
package com.fenroren.android.njupop.geolocations.domain.usecase

import com.fenroren.android.njupop.geolocations.domain.model.Coordinate

sealed class GetLocationReverseResult {
    data class Success(val coordinate: Coordinate) : GetLocationReverseResult()
}
