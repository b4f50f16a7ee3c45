/*
 * Delivers a GetIsCatalogueAndArticleNotificationsEnabledUseCase built by SingletonModule.INSTANCE
 * from an ApplicationSettingsRepository. The provider passed to create() or the constructor is
 * stored untouched until get() runs. get() resolves it and delegates to the static provide method,
 * which is also usable directly with an existing repository and applies the same null check either
 * way.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.data.ApplicationSettingsRepository;
import com.fenroren.android.njupop.notification.domain.usecase.GetIsCatalogueAndArticleNotificationsEnabledUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetIsCatalogueAndArticleNotificationsEnabledUseCaseFactory implements Factory<GetIsCatalogueAndArticleNotificationsEnabledUseCase> {
  private final Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  public SingletonModule_ProvideGetIsCatalogueAndArticleNotificationsEnabledUseCaseFactory(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
  }

  @Override
  public GetIsCatalogueAndArticleNotificationsEnabledUseCase get() {
    // Every call re-reads the provider and re-invokes the module, so this factory holds no state
    // beyond the provider reference.
    return provideGetIsCatalogueAndArticleNotificationsEnabledUseCase(applicationSettingsRepositoryProvider.get());
  }

  public static SingletonModule_ProvideGetIsCatalogueAndArticleNotificationsEnabledUseCaseFactory create(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    return new SingletonModule_ProvideGetIsCatalogueAndArticleNotificationsEnabledUseCaseFactory(applicationSettingsRepositoryProvider);
  }

  public static GetIsCatalogueAndArticleNotificationsEnabledUseCase provideGetIsCatalogueAndArticleNotificationsEnabledUseCase(
      ApplicationSettingsRepository applicationSettingsRepository) {
    // A null from the module is not returned; a NullPointerException is thrown instead.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetIsCatalogueAndArticleNotificationsEnabledUseCase(applicationSettingsRepository));
  }
}
