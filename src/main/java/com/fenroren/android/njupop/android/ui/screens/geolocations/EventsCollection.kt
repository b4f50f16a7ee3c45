/*
 * Connects the location entry view model's events flow to an EventCollector, so the screen can
 * route those events with one suspending call. cleanInstallLocation is a shorthand that builds an
 * EventsCollection and starts collecting at once.
 */
package com.fenroren.android.njupop.android.ui.screens.geolocations

import android.content.Context

import androidx.activity.compose.ManagedActivityResultLauncher

import com.fenroren.android.njupop.geolocations.LocationEntryViewModel

internal class EventsCollection(
    private val viewModel: LocationEntryViewModel,
    private val context: Context,
    private val onSearchLocationClick: () -> Unit,
    private val launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val onLocationFetchedOnCleanInstall: () -> Unit
) {
    /**
     * Suspends for as long as the events flow keeps emitting, and each call creates a new
     * EventCollector from the same stored arguments.
     */
    suspend fun collect() {
        viewModel.events.collect(
            EventCollector(context, onSearchLocationClick, launcher, onLocationFetchedOnCleanInstall)
        )
    }
}

/**
 * Handles the location entry events (permission request, app settings, navigation) until the
 * calling coroutine is cancelled.
 */
internal suspend fun cleanInstallLocation(
    viewModel: LocationEntryViewModel,
    context: Context,
    onSearchLocationClick: () -> Unit,
    launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    onLocationFetchedOnCleanInstall: () -> Unit
) = EventsCollection(viewModel, context, onSearchLocationClick, launcher, onLocationFetchedOnCleanInstall).collect()
