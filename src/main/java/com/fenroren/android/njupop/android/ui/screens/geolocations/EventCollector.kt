/*
 * Turns each LocationEntryEvent from the location entry view model into an Android side effect:
 * opening this app's system settings page, starting the location permission request, or calling
 * one of two screen-supplied navigation callbacks. As a FlowCollector it does nothing until a flow
 * is collected into it, and each event is handled on the collecting coroutine before the next one
 * arrives.
 */
package com.fenroren.android.njupop.android.ui.screens.geolocations

import android.Manifest.permission
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS

import androidx.activity.compose.ManagedActivityResultLauncher

import com.fenroren.android.njupop.geolocations.LocationEntryEvent

import kotlinx.coroutines.flow.FlowCollector

internal class EventCollector(
    private val context: Context,
    private val onSearchLocationClick: () -> Unit,
    private val launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val onLocationFetchedOnCleanInstall:() -> Unit
) : FlowCollector<LocationEntryEvent> {
    override suspend fun emit(value: LocationEntryEvent) {
        when (value) {
            LocationEntryEvent.OpenAppSettings -> {
                // The package URI built from context.packageName makes the settings screen open
                // this app's own detail page rather than a general list.
                val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", context.packageName, null)
                }
                context.startActivity(intent)
            }

            LocationEntryEvent.NavigateToLocationSearchScreen -> onSearchLocationClick()
            LocationEntryEvent.ShowPermissionPopUp -> {
                // The grant result arrives in the launcher's own callback, not here. Fine and coarse
                // location are requested together.
                launcher.launch(arrayOf(permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION))
            }
            LocationEntryEvent.NavigateToHomeScreen -> {
                onLocationFetchedOnCleanInstall()
            }
        }
    }
}
