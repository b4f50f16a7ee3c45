package com.fenroren.android.njupop.storedetails.domain

import com.fenroren.android.njupop.catalogues.domain.model.Catalogue
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.offers.domain.model.Offer
import com.fenroren.android.njupop.storedetails.domain.model.StoreCategory
import com.fenroren.android.njupop.storedetails.domain.model.StoreDetails

/**
 * Interface for retrieving store details and content.
 *
 * Implementations of this interface should handle fetching store details,
 * offers, catalogues, and categories.
 */
interface StoreDetailsRepository {

    /**
     * Retrieves the categories associated with a particular store.
     *
     * @param storeId The ID of the store whose categories are requested.
     *
     * @return An [ApiResult] containing a list of [StoreCategory] objects
     *         representing the store's categories.
     */
    suspend fun getStoreCategories(
        storeId: String
    ): ApiResult<List<StoreCategory>>

    /**
     * Retrieves the details of a specific store.
     *
     * @param storeId The ID of the store whose details are requested.
     * @param latitude Latitude of the reference location.
     * @param longitude Longitude of the reference location.
     *
     * @return An [ApiResult] containing a [StoreDetails] object
     *         representing the store's detailed information.
     */
    suspend fun getStoreDetails(
        storeId: String,
        latitude: Double,
        longitude: Double
    ): ApiResult<StoreDetails>

    /**
     * Retrieves offers for a specific store and category.
     *
     * @param storeId The ID of the store whose offers are requested.
     * @param categoryId The ID of the category to filter offers by.
     * @param latitude Latitude of the reference location.
     * @param longitude Longitude of the reference location.
     *
     * @return An [ApiResult] containing a [DomainDataWrapper] of [Offer] objects
     *         representing the store's content.
     */
    suspend fun getStoreContent(
        storeId: String,
        categoryId: String,
        latitude: Double,
        longitude: Double
    ): ApiResult<DomainDataWrapper<Offer>>

    /**
     * Retrieves offers for a specific store.
     *
     * @param storeId The ID of the store whose offers are requested.
     * @param latitude Latitude of the reference location.
     * @param longitude Longitude of the reference location.
     *
     * @return An [ApiResult] containing a [DomainDataWrapper] of [Offer] objects
     *         representing the store's offers.
     */
    suspend fun getStoreOffers(
        storeId: String,
        latitude: Double,
        longitude: Double
    ): ApiResult<DomainDataWrapper<Offer>>

    /**
     * Retrieves catalogues for a specific store.
     *
     * @param storeId The ID of the store whose catalogues are requested.
     * @param latitude Latitude of the reference location.
     * @param longitude Longitude of the reference location.
     *
     * @return An [ApiResult] containing a [DomainDataWrapper] of [Catalogue] objects
     *         representing the store's catalogues.
     */
    suspend fun getStoreCatalogues(
        storeId: String,
        latitude: Double,
        longitude: Double
    ): ApiResult<DomainDataWrapper<Catalogue>>
}
