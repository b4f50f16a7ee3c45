/*
 * Drives the location consent and search screens against one shared StoreJobsGraph and checks what
 * ends up stored as the user's location. A fake GeolocationManager grants permission and reports
 * one fixed coordinate. The consent ViewModel is built around that fake, with use cases that write
 * to graph.settings and a reverse-geocoding repository over an ApiService chosen per test. The
 * ViewModels do their work in graph.scope after the call returns, so each test polls with
 * eventually until a location is stored, and only then asserts. The search test reads the result
 * through a fresh settings instance, as after a restart.
 */
package com.fenroren.android.njupop.geolocations

import com.fenroren.android.njupop.eventually
import com.fenroren.android.njupop.geolocations.data.GeolocationAuthorizationErrorType
import com.fenroren.android.njupop.geolocations.data.GeolocationRepositoryImpl
import com.fenroren.android.njupop.geolocations.domain.GeolocationManager
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationReverseUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationSearchUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.SetLocationCoordinateUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.SetLocationPermissionDialogShownUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.SetShouldShowLocationConsentScreenUseCase
import com.fenroren.android.njupop.network.data.ApiService
import com.fenroren.android.njupop.network.data.provider.RemoteDataSourceProvider
import com.fenroren.android.njupop.stores.StoreJobsGraph
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocationJobsTest {
    /**
     * Supplies the coroutine scope, the stub API, the settings repository and the getLocation use
     * case that every screen and assertion here shares.
     */
    private val graph = StoreJobsGraph()

    /** The device's position: in Trešnjevka, a district of Zagreb. */
    private val device = object : GeolocationManager {
        override fun hasLocationPermission() = true
        override fun calculateDistanceFromCurrentLocationAsString(userLongitude: Double, userLatitude: Double, storeLongitude: Double, storeLatitude: Double) = ""
        override fun requestWhenInUseAuthorization() {}
        // Answers at once through onSuccess and never calls onError, so every request takes the
        // success path with the same coordinate.
        override fun getCurrentLocation(onSuccess: (Coordinate) -> Unit, onError: (GeolocationAuthorizationErrorType) -> Unit) =
            onSuccess(Coordinate(longitude = 15.9521, latitude = 45.8005))
    }

    /**
     * Only the ApiService behind the reverse lookup varies between tests; the coordinate and the
     * consent flags always go to graph.settings.
     */
    private fun consentScreen(api: ApiService) = GeolocationViewModel(
        graph.scope,
        device,
        SetLocationCoordinateUseCase(graph.settings),
        GetLocationReverseUseCase(GeolocationRepositoryImpl(api)),
        SetShouldShowLocationConsentScreenUseCase(graph.settings),
        SetLocationPermissionDialogShownUseCase(graph.settings)
    )

    @Test
    fun allowingTheLocationStoresItWithItsDistrictAndCity() {
        // requestLocation returns before the work in graph.scope is done, hence the polling before
        // the assertion.
        consentScreen(graph.api).requestLocation()
        eventually { graph.getLocation.execute() != null }
        // The stored coordinate is the device's own, with its address filled in by the reverse
        // lookup through graph.api.
        assertEquals(Coordinate(longitude = 15.9521, latitude = 45.8005, address = "Trešnjevka, Zagreb"), graph.getLocation.execute())
    }

    @Test
    fun whenReverseGeocodingFailsTheLocationIsStoredUnderTheGpsLabel() {
        // The reverse lookup is aimed at port 1 of localhost so that it fails. The coordinate is
        // still stored, with the translated GPS label as its address instead of a place name.
        consentScreen(RemoteDataSourceProvider.getApiService("http://localhost:1")).requestLocation()
        eventually { graph.getLocation.execute() != null }
        assertEquals(Translations.getValue(TranslationsKey.YOUR_GPS_LOCATION_IS_FETCHED), graph.getLocation.execute()?.address)
    }

    @Test
    fun aPickedLocalityIsStoredAndReadBackAfterARestart() {
        val viewModel = LocationSearchViewModel(
            graph.scope,
            GetLocationSearchUseCase(GeolocationRepositoryImpl(graph.api)),
            SetLocationCoordinateUseCase(graph.settings)
        )
        // A partial query is enough; suggestions arrive asynchronously, so the test waits for the
        // list to fill before picking the first entry.
        viewModel.onSearchQueryChanged("Trešnj")
        eventually { viewModel.autoSuggestions.value.isNotEmpty() }
        viewModel.onLocationSelected(viewModel.autoSuggestions.value.first())

        // Reading through graph.newSettings() rather than graph.settings means the pick must have
        // been persisted, not only held in memory.
        assertEquals(
            Coordinate(longitude = 15.9521, latitude = 45.8005, address = "Trešnjevka, Zagreb"),
            GetLocationCoordinateUseCase(graph.newSettings()).execute()
        )
    }
}
