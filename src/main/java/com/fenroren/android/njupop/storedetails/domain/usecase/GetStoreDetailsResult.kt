/*
 * Outcome of loading store details: either the loaded details, or a single Error that carries no
 * cause.
 */
package com.fenroren.android.njupop.storedetails.domain.usecase

import com.fenroren.android.njupop.storedetails.domain.model.StoreDetails

sealed class GetStoreDetailsResult {
    data class Success(val storeDetails: StoreDetails) : GetStoreDetailsResult()
    data object Error : GetStoreDetailsResult()
}
