/*
 * One-off actions the location entry view model sends to the UI: two navigations, opening app
 * settings, or the permission pop-up.
 */
package com.fenroren.android.njupop.geolocations

import com.fenroren.android.njupop.BaseViewEvent

sealed class LocationEntryEvent : BaseViewEvent {
	data object OpenAppSettings : LocationEntryEvent()
	data object ShowPermissionPopUp : LocationEntryEvent()
	data object NavigateToHomeScreen : LocationEntryEvent()
	data object NavigateToLocationSearchScreen : LocationEntryEvent()
}
