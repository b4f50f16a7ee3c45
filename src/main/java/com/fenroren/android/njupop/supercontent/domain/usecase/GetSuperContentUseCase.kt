/*
 * Fetches super content for the device's current position. It first asks the location use case for
 * a coordinate, then passes its latitude and longitude to the repository, whose result is returned
 * unchanged.
 */
package com.fenroren.android.njupop.supercontent.domain.usecase

import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.supercontent.domain.SuperContentRepository
import com.fenroren.android.njupop.supercontent.domain.model.SuperContent
import com.fenroren.android.njupop.utils.BaseSuspendUseCase
import io.github.aakira.napier.Napier

class GetSuperContentUseCase(
    private val superContentRepository: SuperContentRepository,
    private val getLocationCoordinateUseCase: GetLocationCoordinateUseCase,
) : BaseSuspendUseCase<ApiResult<DomainDataWrapper<SuperContent>>> {
    override suspend fun execute(): ApiResult<DomainDataWrapper<SuperContent>> {
        val coordinate = getLocationCoordinateUseCase.execute()

        return if (coordinate != null) {
            superContentRepository.getSuperContent(coordinate.latitude, coordinate.longitude)
        } else {
            Napier.e(message = "Can't fetch super content, location is null")
            // Without a location no request is made, and callers get a Failure that carries an
            // empty list.
            ApiResult.Failure(emptyList())
        }
    }
}
