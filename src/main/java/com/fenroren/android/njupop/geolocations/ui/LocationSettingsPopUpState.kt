/*
 * Two singleton states, Shown or Hidden; a `when` over them needs no else branch.
 */
package com.fenroren.android.njupop.geolocations.ui

sealed class LocationSettingsPopUpState {
    data object Shown : LocationSettingsPopUpState()
    data object Hidden : LocationSettingsPopUpState()
}
