/*
 * Fetches the items for one marker of a catalogue and maps the repository's ApiResult onto this
 * use case's own Result. On success the data list is unwrapped; on failure only the single Error
 * object comes back, so failure details are dropped.
 */
package com.fenroren.android.njupop.catalogues.domain.usecase

import com.fenroren.android.njupop.cataloguedetails.domain.model.CataloguePageMarker
import com.fenroren.android.njupop.catalogues.domain.CataloguesRepository
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.utils.BaseSuspendUseCaseWithParams

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetMarkerItemsUseCase constructor(
    private val cataloguesRepository: CataloguesRepository
) : BaseSuspendUseCaseWithParams<GetMarkerItemsUseCase.Params, GetMarkerItemsUseCase.Result> {

    override suspend fun execute(params: Params): Result {
        // Dispatchers.IO keeps the repository call off the caller's thread, while execute still
        // suspends until the result is ready.
        return withContext(Dispatchers.IO) {
            val result =
                cataloguesRepository.getMarkerItems(
                    params.catalogueId,
                    params.markerId,
                    params.latitude,
                    params.longitude
                )

            when (result) {
                is ApiResult.Success -> Result.Success(result.success.data)
                is ApiResult.Failure -> Result.Error
            }
        }
    }

    /**
     * Latitude and longitude may be null and are passed to the repository as given, with no
     * location lookup.
     */
    data class Params constructor(
        val catalogueId: String,
        val markerId: String,
        val latitude: Double?,
        val longitude: Double?,
    )

    sealed class Result {
        data class Success constructor(val data: List<CataloguePageMarker>) : Result()
        data object Error : Result()
    }

}
