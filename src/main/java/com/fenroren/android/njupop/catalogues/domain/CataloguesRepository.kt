/*
 * Declares suspend calls that fetch catalogues for a location, catalogues related to one catalogue
 * ID, marker items inside a catalogue, and further pages, each returning an ApiResult around a
 * DomainDataWrapper.
 */
package com.fenroren.android.njupop.catalogues.domain

import com.fenroren.android.njupop.cataloguedetails.domain.model.CataloguePageMarker
import com.fenroren.android.njupop.catalogues.domain.model.Catalogue
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper

interface CataloguesRepository {
    suspend fun getAllCatalogues(
        latitude: Double,
        longitude: Double,
    ): ApiResult<DomainDataWrapper<Catalogue>>

    suspend fun getRelatedCatalogues(
        catalogueId: String,
        latitude: Double,
        longitude: Double,
    ): ApiResult<DomainDataWrapper<Catalogue>>

    /**
     * Unlike the other lookups, the coordinates here are nullable, so callers may ask for marker
     * items without a location.
     */
    suspend fun getMarkerItems(
        catalogueId: String,
        markerId: String,
        latitude: Double?,
        longitude: Double?
    ): ApiResult<DomainDataWrapper<CataloguePageMarker>>

    /**
     * Pages onward from a nextLink, which may be null.
     */
    suspend fun getNextCataloguesPage(nextLink: String?): ApiResult<DomainDataWrapper<Catalogue>>
}
