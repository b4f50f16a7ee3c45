/*
 * Supplies a SetIsNotificationPermissionShownForFirstTimeUseCase by resolving an
 * ApplicationSettingsRepository from its provider and handing it to SingletonModule.INSTANCE.
 * get() resolves the repository, and the static provide method calls the module and rejects null.
 * The factory keeps no instance, so each get() goes through the provider and the module again.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.data.ApplicationSettingsRepository;
import com.fenroren.android.njupop.notification.domain.usecase.SetIsNotificationPermissionShownForFirstTimeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideSetIsNotificationPermissionShownForFirstTimeUseCaseFactory implements Factory<SetIsNotificationPermissionShownForFirstTimeUseCase> {
  private final Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  public SingletonModule_ProvideSetIsNotificationPermissionShownForFirstTimeUseCaseFactory(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    // The provider is saved unresolved, leaving the repository lookup to get().
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
  }

  @Override
  public SetIsNotificationPermissionShownForFirstTimeUseCase get() {
    // Resolves the repository again on each call before delegating to the static method.
    return provideSetIsNotificationPermissionShownForFirstTimeUseCase(applicationSettingsRepositoryProvider.get());
  }

  public static SingletonModule_ProvideSetIsNotificationPermissionShownForFirstTimeUseCaseFactory create(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    return new SingletonModule_ProvideSetIsNotificationPermissionShownForFirstTimeUseCaseFactory(applicationSettingsRepositoryProvider);
  }

  public static SetIsNotificationPermissionShownForFirstTimeUseCase provideSetIsNotificationPermissionShownForFirstTimeUseCase(
      ApplicationSettingsRepository applicationSettingsRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // use case never leaves this method.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideSetIsNotificationPermissionShownForFirstTimeUseCase(applicationSettingsRepository));
  }
}
