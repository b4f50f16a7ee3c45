/*
 * Events for the location search screen; closing it is the only one.
 */
package com.fenroren.android.njupop.geolocations

import com.fenroren.android.njupop.BaseViewEvent

sealed class LocationSearchEvent: BaseViewEvent {
	data object CloseScreen: LocationSearchEvent()
}
