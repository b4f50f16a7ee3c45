/*
 * Builds StoreDetailsViewModelWrapper objects for Dagger from nine providers: store details,
 * catalogues, offers, the next-page loaders for offers and catalogues, location, the store
 * notification use case, log posting and a Piano tracker. The constructor only stores the
 * providers; get() resolves all nine on every call and passes them to newInstance(), which calls
 * the wrapper constructor directly. create() is the static entry point that builds the factory
 * from providers, and newInstance() also serves callers that already hold the dependencies.
 */
package com.fenroren.android.njupop.android.ui.screens.stores;

import com.fenroren.android.njupop.catalogues.domain.usecase.GetNextCataloguesPageUseCase;
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase;
import com.fenroren.android.njupop.logs.domain.usecase.PostLogsUseCase;
import com.fenroren.android.njupop.notification.domain.usecase.GetStoreDetailsNotificationUseCase;
import com.fenroren.android.njupop.offers.domain.usecase.GetNextOffersPageUseCase;
import com.fenroren.android.njupop.storedetails.domain.usecase.GetStoreCataloguesUseCase;
import com.fenroren.android.njupop.storedetails.domain.usecase.GetStoreDetailsUseCase;
import com.fenroren.android.njupop.storedetails.domain.usecase.GetStoreOffersUseCase;
import com.fenroren.android.njupop.utils.tracking.piano.PianoTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StoreDetailsViewModelWrapper_Factory implements Factory<StoreDetailsViewModelWrapper> {
  /**
   * Every field holds a provider rather than a value, so whether repeated get() calls share a use
   * case or receive a new one is set by that dependency's own binding.
   */
  private final Provider<GetStoreDetailsUseCase> getStoreDetailsUseCaseProvider;

  private final Provider<GetStoreCataloguesUseCase> getStoreCataloguesUseCaseProvider;

  private final Provider<GetStoreOffersUseCase> getStoreOffersUseCaseProvider;

  private final Provider<GetNextOffersPageUseCase> getNextOffersPageUseCaseProvider;

  private final Provider<GetNextCataloguesPageUseCase> getNextCataloguesPageUseCaseProvider;

  private final Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider;

  private final Provider<GetStoreDetailsNotificationUseCase> getStoreDetailsNotificationUseCaseProvider;

  private final Provider<PostLogsUseCase> postLogsUseCaseProvider;

  private final Provider<PianoTracker> pianoTrackerProvider;

  /**
   * Parameter order mirrors the fields and the wrapper constructor; create() passes its arguments
   * straight through in the same order.
   */
  public StoreDetailsViewModelWrapper_Factory(
      Provider<GetStoreDetailsUseCase> getStoreDetailsUseCaseProvider,
      Provider<GetStoreCataloguesUseCase> getStoreCataloguesUseCaseProvider,
      Provider<GetStoreOffersUseCase> getStoreOffersUseCaseProvider,
      Provider<GetNextOffersPageUseCase> getNextOffersPageUseCaseProvider,
      Provider<GetNextCataloguesPageUseCase> getNextCataloguesPageUseCaseProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider,
      Provider<GetStoreDetailsNotificationUseCase> getStoreDetailsNotificationUseCaseProvider,
      Provider<PostLogsUseCase> postLogsUseCaseProvider,
      Provider<PianoTracker> pianoTrackerProvider) {
    this.getStoreDetailsUseCaseProvider = getStoreDetailsUseCaseProvider;
    this.getStoreCataloguesUseCaseProvider = getStoreCataloguesUseCaseProvider;
    this.getStoreOffersUseCaseProvider = getStoreOffersUseCaseProvider;
    this.getNextOffersPageUseCaseProvider = getNextOffersPageUseCaseProvider;
    this.getNextCataloguesPageUseCaseProvider = getNextCataloguesPageUseCaseProvider;
    this.getLocationCoordinateUseCaseProvider = getLocationCoordinateUseCaseProvider;
    this.getStoreDetailsNotificationUseCaseProvider = getStoreDetailsNotificationUseCaseProvider;
    this.postLogsUseCaseProvider = postLogsUseCaseProvider;
    this.pianoTrackerProvider = pianoTrackerProvider;
  }

  @Override
  public StoreDetailsViewModelWrapper get() {
    // Resolution runs left to right, from the details use case to the tracker. If any provider
    // throws, the later ones are not resolved and no wrapper is built. Each call returns a
    // distinct wrapper: two get() calls give two objects even when all nine providers hand back
    // the same instances.
    return newInstance(getStoreDetailsUseCaseProvider.get(), getStoreCataloguesUseCaseProvider.get(), getStoreOffersUseCaseProvider.get(), getNextOffersPageUseCaseProvider.get(), getNextCataloguesPageUseCaseProvider.get(), getLocationCoordinateUseCaseProvider.get(), getStoreDetailsNotificationUseCaseProvider.get(), postLogsUseCaseProvider.get(), pianoTrackerProvider.get());
  }

  public static StoreDetailsViewModelWrapper_Factory create(
      Provider<GetStoreDetailsUseCase> getStoreDetailsUseCaseProvider,
      Provider<GetStoreCataloguesUseCase> getStoreCataloguesUseCaseProvider,
      Provider<GetStoreOffersUseCase> getStoreOffersUseCaseProvider,
      Provider<GetNextOffersPageUseCase> getNextOffersPageUseCaseProvider,
      Provider<GetNextCataloguesPageUseCase> getNextCataloguesPageUseCaseProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider,
      Provider<GetStoreDetailsNotificationUseCase> getStoreDetailsNotificationUseCaseProvider,
      Provider<PostLogsUseCase> postLogsUseCaseProvider,
      Provider<PianoTracker> pianoTrackerProvider) {
    // Returns a fresh factory each time; callers that need one shared factory must keep the
    // result.
    return new StoreDetailsViewModelWrapper_Factory(getStoreDetailsUseCaseProvider, getStoreCataloguesUseCaseProvider, getStoreOffersUseCaseProvider, getNextOffersPageUseCaseProvider, getNextCataloguesPageUseCaseProvider, getLocationCoordinateUseCaseProvider, getStoreDetailsNotificationUseCaseProvider, postLogsUseCaseProvider, pianoTrackerProvider);
  }

  /**
   * Each parameter has a distinct type, so a reordered argument list fails to compile rather than
   * wiring the wrong dependency.
   */
  public static StoreDetailsViewModelWrapper newInstance(
      GetStoreDetailsUseCase getStoreDetailsUseCase,
      GetStoreCataloguesUseCase getStoreCataloguesUseCase,
      GetStoreOffersUseCase getStoreOffersUseCase,
      GetNextOffersPageUseCase getNextOffersPageUseCase,
      GetNextCataloguesPageUseCase getNextCataloguesPageUseCase,
      GetLocationCoordinateUseCase getLocationCoordinateUseCase,
      GetStoreDetailsNotificationUseCase getStoreDetailsNotificationUseCase,
      PostLogsUseCase postLogsUseCase, PianoTracker pianoTracker) {
    // Calls the constructor directly, with no provider lookups.
    return new StoreDetailsViewModelWrapper(getStoreDetailsUseCase, getStoreCataloguesUseCase, getStoreOffersUseCase, getNextOffersPageUseCase, getNextCataloguesPageUseCase, getLocationCoordinateUseCase, getStoreDetailsNotificationUseCase, postLogsUseCase, pianoTracker);
  }
}
