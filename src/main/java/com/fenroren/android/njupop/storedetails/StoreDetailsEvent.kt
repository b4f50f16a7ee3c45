/*
 * Sealed set of view events whose only case asks for a maps action sheet, with an optional
 * coordinate.
 */
package com.fenroren.android.njupop.storedetails

import com.fenroren.android.njupop.BaseViewEvent
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate

sealed class StoreDetailsEvent : BaseViewEvent {
    data class OpenMapsActionSheet(val coordinate: Coordinate?) : StoreDetailsEvent()
}
