/*
 * Two possible outcomes of fetching related offers: a bare Error, or Success holding a wrapped
 * offer payload.
 */
package com.fenroren.android.njupop.articledetails.domain.usecase

import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.offers.domain.model.Offer

sealed class GetOfferRelatedResult {
    data object Error : GetOfferRelatedResult()

    data class Success(val data: DomainDataWrapper<Offer>) : GetOfferRelatedResult()
}
