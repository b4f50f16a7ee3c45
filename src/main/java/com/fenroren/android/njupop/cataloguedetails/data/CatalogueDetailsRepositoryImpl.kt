/*
 * Fetches catalogue details from the API service for a catalogue id and a latitude/longitude pair,
 * then maps the network response to the domain model. A failure passes its errors through
 * unchanged. On success, any included resources are indexed by identifier, and that map is handed
 * to the main data's asDomain conversion.
 */
package com.fenroren.android.njupop.cataloguedetails.data

import com.fenroren.android.njupop.cataloguedetails.domain.CatalogueDetailsRepository
import com.fenroren.android.njupop.cataloguedetails.domain.model.CatalogueDetails
import com.fenroren.android.njupop.network.data.ApiService
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.utils.getIdentifiableMap

class CatalogueDetailsRepositoryImpl(
    private val apiService: ApiService
) : CatalogueDetailsRepository {

    override suspend fun getCatalogueDetails(
        catalogueId: String, latitude: Double, longitude: Double
    ): ApiResult<CatalogueDetails> =
        when (val result = apiService.getCatalogueDetails(catalogueId, latitude, longitude)) {
            is ApiResult.Failure -> ApiResult.Failure(result.errors)
            is ApiResult.Success -> {
                val catalogueDetails = result.success
                // Included resources are indexed so the main resource can resolve its relationships
                val includeMap = catalogueDetails.included?.getIdentifiableMap { it.identifier }
                val domainItem = catalogueDetails.data?.asDomain(includeMap)
                if (domainItem != null) {
                    ApiResult.Success(domainItem)
                } else {
                    // A success whose data is null, or whose data converts to null, is reported as
                    // a failure with an empty error list.
                    ApiResult.Failure(emptyList())
                }
            }
        }
}
