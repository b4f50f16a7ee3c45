/*
 * Outcome of loading one offer: Error carries nothing, and Success carries the offer itself.
 */
package com.fenroren.android.njupop.articledetails.domain.usecase

import com.fenroren.android.njupop.offers.domain.model.Offer

sealed class GetOfferResult {
    data object Error : GetOfferResult()

    data class Success(val data: Offer) : GetOfferResult()
}
