/*
 * Exposes the repository's list of default coordinates through the synchronous use-case interface,
 * so callers reach it via execute() without depending on GeolocationRepository directly.
 */
package com.fenroren.android.njupop.geolocations.domain.usecase

import com.fenroren.android.njupop.geolocations.domain.GeolocationRepository
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import com.fenroren.android.njupop.utils.BaseUseCase

class GetDefaultLocationsUseCase(
    private val geolocationRepository: GeolocationRepository
) : BaseUseCase<List<Coordinate>> {

    override fun execute(): List<Coordinate> {
        return geolocationRepository.getDefaultLocations()
    }
}
