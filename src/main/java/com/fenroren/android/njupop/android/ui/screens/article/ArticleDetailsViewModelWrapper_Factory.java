/*
 * Builds ArticleDetailsViewModelWrapper instances for Dagger from six providers: four use cases
 * that fetch offers and store details, a log-posting use case, and a PianoTracker. The constructor
 * and create() only store the providers. Each get() call reads one value from every provider and
 * passes them to newInstance, which calls the view model constructor with its arguments in a fixed
 * order. The factory caches nothing, so every get() returns a new view model.
 */
package com.fenroren.android.njupop.android.ui.screens.article;

import com.fenroren.android.njupop.articledetails.domain.usecase.GetOfferRelatedUseCase;
import com.fenroren.android.njupop.articledetails.domain.usecase.GetOfferUseCase;
import com.fenroren.android.njupop.logs.domain.usecase.PostLogsUseCase;
import com.fenroren.android.njupop.offers.domain.usecase.GetNextOffersPageUseCase;
import com.fenroren.android.njupop.storedetails.domain.usecase.GetStoreDetailsUseCase;
import com.fenroren.android.njupop.utils.tracking.piano.PianoTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ArticleDetailsViewModelWrapper_Factory implements Factory<ArticleDetailsViewModelWrapper> {
  /**
   * Providers are stored instead of instances, so each dependency is resolved only when get()
   * runs, not when the factory is built.
   */
  private final Provider<GetOfferUseCase> getOfferUseCaseProvider;

  private final Provider<GetOfferRelatedUseCase> getOfferRelatedUseCaseProvider;

  private final Provider<GetNextOffersPageUseCase> getNextOffersPageUseCaseProvider;

  private final Provider<GetStoreDetailsUseCase> getStoreDetailsUseCaseProvider;

  private final Provider<PostLogsUseCase> postLogsUseCaseProvider;

  private final Provider<PianoTracker> pianoTrackerProvider;

  public ArticleDetailsViewModelWrapper_Factory(
      Provider<GetOfferUseCase> getOfferUseCaseProvider,
      Provider<GetOfferRelatedUseCase> getOfferRelatedUseCaseProvider,
      Provider<GetNextOffersPageUseCase> getNextOffersPageUseCaseProvider,
      Provider<GetStoreDetailsUseCase> getStoreDetailsUseCaseProvider,
      Provider<PostLogsUseCase> postLogsUseCaseProvider,
      Provider<PianoTracker> pianoTrackerProvider) {
    this.getOfferUseCaseProvider = getOfferUseCaseProvider;
    this.getOfferRelatedUseCaseProvider = getOfferRelatedUseCaseProvider;
    this.getNextOffersPageUseCaseProvider = getNextOffersPageUseCaseProvider;
    this.getStoreDetailsUseCaseProvider = getStoreDetailsUseCaseProvider;
    this.postLogsUseCaseProvider = postLogsUseCaseProvider;
    this.pianoTrackerProvider = pianoTrackerProvider;
  }

  @Override
  public ArticleDetailsViewModelWrapper get() {
    // Reads each provider once, left to right. If any provider throws, construction stops before
    // the view model exists.
    return newInstance(getOfferUseCaseProvider.get(), getOfferRelatedUseCaseProvider.get(), getNextOffersPageUseCaseProvider.get(), getStoreDetailsUseCaseProvider.get(), postLogsUseCaseProvider.get(), pianoTrackerProvider.get());
  }

  /**
   * Static counterpart to the constructor that takes the providers in the same order.
   */
  public static ArticleDetailsViewModelWrapper_Factory create(
      Provider<GetOfferUseCase> getOfferUseCaseProvider,
      Provider<GetOfferRelatedUseCase> getOfferRelatedUseCaseProvider,
      Provider<GetNextOffersPageUseCase> getNextOffersPageUseCaseProvider,
      Provider<GetStoreDetailsUseCase> getStoreDetailsUseCaseProvider,
      Provider<PostLogsUseCase> postLogsUseCaseProvider,
      Provider<PianoTracker> pianoTrackerProvider) {
    return new ArticleDetailsViewModelWrapper_Factory(getOfferUseCaseProvider, getOfferRelatedUseCaseProvider, getNextOffersPageUseCaseProvider, getStoreDetailsUseCaseProvider, postLogsUseCaseProvider, pianoTrackerProvider);
  }

  /**
   * Builds the view model directly from ready dependencies, with no providers involved. The
   * parameter order mirrors the ArticleDetailsViewModelWrapper constructor, so if that constructor
   * changes, update this method and get() together.
   */
  public static ArticleDetailsViewModelWrapper newInstance(GetOfferUseCase getOfferUseCase,
      GetOfferRelatedUseCase getOfferRelatedUseCase,
      GetNextOffersPageUseCase getNextOffersPageUseCase,
      GetStoreDetailsUseCase getStoreDetailsUseCase, PostLogsUseCase postLogsUseCase,
      PianoTracker pianoTracker) {
    return new ArticleDetailsViewModelWrapper(getOfferUseCase, getOfferRelatedUseCase, getNextOffersPageUseCase, getStoreDetailsUseCase, postLogsUseCase, pianoTracker);
  }
}
