/*
 * Builds the location-entry screen, where the user searches for a place, fetches the device
 * location or picks a suggested one. A Hilt-provided wrapper supplies the view model, whose
 * default locations, current location flow and pop-up state flow drive what is shown. On first
 * composition, initScreenState runs once, and then cleanInstallLocation runs once with the view
 * model, context, search callback and permission launcher. The launcher's result routes to
 * requestLocation or locationAccessIsForbidden, and every lifecycle resume is forwarded to
 * onResumed. MyLocationDescription and LocationItem are stateless pieces that render text and
 * report clicks through their parameters.
 */
package com.fenroren.android.njupop.android.ui.screens.geolocations

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.composables.NjuTechButton
import com.fenroren.android.njupop.android.ui.composables.NjuTechButtonType
import com.fenroren.android.njupop.android.ui.composables.NjuTechPopUpDialog
import com.fenroren.android.njupop.android.ui.composables.NjuTechSearchBar
import com.fenroren.android.njupop.android.ui.composables.NjuTechTopBar
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.android.ui.utils.LocalStyle
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import com.fenroren.android.njupop.geolocations.ui.LocationSettingsPopUpState
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey

/**
 * All default arguments are no-op lambdas, so a caller may omit any of them. shouldShowBackBtn is
 * read in three places: initScreenState receives it, it chooses the top bar's back icon, and it is
 * passed nowhere else.
 */
@Composable
fun LocationEntryScreen(
    shouldShowBackBtn: Boolean = false,
    onSearchLocationClick: () -> Unit = {},
    onLocationFetchedOnCleanInstall: () -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    // hiltViewModel keeps the same wrapper across recompositions and configuration changes, so
    // every call below reaches one view model instance.
    val viewModelWrapper: LocationEntryViewModelWrapper = hiltViewModel()
    val viewModel = viewModelWrapper.viewModel

    //Default locations to pick from
    val defaultLocations = viewModel.defaultLocations.value
    // The initial value is null, so location is null until the flow first emits; the safe calls
    // below treat a null location the same as a null address.
    val location = viewModel.location.collectAsState(null).value
    // Captured here because the launcher callback runs outside composition and needs a Context for
    // its permission checks.
    val context = LocalContext.current

    // Launcher for the permission request
    val locationPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { _: Map<String, Boolean> ->
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The result map is ignored and permission is read again from the context, so a
            // fine or a coarse grant both lead to a location request. Only when neither is granted
            // is the view model told that access is forbidden.
            viewModel.requestLocation()
        } else if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            viewModel.requestLocation()
        } else {
            // Permission denied
            viewModel.locationAccessIsForbidden()
        }
    }

    // Notify the view model when the screen resumes
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner, so if the owner changes the observer is removed from the old
    // lifecycle and added to the new one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // A lifecycle that is already resumed replays ON_RESUME to a newly added
                    // observer, so onResumed also fires right after first composition, not only on
                    // later returns to the screen.
                    viewModel.onResumed()
                }

                else -> Unit
            }
        }
        val lifecycle = lifecycleOwner.lifecycle
        lifecycle.addObserver(observer)
        // Removing the observer when the screen leaves composition stops the lifecycle from
        // holding the lambda and, through it, the view model.
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }

    // With a Unit key this runs once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.initScreenState(shouldShowBackBtn)
    }

    // Only the top padding from the Scaffold is applied to the content below, so content can reach
    // the bottom edge.
    Scaffold(
        modifier = Modifier.background(colorResource(id = R.color.background_default)),
        topBar = {
            NjuTechTopBar(
                title = viewModel.getTranslation(TranslationsKey.LOCATION),
                leftIcon = if (shouldShowBackBtn) {
                    // The back icon appears only when shouldShowBackBtn is true. onBackClick is
                    // still passed in either case.
                    R.drawable.ic_back_24
                } else {
                    null
                },
                leftIconContentDesc = viewModel.getTranslation(TranslationsKey.BACK),
                onLeftClick = onBackClick,
                bottomBorder = false,
            )
        }
    ) {
        // Keyed on Unit, so the callbacks captured on first composition are the ones used, even if
        // the caller later passes new lambdas.
        LaunchedEffect(Unit) {
            cleanInstallLocation(
                viewModel,
                context,
                onSearchLocationClick,
                locationPermissionLauncher,
                onLocationFetchedOnCleanInstall = onLocationFetchedOnCleanInstall
            )
        }

        // Shows the location settings pop up based on viewModel.popUpState
        val currentPopUpState = viewModel.popUpState.collectAsState(null).value
        // The dialog is composed only while the state is Shown. The initial null and any other
        // state hide it, and nothing here hides it except a new value from popUpState.
        if (currentPopUpState is LocationSettingsPopUpState.Shown) {
            // Both buttons and dismissal call back into the view model rather than closing the
            // dialog locally.
            NjuTechPopUpDialog(
                true,
                title = viewModel.getTranslation(TranslationsKey.ALLOW_LOCATION_ACCESS),
                description = viewModel.getTranslation(TranslationsKey.LOCATION_ACCESS_EXPLANATION),
                positiveButtonText = viewModel.getTranslation(TranslationsKey.OPEN_SETTINGS),
                negativeButtonText = viewModel.getTranslation(TranslationsKey.CANCEL),
                onDismiss = { viewModel.onDismiss() },
                positiveButtonAction = { viewModel.openSettingsClick() }
            )
        }

        // A scrolling Column composes every default location at once, with no lazy list.
        Column(
            modifier = Modifier
                .padding(top = it.calculateTopPadding())
                .fillMaxSize()
                .background(colorResource(id = R.color.background_default))
                .verticalScroll(rememberScrollState())
        ) {
        // Pick Location
            NjuTechSearchBar(
                placeholder = viewModel.getTranslation(TranslationsKey.INSERT_YOUR_LOCATION),
                onClick = onSearchLocationClick
            )
            // My location
            AnimatedVisibility(
                visible = location?.address != null
            ) {
                // AnimatedVisibility keeps its content composed while it animates out, so when the
                // address becomes null the text fades out as an empty string.
                MyLocationDescription(address = location?.address.orEmpty())
            }

            // User shall be able to always fetch location
            NjuTechButton(
                modifier = Modifier.padding(LocalDim.current.containerPadding16dp),
                text =
                    if (location?.address != null)
                        viewModel.getTranslation(TranslationsKey.FETCH_MY_LOCATION_AGAIN)
                    else
                        viewModel.getTranslation(TranslationsKey.FETCH_MY_LOCATION),
                type = NjuTechButtonType.SECONDARY,
                onClick = {
                    viewModel.onFetchMyLocationClick()
                }
            )
            // Suggested Locations
            HorizontalDivider(modifier = Modifier.padding(horizontal = LocalDim.current.containerPadding16dp, vertical = 0.dp),
                color = colorResource(id = R.color.divider),
                thickness = LocalDim.current.borderStroke1dp)
            // The heading semantics on the title let screen readers jump to the suggestions
            // section.
            Column {
                Text(
                    modifier = Modifier.padding(top = LocalDim.current.containerPadding16dp, start = LocalDim.current.containerPadding16dp, end = LocalDim.current.containerPadding16dp, bottom = LocalDim.current.containerPadding8dp).semantics { heading() },
                    text = viewModel.getTranslation(TranslationsKey.SUGGESTED_LOCATION),
                    color = colorResource(id = R.color.text_emphasis_low),
                    style = LocalStyle.current.body14Regular,
                )
                // The lambda parameter location shadows the screen's location state, so inside the
                // loop it is the Coordinate being listed. A Coordinate with a null address still
                // produces a clickable row with an empty title.
                defaultLocations.forEach { location: Coordinate ->
                    LocationItem(location.address.orEmpty()) {
                        // Select this location
                        viewModel.onDefaultLocationSelected(location)

                    }
                }
            }
        }
    }
}

