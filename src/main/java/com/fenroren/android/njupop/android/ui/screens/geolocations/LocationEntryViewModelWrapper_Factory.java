/*
 * Builds LocationEntryViewModelWrapper objects for Dagger from seven providers: a
 * GeolocationManager and six location use cases, including both the getter and the setter for the
 * coordinate and for the permission-dialog flag. Each get() makes seven provider calls and hands
 * the results to newInstance(), the only method that calls the wrapper's constructor. create()
 * just forwards to this class's constructor. The factory stores only its final provider references
 * and caches nothing, so every get() builds a separate wrapper.
 */
package com.fenroren.android.njupop.android.ui.screens.geolocations;

import com.fenroren.android.njupop.geolocations.domain.GeolocationManager;
import com.fenroren.android.njupop.geolocations.domain.usecase.GetDefaultLocationsUseCase;
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase;
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationPermissionDialogShownUseCase;
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationReverseUseCase;
import com.fenroren.android.njupop.geolocations.domain.usecase.SetLocationCoordinateUseCase;
import com.fenroren.android.njupop.geolocations.domain.usecase.SetLocationPermissionDialogShownUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationEntryViewModelWrapper_Factory implements Factory<LocationEntryViewModelWrapper> {
  /**
   * The seven provider fields are final and assigned once in the constructor. Whether each
   * provider shares its result across calls is up to that provider, so two wrappers from this
   * factory may or may not share a dependency.
   */
  private final Provider<GeolocationManager> geolocationManagerProvider;

  private final Provider<GetLocationReverseUseCase> getLocationReverseUseCaseProvider;

  private final Provider<SetLocationCoordinateUseCase> setLocationCoordinateUseCaseProvider;

  private final Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider;

  private final Provider<GetDefaultLocationsUseCase> getDefaultLocationsUseCaseProvider;

  private final Provider<GetLocationPermissionDialogShownUseCase> getLocationPermissionDialogShownUseCaseProvider;

  private final Provider<SetLocationPermissionDialogShownUseCase> setLocationPermissionDialogShownUseCaseProvider;

  /**
   * Keeps the providers as given, with no null check. A null provider only fails with a
   * NullPointerException when get() calls it.
   */
  public LocationEntryViewModelWrapper_Factory(
      Provider<GeolocationManager> geolocationManagerProvider,
      Provider<GetLocationReverseUseCase> getLocationReverseUseCaseProvider,
      Provider<SetLocationCoordinateUseCase> setLocationCoordinateUseCaseProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider,
      Provider<GetDefaultLocationsUseCase> getDefaultLocationsUseCaseProvider,
      Provider<GetLocationPermissionDialogShownUseCase> getLocationPermissionDialogShownUseCaseProvider,
      Provider<SetLocationPermissionDialogShownUseCase> setLocationPermissionDialogShownUseCaseProvider) {
    this.geolocationManagerProvider = geolocationManagerProvider;
    this.getLocationReverseUseCaseProvider = getLocationReverseUseCaseProvider;
    this.setLocationCoordinateUseCaseProvider = setLocationCoordinateUseCaseProvider;
    this.getLocationCoordinateUseCaseProvider = getLocationCoordinateUseCaseProvider;
    this.getDefaultLocationsUseCaseProvider = getDefaultLocationsUseCaseProvider;
    this.getLocationPermissionDialogShownUseCaseProvider = getLocationPermissionDialogShownUseCaseProvider;
    this.setLocationPermissionDialogShownUseCaseProvider = setLocationPermissionDialogShownUseCaseProvider;
  }

  @Override
  public LocationEntryViewModelWrapper get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order,
    // from the manager to the setter for the permission-dialog flag. An exception from any
    // provider skips the rest and builds no wrapper.
    return newInstance(geolocationManagerProvider.get(), getLocationReverseUseCaseProvider.get(), setLocationCoordinateUseCaseProvider.get(), getLocationCoordinateUseCaseProvider.get(), getDefaultLocationsUseCaseProvider.get(), getLocationPermissionDialogShownUseCaseProvider.get(), setLocationPermissionDialogShownUseCaseProvider.get());
  }

  /**
   * A static factory method that forwards to the constructor and adds no logic.
   */
  public static LocationEntryViewModelWrapper_Factory create(
      Provider<GeolocationManager> geolocationManagerProvider,
      Provider<GetLocationReverseUseCase> getLocationReverseUseCaseProvider,
      Provider<SetLocationCoordinateUseCase> setLocationCoordinateUseCaseProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider,
      Provider<GetDefaultLocationsUseCase> getDefaultLocationsUseCaseProvider,
      Provider<GetLocationPermissionDialogShownUseCase> getLocationPermissionDialogShownUseCaseProvider,
      Provider<SetLocationPermissionDialogShownUseCase> setLocationPermissionDialogShownUseCaseProvider) {
    return new LocationEntryViewModelWrapper_Factory(geolocationManagerProvider, getLocationReverseUseCaseProvider, setLocationCoordinateUseCaseProvider, getLocationCoordinateUseCaseProvider, getDefaultLocationsUseCaseProvider, getLocationPermissionDialogShownUseCaseProvider, setLocationPermissionDialogShownUseCaseProvider);
  }

  /**
   * Passes resolved dependencies straight to the wrapper constructor in the same order. Because
   * each parameter type is distinct, a misordered call would not compile.
   */
  public static LocationEntryViewModelWrapper newInstance(GeolocationManager geolocationManager,
      GetLocationReverseUseCase getLocationReverseUseCase,
      SetLocationCoordinateUseCase setLocationCoordinateUseCase,
      GetLocationCoordinateUseCase getLocationCoordinateUseCase,
      GetDefaultLocationsUseCase getDefaultLocationsUseCase,
      GetLocationPermissionDialogShownUseCase getLocationPermissionDialogShownUseCase,
      SetLocationPermissionDialogShownUseCase setLocationPermissionDialogShownUseCase) {
    return new LocationEntryViewModelWrapper(geolocationManager, getLocationReverseUseCase, setLocationCoordinateUseCase, getLocationCoordinateUseCase, getDefaultLocationsUseCase, getLocationPermissionDialogShownUseCase, setLocationPermissionDialogShownUseCase);
  }
}
