/*
 * Builds CatalogueDetailsViewModelWrapper instances for Dagger from seven providers. These cover
 * catalogue details, store details, related catalogues, log posting, marker items, location
 * coordinates and PianoTracker tracking. The constructor and create() only store the providers.
 * get() reads each provider once and hands the values to newInstance, which calls the view model
 * constructor with its arguments in a fixed order. Nothing is cached, so each get() returns a new
 * view model.
 */
package com.fenroren.android.njupop.android.ui.screens.cataloguedetails;

import com.fenroren.android.njupop.cataloguedetails.domain.usecase.GetCatalogueDetailsUseCase;
import com.fenroren.android.njupop.catalogues.domain.usecase.GetMarkerItemsUseCase;
import com.fenroren.android.njupop.catalogues.domain.usecase.GetRelatedCataloguesUseCase;
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase;
import com.fenroren.android.njupop.logs.domain.usecase.PostLogsUseCase;
import com.fenroren.android.njupop.storedetails.domain.usecase.GetStoreDetailsUseCase;
import com.fenroren.android.njupop.utils.tracking.piano.PianoTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CatalogueDetailsViewModelWrapper_Factory implements Factory<CatalogueDetailsViewModelWrapper> {
  /**
   * Providers are held instead of instances, so each dependency is resolved at every get() call
   * rather than when the factory is created.
   */
  private final Provider<GetCatalogueDetailsUseCase> getCatalogueDetailsUseCaseProvider;

  private final Provider<GetStoreDetailsUseCase> getStoreDetailsUseCaseProvider;

  private final Provider<GetRelatedCataloguesUseCase> getRelatedCataloguesUseCaseProvider;

  private final Provider<PostLogsUseCase> postLogsUseCaseProvider;

  private final Provider<GetMarkerItemsUseCase> getMarkerItemsUseCaseProvider;

  private final Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider;

  /**
   * This is the same tracker type the article details factory depends on.
   */
  private final Provider<PianoTracker> pianoTrackerProvider;

  public CatalogueDetailsViewModelWrapper_Factory(
      Provider<GetCatalogueDetailsUseCase> getCatalogueDetailsUseCaseProvider,
      Provider<GetStoreDetailsUseCase> getStoreDetailsUseCaseProvider,
      Provider<GetRelatedCataloguesUseCase> getRelatedCataloguesUseCaseProvider,
      Provider<PostLogsUseCase> postLogsUseCaseProvider,
      Provider<GetMarkerItemsUseCase> getMarkerItemsUseCaseProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider,
      Provider<PianoTracker> pianoTrackerProvider) {
    // These are plain assignments; no provider is called until get().
    this.getCatalogueDetailsUseCaseProvider = getCatalogueDetailsUseCaseProvider;
    this.getStoreDetailsUseCaseProvider = getStoreDetailsUseCaseProvider;
    this.getRelatedCataloguesUseCaseProvider = getRelatedCataloguesUseCaseProvider;
    this.postLogsUseCaseProvider = postLogsUseCaseProvider;
    this.getMarkerItemsUseCaseProvider = getMarkerItemsUseCaseProvider;
    this.getLocationCoordinateUseCaseProvider = getLocationCoordinateUseCaseProvider;
    this.pianoTrackerProvider = pianoTrackerProvider;
  }

  @Override
  public CatalogueDetailsViewModelWrapper get() {
    // Resolves the arguments left to right, in the same order as newInstance's parameters. A
    // provider that throws stops construction before any view model is created.
    return newInstance(getCatalogueDetailsUseCaseProvider.get(), getStoreDetailsUseCaseProvider.get(), getRelatedCataloguesUseCaseProvider.get(), postLogsUseCaseProvider.get(), getMarkerItemsUseCaseProvider.get(), getLocationCoordinateUseCaseProvider.get(), pianoTrackerProvider.get());
  }

  /**
   * Static counterpart to the constructor that takes the providers in the identical order.
   */
  public static CatalogueDetailsViewModelWrapper_Factory create(
      Provider<GetCatalogueDetailsUseCase> getCatalogueDetailsUseCaseProvider,
      Provider<GetStoreDetailsUseCase> getStoreDetailsUseCaseProvider,
      Provider<GetRelatedCataloguesUseCase> getRelatedCataloguesUseCaseProvider,
      Provider<PostLogsUseCase> postLogsUseCaseProvider,
      Provider<GetMarkerItemsUseCase> getMarkerItemsUseCaseProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider,
      Provider<PianoTracker> pianoTrackerProvider) {
    return new CatalogueDetailsViewModelWrapper_Factory(getCatalogueDetailsUseCaseProvider, getStoreDetailsUseCaseProvider, getRelatedCataloguesUseCaseProvider, postLogsUseCaseProvider, getMarkerItemsUseCaseProvider, getLocationCoordinateUseCaseProvider, pianoTrackerProvider);
  }

  /**
   * Builds the view model straight from ready dependencies, with no providers. The argument order
   * mirrors the CatalogueDetailsViewModelWrapper constructor, so if that constructor changes,
   * reorder the parameters here and in get() together.
   */
  public static CatalogueDetailsViewModelWrapper newInstance(
      GetCatalogueDetailsUseCase getCatalogueDetailsUseCase,
      GetStoreDetailsUseCase getStoreDetailsUseCase,
      GetRelatedCataloguesUseCase getRelatedCataloguesUseCase, PostLogsUseCase postLogsUseCase,
      GetMarkerItemsUseCase getMarkerItemsUseCase,
      GetLocationCoordinateUseCase getLocationCoordinateUseCase, PianoTracker pianoTracker) {
    return new CatalogueDetailsViewModelWrapper(getCatalogueDetailsUseCase, getStoreDetailsUseCase, getRelatedCataloguesUseCase, postLogsUseCase, getMarkerItemsUseCase, getLocationCoordinateUseCase, pianoTracker);
  }
}
