/*
 * Defines the suspending data contract for offers, with each call's outcome wrapped in ApiResult.
 * Single offers and related lists are looked up by id plus coordinates.
 */
package com.fenroren.android.njupop.offers.domain

import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.offers.domain.model.Offer

interface OffersRepository {
    suspend fun getOffer(
        id: String,
        latitude: Double,
        longitude: Double
    ): ApiResult<Offer>

    /**
     * Paging follows a nullable link rather than an id.
     */
    suspend fun getNextOffersPage(
        nextLink: String?
    ): ApiResult<DomainDataWrapper<Offer>>

    suspend fun getOfferRelated(
        id: String,
        latitude: Double,
        longitude: Double
    ): ApiResult<DomainDataWrapper<Offer>>
}
