/*
 * Builds MainViewModelWrapper objects for Dagger from seven providers: handlers for deeplinks and
 * push notifications, three use cases, and the Piano and consent managers. The constructor, or the
 * static create(), stores the providers in final fields and calls none of them. get() reads one
 * value from each provider and passes all seven to newInstance(), which calls the wrapper's
 * constructor in the same order. The fields, the constructor parameters, create() and
 * newInstance() list the dependencies in one order.
 */
package com.fenroren.android.njupop.android.ui.screens.main;

import com.fenroren.android.njupop.deeplink.DeeplinkHandler;
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase;
import com.fenroren.android.njupop.notification.PushNotificationHandler;
import com.fenroren.android.njupop.push.usecase.RegisterDeviceUseCase;
import com.fenroren.android.njupop.stores.domain.usecase.GetCompanyStoresUseCase;
import com.fenroren.android.njupop.utils.tracking.didomi.ConsentManager;
import com.fenroren.android.njupop.utils.tracking.piano.PianoManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainViewModelWrapper_Factory implements Factory<MainViewModelWrapper> {
  /**
   * Nothing is resolved at construction, so a provider that cannot supply its value fails only
   * when get() runs, not when the factory is built.
   */
  private final Provider<DeeplinkHandler> deeplinkHandlerProvider;

  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  private final Provider<GetCompanyStoresUseCase> getCompanyStoresUseCaseProvider;

  private final Provider<PianoManager> pianoManagerProvider;

  private final Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider;

  private final Provider<ConsentManager> consentManagerProvider;

  private final Provider<RegisterDeviceUseCase> registerDeviceUseCaseProvider;

  /**
   * The constructor only assigns the seven fields. No null check is made, so a null provider
   * surfaces as an exception in get().
   */
  public MainViewModelWrapper_Factory(Provider<DeeplinkHandler> deeplinkHandlerProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<GetCompanyStoresUseCase> getCompanyStoresUseCaseProvider,
      Provider<PianoManager> pianoManagerProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider,
      Provider<ConsentManager> consentManagerProvider,
      Provider<RegisterDeviceUseCase> registerDeviceUseCaseProvider) {
    this.deeplinkHandlerProvider = deeplinkHandlerProvider;
    this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
    this.getCompanyStoresUseCaseProvider = getCompanyStoresUseCaseProvider;
    this.pianoManagerProvider = pianoManagerProvider;
    this.getLocationCoordinateUseCaseProvider = getLocationCoordinateUseCaseProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.registerDeviceUseCaseProvider = registerDeviceUseCaseProvider;
  }

  /**
   * Each call invokes every provider's get() once, in field order, and returns a new wrapper. Two
   * calls mean fourteen lookups and two distinct wrappers. If one provider throws, the providers
   * after it are not called and no wrapper is built.
   */
  @Override
  public MainViewModelWrapper get() {
    return newInstance(deeplinkHandlerProvider.get(), pushNotificationHandlerProvider.get(), getCompanyStoresUseCaseProvider.get(), pianoManagerProvider.get(), getLocationCoordinateUseCaseProvider.get(), consentManagerProvider.get(), registerDeviceUseCaseProvider.get());
  }

  /**
   * Returns a new factory on every call, with no caching, unlike the single shared instance in the
   * KeyModule factory.
   */
  public static MainViewModelWrapper_Factory create(
      Provider<DeeplinkHandler> deeplinkHandlerProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<GetCompanyStoresUseCase> getCompanyStoresUseCaseProvider,
      Provider<PianoManager> pianoManagerProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider,
      Provider<ConsentManager> consentManagerProvider,
      Provider<RegisterDeviceUseCase> registerDeviceUseCaseProvider) {
    return new MainViewModelWrapper_Factory(deeplinkHandlerProvider, pushNotificationHandlerProvider, getCompanyStoresUseCaseProvider, pianoManagerProvider, getLocationCoordinateUseCaseProvider, consentManagerProvider, registerDeviceUseCaseProvider);
  }

  /**
   * All seven parameter types differ, so an argument passed out of order fails to compile instead
   * of reaching the wrong constructor slot.
   */
  public static MainViewModelWrapper newInstance(DeeplinkHandler deeplinkHandler,
      PushNotificationHandler pushNotificationHandler,
      GetCompanyStoresUseCase getCompanyStoresUseCase, PianoManager pianoManager,
      GetLocationCoordinateUseCase getLocationCoordinateUseCase, ConsentManager consentManager,
      RegisterDeviceUseCase registerDeviceUseCase) {
    return new MainViewModelWrapper(deeplinkHandler, pushNotificationHandler, getCompanyStoresUseCase, pianoManager, getLocationCoordinateUseCase, consentManager, registerDeviceUseCase);
  }
}
