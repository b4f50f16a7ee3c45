/*
 * Fetches the catalogues related to one catalogue, near the device. It resolves the current
 * coordinate first, then passes the catalogue id with that latitude and longitude to the
 * repository. With no location it logs an error and returns a failure built with an empty list.
 */
package com.fenroren.android.njupop.catalogues.domain.usecase

import com.fenroren.android.njupop.catalogues.domain.CataloguesRepository
import com.fenroren.android.njupop.catalogues.domain.model.Catalogue
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper

import io.github.aakira.napier.Napier

/**
 * Has no base use-case supertype, so callers use execute with a Params value directly.
 */
class GetRelatedCataloguesUseCase constructor(
    private val cataloguesRepository: CataloguesRepository,
    private val getLocationCoordinateUseCase: GetLocationCoordinateUseCase
) {

    suspend fun execute(params: Params): ApiResult<DomainDataWrapper<Catalogue>> {
        val location = getLocationCoordinateUseCase.execute()

        // A null location skips the network call entirely.
        return if (location != null) {
            cataloguesRepository.getRelatedCatalogues(
                params.catalogueId,
                location.latitude,
                location.longitude
            )
        } else {
            Napier.e("Can't fetch related catalogues, location is null")
            ApiResult.Failure(listOf())
        }
    }

    data class Params constructor(val catalogueId: String)

}
