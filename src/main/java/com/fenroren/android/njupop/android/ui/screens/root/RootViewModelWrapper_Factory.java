/*
 * Builds RootViewModelWrapper instances from three providers, one for each constructor argument.
 * The graph calls create once with the providers, then calls get each time it needs an instance.
 * get pulls a value from every provider and hands them to newInstance, which calls the constructor
 * in the same argument order. Callers that already hold the three use cases can call newInstance
 * directly and skip the providers.
 */
package com.fenroren.android.njupop.android.ui.screens.root;

import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase;
import com.fenroren.android.njupop.geolocations.domain.usecase.GetShouldShowLocationConsentScreenUseCase;
import com.fenroren.android.njupop.network.auth.usecase.SetAuthCookieUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RootViewModelWrapper_Factory implements Factory<RootViewModelWrapper> {
  private final Provider<GetShouldShowLocationConsentScreenUseCase> getShouldShowLocationConsentScreenUseCaseProvider;

  private final Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider;

  private final Provider<SetAuthCookieUseCase> setAuthCookieUseCaseProvider;

  public RootViewModelWrapper_Factory(
      Provider<GetShouldShowLocationConsentScreenUseCase> getShouldShowLocationConsentScreenUseCaseProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider,
      Provider<SetAuthCookieUseCase> setAuthCookieUseCaseProvider) {
    this.getShouldShowLocationConsentScreenUseCaseProvider = getShouldShowLocationConsentScreenUseCaseProvider;
    this.getLocationCoordinateUseCaseProvider = getLocationCoordinateUseCaseProvider;
    this.setAuthCookieUseCaseProvider = setAuthCookieUseCaseProvider;
  }

  @Override
  public RootViewModelWrapper get() {
    // Each call asks all three providers again, so whether the use cases are shared or new depends
    // on how those providers are bound. The argument order must match the constructor's parameter
    // order.
    return newInstance(getShouldShowLocationConsentScreenUseCaseProvider.get(), getLocationCoordinateUseCaseProvider.get(), setAuthCookieUseCaseProvider.get());
  }

  public static RootViewModelWrapper_Factory create(
      Provider<GetShouldShowLocationConsentScreenUseCase> getShouldShowLocationConsentScreenUseCaseProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider,
      Provider<SetAuthCookieUseCase> setAuthCookieUseCaseProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new RootViewModelWrapper_Factory(getShouldShowLocationConsentScreenUseCaseProvider, getLocationCoordinateUseCaseProvider, setAuthCookieUseCaseProvider);
  }

  public static RootViewModelWrapper newInstance(
      GetShouldShowLocationConsentScreenUseCase getShouldShowLocationConsentScreenUseCase,
      GetLocationCoordinateUseCase getLocationCoordinateUseCase,
      SetAuthCookieUseCase setAuthCookieUseCase) {
    return new RootViewModelWrapper(getShouldShowLocationConsentScreenUseCase, getLocationCoordinateUseCase, setAuthCookieUseCase);
  }
}
