/*
 * Supplies a GetNextSearchResulPageUseCase by resolving a SearchRepository and passing it to
 * SingletonModule.INSTANCE. Wiring happens through create() or the constructor, which only keep
 * the provider. The work happens in get() and the static provide method, which returns the
 * module's use case or throws if it is null.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.search.searchresult.domain.SearchRepository;
import com.fenroren.android.njupop.search.searchresult.domain.usecase.GetNextSearchResulPageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetNextSearchResulPageUseCaseFactory implements Factory<GetNextSearchResulPageUseCase> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  public SingletonModule_ProvideGetNextSearchResulPageUseCaseFactory(
      Provider<SearchRepository> searchRepositoryProvider) {
    // No repository is fetched here; the provider is invoked only inside get().
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public GetNextSearchResulPageUseCase get() {
    // Every call goes back to the provider and the module, so repeated calls are not memoised by
    // this class.
    return provideGetNextSearchResulPageUseCase(searchRepositoryProvider.get());
  }

  public static SingletonModule_ProvideGetNextSearchResulPageUseCaseFactory create(
      Provider<SearchRepository> searchRepositoryProvider) {
    return new SingletonModule_ProvideGetNextSearchResulPageUseCaseFactory(searchRepositoryProvider);
  }

  public static GetNextSearchResulPageUseCase provideGetNextSearchResulPageUseCase(
      SearchRepository searchRepository) {
    // checkNotNullFromProvides turns a null result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetNextSearchResulPageUseCase(searchRepository));
  }
}
