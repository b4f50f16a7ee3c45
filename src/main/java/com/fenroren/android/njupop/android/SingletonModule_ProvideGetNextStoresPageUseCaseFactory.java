/*
 * Builds a GetNextStoresPageUseCase from a StoresRepository through SingletonModule.INSTANCE.
 * get() resolves the repository from the stored provider each time and forwards it to the static
 * provide method. That method null-checks the module's return, so a null use case fails here and
 * is not handed out.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.stores.domain.StoresRepository;
import com.fenroren.android.njupop.stores.domain.usecase.GetNextStoresPageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetNextStoresPageUseCaseFactory implements Factory<GetNextStoresPageUseCase> {
  private final Provider<StoresRepository> storesRepositoryProvider;

  public SingletonModule_ProvideGetNextStoresPageUseCaseFactory(
      Provider<StoresRepository> storesRepositoryProvider) {
    // Holds the provider without calling it.
    this.storesRepositoryProvider = storesRepositoryProvider;
  }

  @Override
  public GetNextStoresPageUseCase get() {
    // Resolution and the module call are repeated on each call; nothing is kept between calls.
    return provideGetNextStoresPageUseCase(storesRepositoryProvider.get());
  }

  public static SingletonModule_ProvideGetNextStoresPageUseCaseFactory create(
      Provider<StoresRepository> storesRepositoryProvider) {
    return new SingletonModule_ProvideGetNextStoresPageUseCaseFactory(storesRepositoryProvider);
  }

  public static GetNextStoresPageUseCase provideGetNextStoresPageUseCase(
      StoresRepository storesRepository) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetNextStoresPageUseCase(storesRepository));
  }
}
