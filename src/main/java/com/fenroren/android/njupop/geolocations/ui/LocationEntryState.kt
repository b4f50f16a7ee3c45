/*
 * Sealed hierarchy of three singleton states, so a `when` over LocationEntryState is exhaustive
 * without an else branch.
 */
package com.fenroren.android.njupop.geolocations.ui

sealed class LocationEntryState {
    data object FreshInstall : LocationEntryState()
    data object Normal : LocationEntryState()
    data object Loading : LocationEntryState()
}