/**
 * mergeDescendants with heading makes a screen reader announce the label and the address together
 * as one heading. animateContentSize animates the height when the address changes between one and
 * two lines.
 */
@Composable
fun MyLocationDescription(address: String) {
    Column(
        modifier = Modifier
                .padding(
                    top = LocalDim.current.containerPadding28dp,
                    start = LocalDim.current.containerPadding16dp,
                    end = LocalDim.current.containerPadding16dp
                )
                .animateContentSize()
                .fillMaxWidth()
                .semantics(mergeDescendants = true) { heading() },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(LocalDim.current.containerPadding4dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(LocalDim.current.containerPadding4dp))
        {
            // The null contentDescription marks the icon as decorative. Color.Unspecified draws
            // the drawable in its own colors.
            Icon(
                modifier = Modifier,
                painter = painterResource(R.drawable.ic_location_active_24),
                contentDescription = null,
                tint = Color.Unspecified
            )
            // Reads the label straight from Translations rather than through the view model, so
            // this composable needs no view model parameter.
            Text(
                text = Translations.getValue(TranslationsKey.MY_LOCATION),
                color = colorResource(id = R.color.text_emphasis),
                style = LocalStyle.current.body14Semibold
            )
        }

        // Long addresses are cut to two lines with an ellipsis.
        Text(
            text = address,
            color = colorResource(id = R.color.text_emphasis),
            textAlign = TextAlign.Center,
            style = LocalStyle.current.body14Regular,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * The whole card is the click target, and Role.Button makes screen readers announce it as a
 * button. The disabled colors are set, but Card is never disabled here because no enabled argument
 * is passed.
 */
@Composable
fun LocationItem(title: String, onClick: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().semantics(mergeDescendants = false) { role = Role.Button },
        onClick = onClick,
        colors = CardColors(
            containerColor = colorResource(id = R.color.background_default),
            contentColor = colorResource(id = R.color.text_emphasis),
            disabledContainerColor = colorResource(id = R.color.background_default),
            disabledContentColor = colorResource(id = R.color.background_default),
        )
    ) {
        // The row height comes from LocalDim rather than from its content, so every suggestion row
        // is the same height.
        Row(
            modifier = Modifier
                .height(LocalDim.current.containerPadding44dp)
                .padding(horizontal = LocalDim.current.containerPadding16dp, vertical = 0.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(LocalDim.current.containerPadding8dp),
        ) {
            Icon(
                modifier = Modifier,
                painter = painterResource(R.drawable.ic_location_24),
                contentDescription = null,
                tint = colorResource(id = R.color.icon_emphasis_medium)
            )

            // weight(1f) gives the title all width left after the icon, so a long title wraps and
            // then ellipsizes instead of pushing the icon out.
            Text(
                modifier = Modifier.weight(1f),
                text = title,
                color = colorResource(id = R.color.text_emphasis),
                style = LocalStyle.current.subBody16Medium,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )

        }
    }
}
