/*
 * Builds AutoSuggestionViewModelWrapper from a single GetAutoSuggestionsUseCase provider. create
 * stores the provider, and get resolves it on every call and passes it to newInstance, which
 * invokes the constructor. newInstance on its own serves callers that already hold the use case.
 */
package com.fenroren.android.njupop.android.ui.screens.search;

import com.fenroren.android.njupop.search.autosuggestion.domain.usecase.GetAutoSuggestionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AutoSuggestionViewModelWrapper_Factory implements Factory<AutoSuggestionViewModelWrapper> {
  private final Provider<GetAutoSuggestionsUseCase> getAutoSuggestionsUseCaseProvider;

  public AutoSuggestionViewModelWrapper_Factory(
      Provider<GetAutoSuggestionsUseCase> getAutoSuggestionsUseCaseProvider) {
    this.getAutoSuggestionsUseCaseProvider = getAutoSuggestionsUseCaseProvider;
  }

  @Override
  public AutoSuggestionViewModelWrapper get() {
    // The provider is queried on each call, so every wrapper gets whatever the provider returns at
    // that moment.
    return newInstance(getAutoSuggestionsUseCaseProvider.get());
  }

  public static AutoSuggestionViewModelWrapper_Factory create(
      Provider<GetAutoSuggestionsUseCase> getAutoSuggestionsUseCaseProvider) {
    return new AutoSuggestionViewModelWrapper_Factory(getAutoSuggestionsUseCaseProvider);
  }

  public static AutoSuggestionViewModelWrapper newInstance(
      GetAutoSuggestionsUseCase getAutoSuggestionsUseCase) {
    return new AutoSuggestionViewModelWrapper(getAutoSuggestionsUseCase);
  }
}
