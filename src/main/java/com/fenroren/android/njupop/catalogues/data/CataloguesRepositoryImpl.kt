/*
 * Turns raw API responses about catalogues and catalogue page markers into domain wrappers. Every
 * method follows the same path: it calls apiService, and on success it indexes the included
 * resources by identifier. It then converts each data resource with asDomain against that index
 * and copies meta and links unchanged into a DomainDataWrapper. On failure the error list is
 * passed through as a new Failure, so no API result type leaks upward. The only shared state is
 * the injected apiService.
 */
package com.fenroren.android.njupop.catalogues.data

import com.fenroren.android.njupop.cataloguedetails.domain.model.CataloguePageMarker
import com.fenroren.android.njupop.catalogues.domain.CataloguesRepository
import com.fenroren.android.njupop.catalogues.domain.model.Catalogue
import com.fenroren.android.njupop.network.data.ApiService
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.utils.getIdentifiableMap

class CataloguesRepositoryImpl(
    private val apiService: ApiService
) : CataloguesRepository {

    /**
     * nextLink is forwarded as it is, including null, so the handling of a missing link rests with
     * apiService.
     */
    override suspend fun getNextCataloguesPage(
        nextLink: String?
    ): ApiResult<DomainDataWrapper<Catalogue>> {
        return when (val apiResult = apiService.getNextCataloguesPage(nextLink)) {
            is ApiResult.Success -> {
                // A null included list gives a null map, which makes every resource below use the
                // empty-map branch.
                val includedMap = apiResult.success.included?.getIdentifiableMap { it.identifier }
                // Fall back to an empty include map when the resource can't be mapped with the included ones
                val catalogueList = apiResult.success.data?.mapNotNull { resource ->
                    includedMap?.let { resource.asDomain(it) } ?: resource.asDomain(emptyMap())
                }.orEmpty()
                // Meta and links come from the response untouched, so paging information survives
                // even when some resources were dropped during mapping.
                ApiResult.Success(
                    success = DomainDataWrapper(
                        meta = apiResult.success.meta,
                        links = apiResult.success.links,
                        data = catalogueList
                    )
                )
            }
            is ApiResult.Failure -> ApiResult.Failure(apiResult.errors)
        }
    }

    override suspend fun getAllCatalogues(
        latitude: Double,
        longitude: Double
    ): ApiResult<DomainDataWrapper<Catalogue>> {
        // The mapping is the same as in getNextCataloguesPage, but the request is built from
        // coordinates instead of a link.
        return when (
            val apiResult = apiService.getAllCatalogues(
                latitude = latitude,
                longitude = longitude
            )
        ) {
            is ApiResult.Success -> {
                val includedMap = apiResult.success.included?.getIdentifiableMap { it.identifier }
                // If asDomain returns null with the included map, the resource is retried with an
                // empty map, and only resources that are null in both tries are dropped. For
                // example, three resources where one fails both conversions yield a list of two,
                // and a null data list yields an empty one.
                val catalogueList = apiResult.success.data?.mapNotNull { resource ->
                    includedMap?.let { resource.asDomain(it) } ?: resource.asDomain(emptyMap())
                }.orEmpty()
                ApiResult.Success(
                    success = DomainDataWrapper(
                        meta = apiResult.success.meta,
                        links = apiResult.success.links,
                        data = catalogueList
                    )
                )
            }
            is ApiResult.Failure -> ApiResult.Failure(apiResult.errors)
        }
    }

    /**
     * Coordinates are non-null here, unlike in getMarkerItems, so callers need a location before
     * asking for related catalogues.
     */
    override suspend fun getRelatedCatalogues(
        catalogueId: String,
        latitude: Double,
        longitude: Double
    ): ApiResult<DomainDataWrapper<Catalogue>> {
        return when (
            val apiResult = apiService.getRelatedCatalogues(
                catalogueId = catalogueId,
                latitude = latitude,
                longitude = longitude
            )
        ) {
            is ApiResult.Success -> {
                val includedMap = apiResult.success.included?.getIdentifiableMap { it.identifier }
                val catalogueList = apiResult.success.data?.mapNotNull { resource ->
                    includedMap?.let { resource.asDomain(it) } ?: resource.asDomain(emptyMap())
                }.orEmpty()
                ApiResult.Success(
                    success = DomainDataWrapper(
                        meta = apiResult.success.meta,
                        links = apiResult.success.links,
                        data = catalogueList
                    )
                )
            }
            is ApiResult.Failure -> ApiResult.Failure(apiResult.errors)
        }
    }

    override suspend fun getMarkerItems(
        catalogueId: String,
        markerId: String,
        latitude: Double?,
        longitude: Double?
    ): ApiResult<DomainDataWrapper<CataloguePageMarker>> {
        // Latitude and longitude may be null and are handed to apiService unchanged.
        return when (val apiResult = apiService.getMarkerItems(catalogueId, markerId, latitude, longitude)) {
            is ApiResult.Success -> {
                val includedMap = apiResult.success.included?.getIdentifiableMap { it.identifier }
                // Markers go through the same include lookup and empty-map fallback as catalogues,
                // producing CataloguePageMarker items instead.
                val cataloguePageMarkers = apiResult.success.data?.mapNotNull { resource ->
                    includedMap?.let { resource.asDomain(it) } ?: resource.asDomain(emptyMap())
                }.orEmpty()
                ApiResult.Success(
                    success = DomainDataWrapper(
                        meta = apiResult.success.meta,
                        links = apiResult.success.links,
                        data = cataloguePageMarkers
                    )
                )
            }
            is ApiResult.Failure -> ApiResult.Failure(apiResult.errors)
        }
    }
}
