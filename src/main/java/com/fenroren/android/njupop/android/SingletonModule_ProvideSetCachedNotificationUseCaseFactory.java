/*
 * Supplies a SetCachedNotificationUseCase by passing an ApplicationSettingsRepository, resolved
 * from its provider, to SingletonModule.INSTANCE. get() performs the lookup, and the static
 * provideSetCachedNotificationUseCase makes the module call and applies the null check. Nothing is
 * retained between calls.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.data.ApplicationSettingsRepository;
import com.fenroren.android.njupop.notification.domain.usecase.SetCachedNotificationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideSetCachedNotificationUseCaseFactory implements Factory<SetCachedNotificationUseCase> {
  private final Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  public SingletonModule_ProvideSetCachedNotificationUseCaseFactory(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    // Only the provider is kept; the repository is fetched fresh on each get().
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
  }

  @Override
  public SetCachedNotificationUseCase get() {
    // Delegates to the static method so the lookup and the module call share one code path.
    return provideSetCachedNotificationUseCase(applicationSettingsRepositoryProvider.get());
  }

  public static SingletonModule_ProvideSetCachedNotificationUseCaseFactory create(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    return new SingletonModule_ProvideSetCachedNotificationUseCaseFactory(applicationSettingsRepositoryProvider);
  }

  public static SetCachedNotificationUseCase provideSetCachedNotificationUseCase(
      ApplicationSettingsRepository applicationSettingsRepository) {
    // A null from the module surfaces here as NullPointerException.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideSetCachedNotificationUseCase(applicationSettingsRepository));
  }
}
