/*
 * Builds CataloguesViewModelWrapper objects for Dagger from ten providers, one for each
 * constructor dependency. get() resolves every provider on each call and hands the results to
 * newInstance(), which is the one place that calls the wrapper's constructor. create() only wraps
 * this class's constructor, and a caller that already holds the dependencies can call
 * newInstance() directly. Apart from the final provider references set once at construction, the
 * factory keeps no state and caches no wrapper, so each get() yields a new wrapper.
 */
package com.fenroren.android.njupop.android.ui.screens.catalogues;

import com.fenroren.android.njupop.catalogues.domain.usecase.GetAllCataloguesUseCase;
import com.fenroren.android.njupop.catalogues.domain.usecase.GetCachedCataloguesUseCase;
import com.fenroren.android.njupop.catalogues.domain.usecase.GetNextCataloguesPageUseCase;
import com.fenroren.android.njupop.catalogues.domain.usecase.SetCachedCataloguesUseCase;
import com.fenroren.android.njupop.filters.domain.usecase.GetCatalogueFiltersUseCase;
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase;
import com.fenroren.android.njupop.supercontent.domain.usecase.GetCachedSuperContentUseCase;
import com.fenroren.android.njupop.supercontent.domain.usecase.GetSuperContentUseCase;
import com.fenroren.android.njupop.supercontent.domain.usecase.SetCachedSuperContentUseCase;
import com.fenroren.android.njupop.utils.tracking.piano.PianoTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CataloguesViewModelWrapper_Factory implements Factory<CataloguesViewModelWrapper> {
  /**
   * The ten provider fields are final and never reassigned, so the sources of the dependencies
   * stay fixed for the factory's lifetime. Each provider decides whether it hands back a shared
   * object or a fresh one on each call.
   */
  private final Provider<GetCatalogueFiltersUseCase> getCatalogueFiltersUseCaseProvider;

  private final Provider<GetSuperContentUseCase> getSuperContentUseCaseProvider;

  private final Provider<GetCachedSuperContentUseCase> getCachedSuperContentUseCaseProvider;

  private final Provider<SetCachedSuperContentUseCase> setCachedSuperContentUseCaseProvider;

  private final Provider<GetAllCataloguesUseCase> getAllCataloguesUseCaseProvider;

  private final Provider<GetCachedCataloguesUseCase> getCachedCataloguesUseCaseProvider;

  private final Provider<SetCachedCataloguesUseCase> setCachedCataloguesUseCaseProvider;

  private final Provider<GetNextCataloguesPageUseCase> getNextCataloguesPageUseCaseProvider;

  private final Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider;

  private final Provider<PianoTracker> pianoTrackerProvider;

  /**
   * Stores the providers without checking them. A null provider is only noticed later, when get()
   * calls it and a NullPointerException is thrown.
   */
  public CataloguesViewModelWrapper_Factory(
      Provider<GetCatalogueFiltersUseCase> getCatalogueFiltersUseCaseProvider,
      Provider<GetSuperContentUseCase> getSuperContentUseCaseProvider,
      Provider<GetCachedSuperContentUseCase> getCachedSuperContentUseCaseProvider,
      Provider<SetCachedSuperContentUseCase> setCachedSuperContentUseCaseProvider,
      Provider<GetAllCataloguesUseCase> getAllCataloguesUseCaseProvider,
      Provider<GetCachedCataloguesUseCase> getCachedCataloguesUseCaseProvider,
      Provider<SetCachedCataloguesUseCase> setCachedCataloguesUseCaseProvider,
      Provider<GetNextCataloguesPageUseCase> getNextCataloguesPageUseCaseProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider,
      Provider<PianoTracker> pianoTrackerProvider) {
    this.getCatalogueFiltersUseCaseProvider = getCatalogueFiltersUseCaseProvider;
    this.getSuperContentUseCaseProvider = getSuperContentUseCaseProvider;
    this.getCachedSuperContentUseCaseProvider = getCachedSuperContentUseCaseProvider;
    this.setCachedSuperContentUseCaseProvider = setCachedSuperContentUseCaseProvider;
    this.getAllCataloguesUseCaseProvider = getAllCataloguesUseCaseProvider;
    this.getCachedCataloguesUseCaseProvider = getCachedCataloguesUseCaseProvider;
    this.setCachedCataloguesUseCaseProvider = setCachedCataloguesUseCaseProvider;
    this.getNextCataloguesPageUseCaseProvider = getNextCataloguesPageUseCaseProvider;
    this.getLocationCoordinateUseCaseProvider = getLocationCoordinateUseCaseProvider;
    this.pianoTrackerProvider = pianoTrackerProvider;
  }

  @Override
  public CataloguesViewModelWrapper get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order,
    // from the filters use case through to the tracker. If one of them throws, the later providers
    // are not called and no wrapper is built. All ten lookups happen again on every call.
    return newInstance(getCatalogueFiltersUseCaseProvider.get(), getSuperContentUseCaseProvider.get(), getCachedSuperContentUseCaseProvider.get(), setCachedSuperContentUseCaseProvider.get(), getAllCataloguesUseCaseProvider.get(), getCachedCataloguesUseCaseProvider.get(), setCachedCataloguesUseCaseProvider.get(), getNextCataloguesPageUseCaseProvider.get(), getLocationCoordinateUseCaseProvider.get(), pianoTrackerProvider.get());
  }

  /**
   * A static entry point that only forwards to the constructor, so it gives the same factory that
   * calling new directly would give.
   */
  public static CataloguesViewModelWrapper_Factory create(
      Provider<GetCatalogueFiltersUseCase> getCatalogueFiltersUseCaseProvider,
      Provider<GetSuperContentUseCase> getSuperContentUseCaseProvider,
      Provider<GetCachedSuperContentUseCase> getCachedSuperContentUseCaseProvider,
      Provider<SetCachedSuperContentUseCase> setCachedSuperContentUseCaseProvider,
      Provider<GetAllCataloguesUseCase> getAllCataloguesUseCaseProvider,
      Provider<GetCachedCataloguesUseCase> getCachedCataloguesUseCaseProvider,
      Provider<SetCachedCataloguesUseCase> setCachedCataloguesUseCaseProvider,
      Provider<GetNextCataloguesPageUseCase> getNextCataloguesPageUseCaseProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider,
      Provider<PianoTracker> pianoTrackerProvider) {
    return new CataloguesViewModelWrapper_Factory(getCatalogueFiltersUseCaseProvider, getSuperContentUseCaseProvider, getCachedSuperContentUseCaseProvider, setCachedSuperContentUseCaseProvider, getAllCataloguesUseCaseProvider, getCachedCataloguesUseCaseProvider, setCachedCataloguesUseCaseProvider, getNextCataloguesPageUseCaseProvider, getLocationCoordinateUseCaseProvider, pianoTrackerProvider);
  }

  /**
   * Takes dependencies that are already resolved and passes them to the wrapper constructor in the
   * same order. Every parameter has a distinct type, so a wrong order would fail to compile rather
   * than quietly swap two dependencies.
   */
  public static CataloguesViewModelWrapper newInstance(
      GetCatalogueFiltersUseCase getCatalogueFiltersUseCase,
      GetSuperContentUseCase getSuperContentUseCase,
      GetCachedSuperContentUseCase getCachedSuperContentUseCase,
      SetCachedSuperContentUseCase setCachedSuperContentUseCase,
      GetAllCataloguesUseCase getAllCataloguesUseCase,
      GetCachedCataloguesUseCase getCachedCataloguesUseCase,
      SetCachedCataloguesUseCase setCachedCataloguesUseCase,
      GetNextCataloguesPageUseCase getNextCataloguesPageUseCase,
      GetLocationCoordinateUseCase getLocationCoordinateUseCase, PianoTracker pianoTracker) {
    // Returns a new wrapper on every call, and nothing in this class holds on to it.
    return new CataloguesViewModelWrapper(getCatalogueFiltersUseCase, getSuperContentUseCase, getCachedSuperContentUseCase, setCachedSuperContentUseCase, getAllCataloguesUseCase, getCachedCataloguesUseCase, setCachedCataloguesUseCase, getNextCataloguesPageUseCase, getLocationCoordinateUseCase, pianoTracker);
  }
}
