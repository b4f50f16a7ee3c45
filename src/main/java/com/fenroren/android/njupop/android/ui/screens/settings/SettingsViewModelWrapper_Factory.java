/*
 * Builds SettingsViewModelWrapper objects for Dagger from four providers: the theme setter, the
 * theme getter, the location coordinate use case and the catalogue and article notification flag
 * use case. The factory keeps the providers rather than their values, so the dependencies are
 * looked up again each time get() runs. create() wires the providers once, and newInstance()
 * builds the wrapper for callers that already hold all four objects.
 */
package com.fenroren.android.njupop.android.ui.screens.settings;

import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase;
import com.fenroren.android.njupop.notification.domain.usecase.GetIsCatalogueAndArticleNotificationsEnabledUseCase;
import com.fenroren.android.njupop.settings.GetAppThemeUseCase;
import com.fenroren.android.njupop.settings.SetAppThemeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsViewModelWrapper_Factory implements Factory<SettingsViewModelWrapper> {
  /**
   * Each field holds a provider, so whether get() receives a shared or a fresh use case depends on
   * how that provider is bound.
   */
  private final Provider<SetAppThemeUseCase> setAppThemeUseCaseProvider;

  private final Provider<GetAppThemeUseCase> getAppThemeUseCaseProvider;

  private final Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider;

  private final Provider<GetIsCatalogueAndArticleNotificationsEnabledUseCase> getIsCatalogueAndArticleNotificationsEnabledUseCaseProvider;

  /**
   * Only stores the four providers; nothing is resolved until get() is called.
   */
  public SettingsViewModelWrapper_Factory(
      Provider<SetAppThemeUseCase> setAppThemeUseCaseProvider,
      Provider<GetAppThemeUseCase> getAppThemeUseCaseProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider,
      Provider<GetIsCatalogueAndArticleNotificationsEnabledUseCase> getIsCatalogueAndArticleNotificationsEnabledUseCaseProvider) {
    this.setAppThemeUseCaseProvider = setAppThemeUseCaseProvider;
    this.getAppThemeUseCaseProvider = getAppThemeUseCaseProvider;
    this.getLocationCoordinateUseCaseProvider = getLocationCoordinateUseCaseProvider;
    this.getIsCatalogueAndArticleNotificationsEnabledUseCaseProvider = getIsCatalogueAndArticleNotificationsEnabledUseCaseProvider;
  }

  @Override
  public SettingsViewModelWrapper get() {
    // Each call resolves all four providers in the order the wrapper constructor takes them and
    // returns a new wrapper. If any provider throws, the exception propagates before construction.
    return newInstance(setAppThemeUseCaseProvider.get(), getAppThemeUseCaseProvider.get(), getLocationCoordinateUseCaseProvider.get(), getIsCatalogueAndArticleNotificationsEnabledUseCaseProvider.get());
  }

  /**
   * Returns a new factory on every call; nothing is cached here.
   */
  public static SettingsViewModelWrapper_Factory create(
      Provider<SetAppThemeUseCase> setAppThemeUseCaseProvider,
      Provider<GetAppThemeUseCase> getAppThemeUseCaseProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider,
      Provider<GetIsCatalogueAndArticleNotificationsEnabledUseCase> getIsCatalogueAndArticleNotificationsEnabledUseCaseProvider) {
    return new SettingsViewModelWrapper_Factory(setAppThemeUseCaseProvider, getAppThemeUseCaseProvider, getLocationCoordinateUseCaseProvider, getIsCatalogueAndArticleNotificationsEnabledUseCaseProvider);
  }

  public static SettingsViewModelWrapper newInstance(SetAppThemeUseCase setAppThemeUseCase,
      GetAppThemeUseCase getAppThemeUseCase, GetLocationCoordinateUseCase getLocationCoordinateUseCase,
      GetIsCatalogueAndArticleNotificationsEnabledUseCase getIsCatalogueAndArticleNotificationsEnabledUseCase) {
    // Constructs the wrapper directly from the given objects, so each call yields a separate
    // wrapper.
    return new SettingsViewModelWrapper(setAppThemeUseCase, getAppThemeUseCase, getLocationCoordinateUseCase, getIsCatalogueAndArticleNotificationsEnabledUseCase);
  }
}
