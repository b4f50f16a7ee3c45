/*
 * Supplies a GetOfferUseCase from SingletonModule.INSTANCE using an OffersRepository and a
 * GetLocationCoordinateUseCase. It takes the same two dependencies in the same order as the
 * related-offer factory, but calls a different module method. get() resolves both providers on
 * each call and passes them to the static provide method, which returns the module's use case
 * after a null check.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.articledetails.domain.usecase.GetOfferUseCase;
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase;
import com.fenroren.android.njupop.offers.domain.OffersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetOfferUseCaseFactory implements Factory<GetOfferUseCase> {
  /**
   * Provider for the repository, used as the first module argument.
   */
  private final Provider<OffersRepository> offersRepositoryProvider;

  /**
   * Provider for the coordinate use case, used as the second module argument.
   */
  private final Provider<GetLocationCoordinateUseCase> locationCoordinateUseCaseProvider;

  public SingletonModule_ProvideGetOfferUseCaseFactory(
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> locationCoordinateUseCaseProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.locationCoordinateUseCaseProvider = locationCoordinateUseCaseProvider;
  }

  @Override
  public GetOfferUseCase get() {
    // The repository is resolved before the coordinate use case because Java evaluates arguments
    // left to right. Nothing is cached between calls.
    return provideGetOfferUseCase(offersRepositoryProvider.get(), locationCoordinateUseCaseProvider.get());
  }

  public static SingletonModule_ProvideGetOfferUseCaseFactory create(
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> locationCoordinateUseCaseProvider) {
    return new SingletonModule_ProvideGetOfferUseCaseFactory(offersRepositoryProvider, locationCoordinateUseCaseProvider);
  }

  public static GetOfferUseCase provideGetOfferUseCase(OffersRepository offersRepository,
      GetLocationCoordinateUseCase locationCoordinateUseCase) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetOfferUseCase(offersRepository, locationCoordinateUseCase));
  }
}
