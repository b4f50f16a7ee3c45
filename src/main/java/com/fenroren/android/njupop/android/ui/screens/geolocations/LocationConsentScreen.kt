/*
 * Shows a location-access prompt and routes the user on from it, driven by events from a shared
 * geolocation view model. Button taps are forwarded to the view model, which answers through its
 * event stream. A LaunchedEffect collects that stream and either navigates through the two
 * callbacks or opens the system permission dialog. The dialog's result is read back from the
 * platform and reported to the view model, which then decides the next event. The permission
 * launcher is registered before the effect that launches it.
 */
package com.fenroren.android.njupop.android.ui.screens.geolocations

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.composables.NjuTechButton
import com.fenroren.android.njupop.android.ui.composables.NjuTechButtonType
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.android.ui.utils.LocalStyle
import com.fenroren.android.njupop.geolocations.GeolocationEvent
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey

@Composable
fun LocationConsentScreen(
    onConsentGiven: () -> Unit,
    onRequireLocationEntry: () -> Unit
) {
    // hiltViewModel scopes the wrapper to the nearest ViewModelStoreOwner, so the same inner view
    // model survives recomposition and receives both the clicks and the permission outcome below.
    val viewModel = hiltViewModel<GeolocationViewModelWrapper>().viewModel
    val context = LocalContext.current
    // Both permissions are requested together and re-read in the callback, so that a coarse-only
    // grant still counts as consent.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        // Either precise or approximate location access is enough to continue
        val fineGranted = (
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                )
        // The lambda ignores the result map and asks the context instead, so the outcome reflects
        // the current grant state after the dialog closes, including a permission that was already
        // held before it opened.
        val coarseGranted = (
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                )
        // Fine is checked first, but both grant branches call the same method. Fine denied with
        // coarse granted still gives requestLocation; both denied gives locationPermissionDenied.
        when {
            fineGranted -> viewModel.requestLocation()
            coarseGranted -> viewModel.requestLocation()
            else -> viewModel.locationPermissionDenied()
        }
    }
    Scaffold(modifier = Modifier.background(colorResource(R.color.background_default))) { contentPadding ->
        LaunchedEffect(Unit) {
            // The effect is keyed on Unit, so it starts once when the screen enters composition
            // and is cancelled when it leaves. collect suspends for that whole time, so this is
            // the only place on this screen that reacts to view model events.
            viewModel.events.collect { event ->
                when (event) {
                    GeolocationEvent.NavigateToHomeScreen -> onConsentGiven()
                    GeolocationEvent.NavigateToLocationEntryScreen ->
                        onRequireLocationEntry()

                    GeolocationEvent.ShowPermissionPopUp -> {
                        // Fine and coarse location are requested together. The result callback
                        // above decides whether a coarse grant is enough.
                        launcher.launch(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        )
                    }
                }
            }
        }
        // Only the Scaffold's top inset is applied, and there is no bottom padding. The trailing
        // spacer at the end of the column supplies the space below the last button.
        Column(modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()).background(colorResource(R.color.background_default))
            .padding(
                start = LocalDim.current.containerPadding16dp,
                top = contentPadding.calculateTopPadding(),
                end = LocalDim.current.elevation16dp
            ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {
            // The null contentDescription marks the illustration as decorative, so screen readers
            // skip it.
            Image(
                painter = painterResource(R.drawable.ic_geolocations),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
            )
            Spacer(modifier = Modifier.size(LocalDim.current.containerPadding48dp))
            // mergeDescendants makes the heading and its description a single accessibility node,
            // read together, while heading() still marks the title for heading navigation.
            Column(
                modifier = Modifier.semantics(mergeDescendants = true) {},
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = Translations.getValue(TranslationsKey.LOCATION_ACCESS),
                    modifier = Modifier
                        .semantics { heading() },
                    color = colorResource(R.color.text_emphasis),
                    textAlign = TextAlign.Center,
                    style = LocalStyle.current.title24Medium
                )
                Spacer(modifier = Modifier.size(LocalDim.current.containerPadding8dp))
                Text(
                    text = Translations.getValue(TranslationsKey.LOCATION_AUTHORIZATION_VIEW_DESCRIPTION),
                    color = colorResource(R.color.text_emphasis),
                    textAlign = TextAlign.Center,
                    style = LocalStyle.current.body14Regular
                )
            }
            Spacer(modifier = Modifier.size(LocalDim.current.containerPadding48dp))
            // The click only notifies the view model. The system dialog opens only once the view
            // model emits ShowPermissionPopUp, which is handled in the collector above.
            NjuTechButton(text = Translations.getValue(key = TranslationsKey.ALLOW_LOCATION_ACCESS), onClick = {
                viewModel.onAllowLocationClicked()
            })
            Spacer(modifier = Modifier.size(LocalDim.current.containerPadding8dp))
            // This is also only forwarded to the view model. Any move to the manual entry screen
            // arrives as NavigateToLocationEntryScreen through the collector, not directly from
            // this click.
            NjuTechButton(
                text = Translations.getValue(TranslationsKey.ADD_LOCATION_BY_HAND),
                type = NjuTechButtonType.SECONDARY,
                onClick = { viewModel.onEnterLocationByHandClicked() }
            )
            // This spacer keeps the last button off the bottom edge when the content scrolls,
            // because the column's padding leaves the bottom side at zero.
            Spacer(modifier = Modifier.size(LocalDim.current.containerPadding8dp))
        }
    }
}
