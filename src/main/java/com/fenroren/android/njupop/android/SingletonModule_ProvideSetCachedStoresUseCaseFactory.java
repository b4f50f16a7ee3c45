/*
 * Supplies a SetCachedStoresUseCase by resolving an ApplicationSettingsRepository from its
 * provider and passing it to SingletonModule.INSTANCE.provideSetCachedStoresUseCase. get() does
 * the lookup and the static method does the module call and null check, with nothing cached
 * between calls.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.data.ApplicationSettingsRepository;
import com.fenroren.android.njupop.stores.domain.usecase.SetCachedStoresUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideSetCachedStoresUseCaseFactory implements Factory<SetCachedStoresUseCase> {
  private final Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider;

  public SingletonModule_ProvideSetCachedStoresUseCaseFactory(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    // The provider is saved unresolved, so construction performs no lookup.
    this.applicationSettingsRepositoryProvider = applicationSettingsRepositoryProvider;
  }

  @Override
  public SetCachedStoresUseCase get() {
    // The repository is requested from the provider anew on every call.
    return provideSetCachedStoresUseCase(applicationSettingsRepositoryProvider.get());
  }

  public static SingletonModule_ProvideSetCachedStoresUseCaseFactory create(
      Provider<ApplicationSettingsRepository> applicationSettingsRepositoryProvider) {
    return new SingletonModule_ProvideSetCachedStoresUseCaseFactory(applicationSettingsRepositoryProvider);
  }

  public static SetCachedStoresUseCase provideSetCachedStoresUseCase(
      ApplicationSettingsRepository applicationSettingsRepository) {
    // Throws NullPointerException on a null module result rather than returning it.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideSetCachedStoresUseCase(applicationSettingsRepository));
  }
}
