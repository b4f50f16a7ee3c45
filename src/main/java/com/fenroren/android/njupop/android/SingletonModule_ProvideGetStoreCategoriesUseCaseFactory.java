/*
 * Creates a GetStoreCategoriesUseCase from a StoreDetailsRepository alone. get() resolves the one
 * provider and calls the static provide method. That method forwards to SingletonModule.INSTANCE
 * and throws a NullPointerException if the module yields null.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.storedetails.domain.StoreDetailsRepository;
import com.fenroren.android.njupop.storedetails.domain.usecase.GetStoreCategoriesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetStoreCategoriesUseCaseFactory implements Factory<GetStoreCategoriesUseCase> {
  /**
   * Resolved anew on each get() call, and the factory holds no cached repository or use case.
   */
  private final Provider<StoreDetailsRepository> storeDetailsRepositoryProvider;

  public SingletonModule_ProvideGetStoreCategoriesUseCaseFactory(
      Provider<StoreDetailsRepository> storeDetailsRepositoryProvider) {
    this.storeDetailsRepositoryProvider = storeDetailsRepositoryProvider;
  }

  @Override
  public GetStoreCategoriesUseCase get() {
    return provideGetStoreCategoriesUseCase(storeDetailsRepositoryProvider.get());
  }

  public static SingletonModule_ProvideGetStoreCategoriesUseCaseFactory create(
      Provider<StoreDetailsRepository> storeDetailsRepositoryProvider) {
    return new SingletonModule_ProvideGetStoreCategoriesUseCaseFactory(storeDetailsRepositoryProvider);
  }

  public static GetStoreCategoriesUseCase provideGetStoreCategoriesUseCase(
      StoreDetailsRepository storeDetailsRepository) {
    // checkNotNullFromProvides turns a null module result into an immediate NullPointerException,
    // so a null never propagates.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetStoreCategoriesUseCase(storeDetailsRepository));
  }
}
