/*
 * Builds LocationSearchViewModelWrapper objects for Dagger from two use-case providers. The
 * constructor, or the static create(), only stores the providers. get() pulls one value from each
 * provider and passes both to newInstance(), which calls the wrapper's constructor. Callers that
 * already hold both use cases can call newInstance() directly and skip the providers.
 */
package com.fenroren.android.njupop.android.ui.screens.geolocations;

import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationSearchUseCase;
import com.fenroren.android.njupop.geolocations.domain.usecase.SetLocationCoordinateUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationSearchViewModelWrapper_Factory implements Factory<LocationSearchViewModelWrapper> {
  /**
   * Both provider fields are final and set once, and neither is read until get() runs.
   */
  private final Provider<GetLocationSearchUseCase> getLocationSearchUseCaseProvider;

  private final Provider<SetLocationCoordinateUseCase> setLocationCoordinateUseCaseProvider;

  public LocationSearchViewModelWrapper_Factory(
      Provider<GetLocationSearchUseCase> getLocationSearchUseCaseProvider,
      Provider<SetLocationCoordinateUseCase> setLocationCoordinateUseCaseProvider) {
    this.getLocationSearchUseCaseProvider = getLocationSearchUseCaseProvider;
    this.setLocationCoordinateUseCaseProvider = setLocationCoordinateUseCaseProvider;
  }

  /**
   * Each call reads both providers, left to right, and returns a new wrapper. Two calls mean four
   * provider lookups and two distinct wrappers.
   */
  @Override
  public LocationSearchViewModelWrapper get() {
    return newInstance(getLocationSearchUseCaseProvider.get(), setLocationCoordinateUseCaseProvider.get());
  }

  public static LocationSearchViewModelWrapper_Factory create(
      Provider<GetLocationSearchUseCase> getLocationSearchUseCaseProvider,
      Provider<SetLocationCoordinateUseCase> setLocationCoordinateUseCaseProvider) {
    // A new factory is returned on every call, and nothing is cached here.
    return new LocationSearchViewModelWrapper_Factory(getLocationSearchUseCaseProvider, setLocationCoordinateUseCaseProvider);
  }

  public static LocationSearchViewModelWrapper newInstance(
      GetLocationSearchUseCase getLocationSearchUseCase,
      SetLocationCoordinateUseCase setLocationCoordinateUseCase) {
    return new LocationSearchViewModelWrapper(getLocationSearchUseCase, setLocationCoordinateUseCase);
  }
}
