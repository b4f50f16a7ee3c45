/*
 * Builds GeolocationViewModelWrapper objects for Dagger from five providers: a GeolocationManager
 * and four use cases. get() resolves all five on each call and passes them to newInstance(), the
 * only method that calls the wrapper's constructor. create() simply wraps this class's
 * constructor. The factory's only state is the final provider references set at construction, and
 * it caches no wrapper, so every get() returns a new one.
 */
package com.fenroren.android.njupop.android.ui.screens.geolocations;

import com.fenroren.android.njupop.geolocations.domain.GeolocationManager;
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationReverseUseCase;
import com.fenroren.android.njupop.geolocations.domain.usecase.SetLocationCoordinateUseCase;
import com.fenroren.android.njupop.geolocations.domain.usecase.SetLocationPermissionDialogShownUseCase;
import com.fenroren.android.njupop.geolocations.domain.usecase.SetShouldShowLocationConsentScreenUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GeolocationViewModelWrapper_Factory implements Factory<GeolocationViewModelWrapper> {
  /**
   * These five provider fields are final and set only by the constructor. Each provider decides
   * whether repeated calls return the same object or a new one.
   */
  private final Provider<GeolocationManager> geolocationManagerProvider;

  private final Provider<SetLocationCoordinateUseCase> setLocationCoordinateUseCaseProvider;

  private final Provider<GetLocationReverseUseCase> getLocationReverseUseCaseProvider;

  private final Provider<SetShouldShowLocationConsentScreenUseCase> setShouldShowLocationConsentScreenUseCaseProvider;

  private final Provider<SetLocationPermissionDialogShownUseCase> setLocationPermissionDialogShownUseCaseProvider;

  /**
   * Stores the providers without any null check. A null provider only fails when get()
   * dereferences it.
   */
  public GeolocationViewModelWrapper_Factory(
      Provider<GeolocationManager> geolocationManagerProvider,
      Provider<SetLocationCoordinateUseCase> setLocationCoordinateUseCaseProvider,
      Provider<GetLocationReverseUseCase> getLocationReverseUseCaseProvider,
      Provider<SetShouldShowLocationConsentScreenUseCase> setShouldShowLocationConsentScreenUseCaseProvider,
      Provider<SetLocationPermissionDialogShownUseCase> setLocationPermissionDialogShownUseCaseProvider) {
    this.geolocationManagerProvider = geolocationManagerProvider;
    this.setLocationCoordinateUseCaseProvider = setLocationCoordinateUseCaseProvider;
    this.getLocationReverseUseCaseProvider = getLocationReverseUseCaseProvider;
    this.setShouldShowLocationConsentScreenUseCaseProvider = setShouldShowLocationConsentScreenUseCaseProvider;
    this.setLocationPermissionDialogShownUseCaseProvider = setLocationPermissionDialogShownUseCaseProvider;
  }

  @Override
  public GeolocationViewModelWrapper get() {
    // Arguments are evaluated left to right, so the manager provider is asked first and the
    // permission-dialog provider last. If any provider throws, the remaining ones are skipped and
    // no wrapper is built.
    return newInstance(geolocationManagerProvider.get(), setLocationCoordinateUseCaseProvider.get(), getLocationReverseUseCaseProvider.get(), setShouldShowLocationConsentScreenUseCaseProvider.get(), setLocationPermissionDialogShownUseCaseProvider.get());
  }

  /**
   * A static convenience method that only forwards to the constructor.
   */
  public static GeolocationViewModelWrapper_Factory create(
      Provider<GeolocationManager> geolocationManagerProvider,
      Provider<SetLocationCoordinateUseCase> setLocationCoordinateUseCaseProvider,
      Provider<GetLocationReverseUseCase> getLocationReverseUseCaseProvider,
      Provider<SetShouldShowLocationConsentScreenUseCase> setShouldShowLocationConsentScreenUseCaseProvider,
      Provider<SetLocationPermissionDialogShownUseCase> setLocationPermissionDialogShownUseCaseProvider) {
    return new GeolocationViewModelWrapper_Factory(geolocationManagerProvider, setLocationCoordinateUseCaseProvider, getLocationReverseUseCaseProvider, setShouldShowLocationConsentScreenUseCaseProvider, setLocationPermissionDialogShownUseCaseProvider);
  }

  /**
   * Passes ready-made dependencies to the wrapper constructor in the same order. The parameter
   * types are all distinct, so a reordering mistake is caught at compile time.
   */
  public static GeolocationViewModelWrapper newInstance(GeolocationManager geolocationManager,
      SetLocationCoordinateUseCase setLocationCoordinateUseCase,
      GetLocationReverseUseCase getLocationReverseUseCase,
      SetShouldShowLocationConsentScreenUseCase setShouldShowLocationConsentScreenUseCase,
      SetLocationPermissionDialogShownUseCase setLocationPermissionDialogShownUseCase) {
    return new GeolocationViewModelWrapper(geolocationManager, setLocationCoordinateUseCase, getLocationReverseUseCase, setShouldShowLocationConsentScreenUseCase, setLocationPermissionDialogShownUseCase);
  }
}
