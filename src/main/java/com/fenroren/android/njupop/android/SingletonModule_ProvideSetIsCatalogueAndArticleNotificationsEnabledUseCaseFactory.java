/*
 * Creates a SetIsCatalogueAndArticleNotificationsEnabledUseCase by resolving an
 * ApplicationSettingsRepository from its provider and passing it to SingletonModule.INSTANCE.
 * Control goes from get() to the static provide method, which performs the module call and rejects
 * a null result. No use case is cached, so every get() repeats the lookup and the module call.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.data.ApplicationSettingsRepository;
import com.fenroren.android.njupop.notification.domain.usecase.SetIsCatalogueAndArticleNotificationsEnabledUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideSetIsCatalogueAndArticleNotificationsEnabledUseCaseFactory implements Factory<SetIsCatalogueAndArticleNotificationsEnabledUseCase> {
  private final Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  public SingletonModule_ProvideSetIsCatalogueAndArticleNotificationsEnabledUseCaseFactory(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    // Only the provider is stored, so the repository is not touched until get() runs.
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
  }

  @Override
  public SetIsCatalogueAndArticleNotificationsEnabledUseCase get() {
    // Delegates to the static method, which can also be called directly with an already resolved
    // repository.
    return provideSetIsCatalogueAndArticleNotificationsEnabledUseCase(applicationSettingsRepositoryProvider.get());
  }

  public static SingletonModule_ProvideSetIsCatalogueAndArticleNotificationsEnabledUseCaseFactory create(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    return new SingletonModule_ProvideSetIsCatalogueAndArticleNotificationsEnabledUseCaseFactory(applicationSettingsRepositoryProvider);
  }

  public static SetIsCatalogueAndArticleNotificationsEnabledUseCase provideSetIsCatalogueAndArticleNotificationsEnabledUseCase(
      ApplicationSettingsRepository applicationSettingsRepository) {
    // A null returned by the module is turned into a NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideSetIsCatalogueAndArticleNotificationsEnabledUseCase(applicationSettingsRepository));
  }
}
