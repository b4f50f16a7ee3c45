/*
 * Defines the one-shot events the company stores screen emits: a tapped store cell with its store,
 * a location icon tap, and an address tap with a coordinate that may be null.
 */
package com.fenroren.android.njupop.stores

import com.fenroren.android.njupop.BaseViewEvent
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import com.fenroren.android.njupop.stores.domain.model.Store

sealed class CompanyStoresEvent : BaseViewEvent {

    data class OnStoreCellClicked(val store: Store) : CompanyStoresEvent()
    data object OnLocationIconClicked : CompanyStoresEvent()
    data class OnStoreAddressClicked(val coordinate: Coordinate?) : CompanyStoresEvent()
}
