/*
 * Fetches super content for a coordinate from the API service and turns the JSON response into
 * domain objects. getSuperContent makes the content request, then a device subscription request,
 * and hands a successful content result to mapValidSuperContentData. That method resolves included
 * images by identifier and keeps only records whose type is a known SuperContentType. Failures
 * pass through with their original errors.
 */
package com.fenroren.android.njupop.supercontent.data

import com.fenroren.android.njupop.network.data.ApiService
import com.fenroren.android.njupop.network.json.JsonApiResponse
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.supercontent.data.model.SuperContentResource
import com.fenroren.android.njupop.supercontent.domain.SuperContentRepository
import com.fenroren.android.njupop.supercontent.domain.model.SuperContent
import com.fenroren.android.njupop.supercontent.domain.model.SuperContentType
import com.fenroren.android.njupop.utils.getIdentifiableMap

class SuperContentRepositoryImpl(private val apiService: ApiService) : SuperContentRepository {
    override suspend fun getSuperContent(
        latitude: Double,
        longitude: Double
    ): ApiResult<DomainDataWrapper<SuperContent>> {
        val superContentResult = apiService.getSuperContent(
            latitude = latitude,
            longitude =  longitude,
        )
        // The subscription result is requested but not used
        apiService.getDeviceSubscription()
        return when (superContentResult) {
            is ApiResult.Success ->
                mapValidSuperContentData(superContentResult)
            is ApiResult.Failure -> ApiResult.Failure(errors = superContentResult.errors)
        }
    }

    private fun mapValidSuperContentData(
            apiResult: ApiResult<JsonApiResponse<List<SuperContentResource>>>
    ): ApiResult<DomainDataWrapper<SuperContent>> {
        return when (apiResult) {
            is ApiResult.Failure -> ApiResult.Failure(errors = apiResult.errors)
            is ApiResult.Success -> {
                val response = apiResult.success
                // Included resources are keyed by identifier so each record's asDomain can look up
                // its images; if included is null, the map passed on is null.
                val images = response.included?.getIdentifiableMap { it.identifier }
                // Records whose type matches no SuperContentType are dropped, and a null data list
                // becomes empty; for example, three records with one unknown type yield two mapped
                // items.
                val mappedData = response.data?.filter {
                    SuperContentType.fromApiValue(it.type) != null
                }.orEmpty().map { it.asDomain(images) }

                // Meta and links are copied from the response so they reach callers alongside the
                // mapped data.
                return ApiResult.Success(
                    success = DomainDataWrapper(
                        meta = response.meta,
                        links = response.links,
                        data = mappedData
                    )
                )
            }
        }
    }
}
