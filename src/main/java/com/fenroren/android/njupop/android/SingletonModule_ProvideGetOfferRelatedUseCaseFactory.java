/*
 * Supplies a GetOfferRelatedUseCase that SingletonModule.INSTANCE builds from an OffersRepository
 * and a GetLocationCoordinateUseCase. The constructor and create() only store both providers.
 * get() resolves them and forwards them to the static provide method, which calls the module and
 * refuses a null result. That static method is the route for callers holding both objects already.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.articledetails.domain.usecase.GetOfferRelatedUseCase;
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase;
import com.fenroren.android.njupop.offers.domain.OffersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetOfferRelatedUseCaseFactory implements Factory<GetOfferRelatedUseCase> {
  /**
   * Provider of the repository passed first to the module.
   */
  private final Provider<OffersRepository> offersRepositoryProvider;

  /**
   * Provider of the coordinate use case passed second to the module.
   */
  private final Provider<GetLocationCoordinateUseCase> locationCoordinateUseCaseProvider;

  public SingletonModule_ProvideGetOfferRelatedUseCaseFactory(
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> locationCoordinateUseCaseProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.locationCoordinateUseCaseProvider = locationCoordinateUseCaseProvider;
  }

  @Override
  public GetOfferRelatedUseCase get() {
    // Java's left-to-right argument evaluation resolves the repository before the coordinate use
    // case. Both lookups and the module call run again on every get().
    return provideGetOfferRelatedUseCase(offersRepositoryProvider.get(), locationCoordinateUseCaseProvider.get());
  }

  public static SingletonModule_ProvideGetOfferRelatedUseCaseFactory create(
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> locationCoordinateUseCaseProvider) {
    // Equivalent to the constructor; argument order must stay repository then coordinate use case.
    return new SingletonModule_ProvideGetOfferRelatedUseCaseFactory(offersRepositoryProvider, locationCoordinateUseCaseProvider);
  }

  public static GetOfferRelatedUseCase provideGetOfferRelatedUseCase(
      OffersRepository offersRepository,
      GetLocationCoordinateUseCase locationCoordinateUseCase) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetOfferRelatedUseCase(offersRepository, locationCoordinateUseCase));
  }
}
