package com.fenroren.android.njupop.offers.data

import com.fenroren.android.njupop.network.data.ApiService
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.offers.domain.OffersRepository
import com.fenroren.android.njupop.offers.domain.model.Offer
import com.fenroren.android.njupop.utils.getIdentifiableMap

class OffersRepositoryImpl(
    val apiService: ApiService
): OffersRepository {

    override suspend fun getNextOffersPage(
        nextLink: String?
    ): ApiResult<DomainDataWrapper<Offer>> {
        val response = apiService.getNextOffersPage(nextLink)

        return when (response) {
            is ApiResult.Success -> {
                ApiResult.Success(
                    response.success.let { offer ->

                        val included = offer.included?.getIdentifiableMap { it.identifier }

                        // DomainWrapper encapsulate the Offer objects from the JSON API schema
                        DomainDataWrapper(
                            meta = offer.meta,
                            links = offer.links,

                            // Falls back to an empty include map when none is present or mapping with it fails
                            data = offer.data?.mapNotNull {
                                // An offer that still maps to null with the empty map is dropped
                                // by mapNotNull, so the page can hold fewer offers than the
                                // response.
                                included?.let { map -> it.asDomain(map) } ?: it.asDomain(emptyMap())
                            } ?: emptyList()
                        )
                    }
                )
            }

            is ApiResult.Failure -> ApiResult.Failure(response.errors)
        }
    }

    override suspend fun getOffer(
        id: String,
        latitude: Double,
        longitude: Double
    ): ApiResult<Offer> {
        val response = apiService.getOffers(id, latitude, longitude)
        return when (response) {
            is ApiResult.Success -> {
                // The schema is also using the JSON API schema so the mapping logic follow with mapping
                // the offer object from included with relations
                val included = response.success.included?.getIdentifiableMap { it.identifier }

                val data = response.success.data
                // Unlike the list endpoints, a missing included section is passed on as null
                // instead of an empty map.
                val offer = data?.asDomain(included)

                if (offer != null) {
                    ApiResult.Success(offer)
                } else {
                    // A success without data, or whose data maps to null, becomes a failure with
                    // an empty error list, so callers cannot tell it apart by its errors.
                    ApiResult.Failure(emptyList())
                }
            }

            is ApiResult.Failure ->  ApiResult.Failure(response.errors)
        }
    }

    override suspend fun getOfferRelated(
        id: String,
        latitude: Double,
        longitude: Double
    ): ApiResult<DomainDataWrapper<Offer>> {
        val response = apiService.getOfferRelated(id, latitude, longitude)

        return when (response) {
            is ApiResult.Success -> {
                ApiResult.Success(
                    response.success.let { offer ->

                        val included = offer.included?.getIdentifiableMap { it.identifier }

                        // DomainWrapper encapsulate the Offer objects from the JSON API schema
                        DomainDataWrapper(
                            meta = offer.meta,
                            links = offer.links,

                            // Falls back to an empty include map when none is present or mapping with it fails
                            data = offer.data?.mapNotNull {
                                // Same fallback as the next-page mapping. A missing data list
                                // gives an empty page, not a failure.
                                included?.let { map -> it.asDomain(map) } ?: it.asDomain(emptyMap())
                            } ?: emptyList()
                        )
                    }
                )
            }

            is ApiResult.Failure -> ApiResult.Failure(response.errors)
        }
    }
}
