/*
 * Supplies a GetDeviceSubscriptionsFromCacheUseCase whose only input is an
 * ApplicationSettingsRepository, unlike the device subscription factory, which also needs a
 * notification repository and a mapper. get() resolves the settings repository from the stored
 * provider and hands it to SingletonModule.INSTANCE via the static provide method, which rejects
 * null.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.data.ApplicationSettingsRepository;
import com.fenroren.android.njupop.notification.domain.usecase.GetDeviceSubscriptionsFromCacheUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetDeviceSubscriptionsFromCacheUseCaseFactory implements Factory<GetDeviceSubscriptionsFromCacheUseCase> {
  private final Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  public SingletonModule_ProvideGetDeviceSubscriptionsFromCacheUseCaseFactory(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
  }

  @Override
  public GetDeviceSubscriptionsFromCacheUseCase get() {
    // Both the provider lookup and the module call happen again on each get(); nothing is kept
    // between calls.
    return provideGetDeviceSubscriptionsFromCacheUseCase(applicationSettingsRepositoryProvider.get());
  }

  public static SingletonModule_ProvideGetDeviceSubscriptionsFromCacheUseCaseFactory create(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    return new SingletonModule_ProvideGetDeviceSubscriptionsFromCacheUseCaseFactory(applicationSettingsRepositoryProvider);
  }

  public static GetDeviceSubscriptionsFromCacheUseCase provideGetDeviceSubscriptionsFromCacheUseCase(
      ApplicationSettingsRepository applicationSettingsRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetDeviceSubscriptionsFromCacheUseCase(applicationSettingsRepository));
  }
}
