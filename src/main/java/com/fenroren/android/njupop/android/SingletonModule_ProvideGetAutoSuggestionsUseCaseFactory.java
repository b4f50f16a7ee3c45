/*
 * Builds GetAutoSuggestionsUseCase for Dagger from the AutoSuggestionRepository and
 * GetLocationCoordinateUseCase. get() resolves both providers, repository first, then calls the
 * module's provideGetAutoSuggestionsUseCase with them. The location use case is the same type the
 * all-catalogues factory takes, so both factories rely on one binding for it.
 */
package com.fenroren.android.njupop.android;

import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase;
import com.fenroren.android.njupop.search.autosuggestion.domain.AutoSuggestionRepository;
import com.fenroren.android.njupop.search.autosuggestion.domain.usecase.GetAutoSuggestionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonModule_ProvideGetAutoSuggestionsUseCaseFactory implements Factory<GetAutoSuggestionsUseCase> {
  /**
   * Resolved first in get(), before the location use case.
   */
  private final Provider<AutoSuggestionRepository> autoSuggestionRepositoryProvider;

  /**
   * Resolved second. It is reached only if the repository provider returns without throwing.
   */
  private final Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider;

  public SingletonModule_ProvideGetAutoSuggestionsUseCaseFactory(
      Provider<AutoSuggestionRepository> autoSuggestionRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider) {
    this.autoSuggestionRepositoryProvider = autoSuggestionRepositoryProvider;
    this.getLocationCoordinateUseCaseProvider = getLocationCoordinateUseCaseProvider;
  }

  @Override
  public GetAutoSuggestionsUseCase get() {
    // Both inputs are fetched on every call, and no instance is stored between calls.
    return provideGetAutoSuggestionsUseCase(autoSuggestionRepositoryProvider.get(), getLocationCoordinateUseCaseProvider.get());
  }

  public static SingletonModule_ProvideGetAutoSuggestionsUseCaseFactory create(
      Provider<AutoSuggestionRepository> autoSuggestionRepositoryProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider) {
    return new SingletonModule_ProvideGetAutoSuggestionsUseCaseFactory(autoSuggestionRepositoryProvider, getLocationCoordinateUseCaseProvider);
  }

  /**
   * Static entry for callers with both inputs ready. checkNotNullFromProvides turns a null result
   * from the module into a NullPointerException.
   */
  public static GetAutoSuggestionsUseCase provideGetAutoSuggestionsUseCase(
      AutoSuggestionRepository autoSuggestionRepository,
      GetLocationCoordinateUseCase getLocationCoordinateUseCase) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideGetAutoSuggestionsUseCase(autoSuggestionRepository, getLocationCoordinateUseCase));
  }
}
