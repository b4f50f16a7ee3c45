/*
 * Builds a GetSearchResultsUseCase for the Dagger object graph from a SearchRepository and a
 * GetLocationCoordinateUseCase. The instance only stores the two providers. get() resolves both in
 * argument order and passes them to the static provide method. That method forwards to
 * SingletonModule.INSTANCE and rejects a null result.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase;
import com.fenroren.android.njupop.search.searchresult.domain.SearchRepository;
import com.fenroren.android.njupop.search.searchresult.domain.usecase.GetSearchResultsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetSearchResultUseCaseFactory implements Factory<GetSearchResultsUseCase> {
  /**
   * This provider is resolved again on every get() call, because the factory keeps no resolved
   * value or built use case of its own.
   */
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider;

  public SingletonModule_ProvideGetSearchResultUseCaseFactory(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.getLocationCoordinateUseCaseProvider = getLocationCoordinateUseCaseProvider;
  }

  @Override
  public GetSearchResultsUseCase get() {
    // The repository provider is queried before the coordinate provider, so if both would throw,
    // the repository's exception is the one that surfaces.
    return provideGetSearchResultUseCase(searchRepositoryProvider.get(), getLocationCoordinateUseCaseProvider.get());
  }

  public static SingletonModule_ProvideGetSearchResultUseCaseFactory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider) {
    return new SingletonModule_ProvideGetSearchResultUseCaseFactory(searchRepositoryProvider, getLocationCoordinateUseCaseProvider);
  }

  public static GetSearchResultsUseCase provideGetSearchResultUseCase(
      SearchRepository searchRepository, GetLocationCoordinateUseCase getLocationCoordinateUseCase) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get() never hands null to its caller.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetSearchResultUseCase(searchRepository, getLocationCoordinateUseCase));
  }
}
