/*
 * Hands out a GetNextOffersPageUseCase by resolving an OffersRepository from its provider and
 * delegating to SingletonModule.INSTANCE. get() does this per call, and the static provide method
 * adds the non-null check. Callers with a repository already in hand can use that static method
 * directly.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.offers.domain.OffersRepository;
import com.fenroren.android.njupop.offers.domain.usecase.GetNextOffersPageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetNextOffersPageUseCaseFactory implements Factory<GetNextOffersPageUseCase> {
  private final Provider<OffersRepository> offersRepositoryProvider;

  public SingletonModule_ProvideGetNextOffersPageUseCaseFactory(
      Provider<OffersRepository> offersRepositoryProvider) {
    // Stores the provider only; resolution is deferred to get().
    this.offersRepositoryProvider = offersRepositoryProvider;
  }

  @Override
  public GetNextOffersPageUseCase get() {
    // Not cached: a fresh provider lookup and module call happen on each call.
    return provideGetNextOffersPageUseCase(offersRepositoryProvider.get());
  }

  public static SingletonModule_ProvideGetNextOffersPageUseCaseFactory create(
      Provider<OffersRepository> offersRepositoryProvider) {
    return new SingletonModule_ProvideGetNextOffersPageUseCaseFactory(offersRepositoryProvider);
  }

  public static GetNextOffersPageUseCase provideGetNextOffersPageUseCase(
      OffersRepository offersRepository) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetNextOffersPageUseCase(offersRepository));
  }
}
