/*
 * Supplies GetSuperContentUseCase objects to a Dagger graph. get() pulls a SuperContentRepository
 * and a GetLocationCoordinateUseCase from the two stored providers and passes both to the static
 * provideGetSuperContentUseCase. That method builds the result through SingletonModule.INSTANCE,
 * and callers that already hold both dependencies can call it directly.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase;
import com.fenroren.android.njupop.supercontent.domain.SuperContentRepository;
import com.fenroren.android.njupop.supercontent.domain.usecase.GetSuperContentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetSuperContentUseCaseFactory implements Factory<GetSuperContentUseCase> {
  private final Provider<SuperContentRepository> superContentRepositoryProvider;

  private final Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider;

  public SingletonModule_ProvideGetSuperContentUseCaseFactory(
      Provider<SuperContentRepository> superContentRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider) {
    // Both providers are kept as given, with no null check, and are read only when get() runs, so
    // nothing is resolved while the graph is being wired.
    this.superContentRepositoryProvider = superContentRepositoryProvider;
    this.getLocationCoordinateUseCaseProvider = getLocationCoordinateUseCaseProvider;
  }

  @Override
  public GetSuperContentUseCase get() {
    // Java evaluates arguments left to right, so the repository is requested before the location
    // use case. Nothing is cached here, so every get() asks both providers and the module again.
    return provideGetSuperContentUseCase(superContentRepositoryProvider.get(), getLocationCoordinateUseCaseProvider.get());
  }

  public static SingletonModule_ProvideGetSuperContentUseCaseFactory create(
      Provider<SuperContentRepository> superContentRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider) {
    return new SingletonModule_ProvideGetSuperContentUseCaseFactory(superContentRepositoryProvider, getLocationCoordinateUseCaseProvider);
  }

  public static GetSuperContentUseCase provideGetSuperContentUseCase(
      SuperContentRepository superContentRepository,
      GetLocationCoordinateUseCase getLocationCoordinateUseCase) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null use case never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetSuperContentUseCase(superContentRepository, getLocationCoordinateUseCase));
  }
}
