/*
 * Fetches catalogue details by catalogue id and coordinates, returning the outcome wrapped in an
 * ApiResult.
 */
package com.fenroren.android.njupop.cataloguedetails.domain

import com.fenroren.android.njupop.cataloguedetails.domain.model.CatalogueDetails
import com.fenroren.android.njupop.network.utils.ApiResult

interface CatalogueDetailsRepository {
    suspend fun getCatalogueDetails(catalogueId: String, latitude: Double, longitude: Double): ApiResult<CatalogueDetails>
}
