/*
 * Builds SearchResultsViewModelWrapper from four providers: search results, search filters, next
 * result page and the tracker. The graph calls create once to store the providers and calls get
 * whenever it needs a wrapper. get resolves all four and passes them to newInstance, which calls
 * the constructor in the same order. Callers that already hold the objects can use newInstance
 * directly.
 */
package com.fenroren.android.njupop.android.ui.screens.search;

import com.fenroren.android.njupop.filters.domain.GetSearchFiltersUseCase;
import com.fenroren.android.njupop.search.searchresult.domain.usecase.GetNextSearchResulPageUseCase;
import com.fenroren.android.njupop.search.searchresult.domain.usecase.GetSearchResultsUseCase;
import com.fenroren.android.njupop.utils.tracking.piano.PianoTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchResultsViewModelWrapper_Factory implements Factory<SearchResultsViewModelWrapper> {
  private final Provider<GetSearchResultsUseCase> getSearchResultsUseCaseProvider;

  private final Provider<GetSearchFiltersUseCase> getSearchFiltersUseCaseProvider;

  private final Provider<GetNextSearchResulPageUseCase> getNextSearchResulPageUseCaseProvider;

  private final Provider<PianoTracker> pianoTrackerProvider;

  public SearchResultsViewModelWrapper_Factory(
      Provider<GetSearchResultsUseCase> getSearchResultsUseCaseProvider,
      Provider<GetSearchFiltersUseCase> getSearchFiltersUseCaseProvider,
      Provider<GetNextSearchResulPageUseCase> getNextSearchResulPageUseCaseProvider,
      Provider<PianoTracker> pianoTrackerProvider) {
    this.getSearchResultsUseCaseProvider = getSearchResultsUseCaseProvider;
    this.getSearchFiltersUseCaseProvider = getSearchFiltersUseCaseProvider;
    this.getNextSearchResulPageUseCaseProvider = getNextSearchResulPageUseCaseProvider;
    this.pianoTrackerProvider = pianoTrackerProvider;
  }

  @Override
  public SearchResultsViewModelWrapper get() {
    // All four providers are asked again on each call, so each wrapper receives whatever the
    // providers return then; nothing is cached in this factory.
    return newInstance(getSearchResultsUseCaseProvider.get(), getSearchFiltersUseCaseProvider.get(), getNextSearchResulPageUseCaseProvider.get(), pianoTrackerProvider.get());
  }

  public static SearchResultsViewModelWrapper_Factory create(
      Provider<GetSearchResultsUseCase> getSearchResultsUseCaseProvider,
      Provider<GetSearchFiltersUseCase> getSearchFiltersUseCaseProvider,
      Provider<GetNextSearchResulPageUseCase> getNextSearchResulPageUseCaseProvider,
      Provider<PianoTracker> pianoTrackerProvider) {
    // Only keeps the providers; resolving them waits until get, so creating the factory does not
    // build any use case.
    return new SearchResultsViewModelWrapper_Factory(getSearchResultsUseCaseProvider, getSearchFiltersUseCaseProvider, getNextSearchResulPageUseCaseProvider, pianoTrackerProvider);
  }

  public static SearchResultsViewModelWrapper newInstance(
      GetSearchResultsUseCase getSearchResultsUseCase,
      GetSearchFiltersUseCase getSearchFiltersUseCase,
      GetNextSearchResulPageUseCase getNextSearchResulPageUseCase, PianoTracker pianoTracker) {
    return new SearchResultsViewModelWrapper(getSearchResultsUseCase, getSearchFiltersUseCase, getNextSearchResulPageUseCase, pianoTracker);
  }
}
