/*
 * One-shot signals that GeolocationViewModel emits; each case is a data object singleton with no
 * payload.
 */
package com.fenroren.android.njupop.geolocations

import com.fenroren.android.njupop.BaseViewEvent

sealed class GeolocationEvent : BaseViewEvent {
    data object ShowPermissionPopUp : GeolocationEvent()
    data object NavigateToHomeScreen : GeolocationEvent()
    data object NavigateToLocationEntryScreen : GeolocationEvent()
}
