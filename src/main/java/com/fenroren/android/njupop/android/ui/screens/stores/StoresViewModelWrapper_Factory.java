/*
 * Builds StoresViewModelWrapper instances for dependency injection. It holds one Provider for each
 * of the wrapper's ten constructor dependencies and resolves them only when an instance is
 * requested. The framework calls create (or the constructor) once with the providers. It then
 * calls get() each time a view model is needed, and get() pulls a value from every provider and
 * forwards them through newInstance to the wrapper's constructor. newInstance also works alone
 * when the dependencies are already in hand. The only state is the final provider references, so
 * one factory can serve any number of get() calls.
 */
package com.fenroren.android.njupop.android.ui.screens.stores;

import com.fenroren.android.njupop.filters.domain.usecase.GetCachedStoreFiltersUseCase;
import com.fenroren.android.njupop.filters.domain.usecase.GetStoreFiltersUseCase;
import com.fenroren.android.njupop.filters.domain.usecase.SetCachedStoreFiltersUseCase;
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase;
import com.fenroren.android.njupop.notification.domain.usecase.GetStoresNotificationStatusUseCase;
import com.fenroren.android.njupop.stores.domain.usecase.GetCachedStoresUseCase;
import com.fenroren.android.njupop.stores.domain.usecase.GetNextStoresPageUseCase;
import com.fenroren.android.njupop.stores.domain.usecase.GetStoresUseCase;
import com.fenroren.android.njupop.stores.domain.usecase.SetCachedStoresUseCase;
import com.fenroren.android.njupop.utils.tracking.piano.PianoTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StoresViewModelWrapper_Factory implements Factory<StoresViewModelWrapper> {
  /**
   * Each field holds a provider rather than a value, so resolving the dependency waits until get()
   * runs and happens again on every call. Whether a call yields a shared or a new object is up to
   * the provider itself, not this class.
   */
  private final Provider<GetStoreFiltersUseCase> getStoreFiltersUseCaseProvider;

  private final Provider<GetCachedStoreFiltersUseCase> getCachedStoreFiltersUseCaseProvider;

  private final Provider<SetCachedStoreFiltersUseCase> setCachedStoreFiltersUseCaseProvider;

  private final Provider<GetStoresUseCase> getStoresUseCaseProvider;

  private final Provider<GetCachedStoresUseCase> getCachedStoresUseCaseProvider;

  private final Provider<SetCachedStoresUseCase> setCachedStoresUseCaseProvider;

  private final Provider<GetNextStoresPageUseCase> getNextStoresPageUseCaseProvider;

  private final Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider;

  private final Provider<GetStoresNotificationStatusUseCase> getStoresNotificationStatusUseCaseProvider;

  private final Provider<PianoTracker> pianoTrackerProvider;

  /**
   * Stores the ten providers without resolving or null-checking them; a null provider goes
   * unnoticed until get() calls it and throws NullPointerException.
   */
  public StoresViewModelWrapper_Factory(
      Provider<GetStoreFiltersUseCase> getStoreFiltersUseCaseProvider,
      Provider<GetCachedStoreFiltersUseCase> getCachedStoreFiltersUseCaseProvider,
      Provider<SetCachedStoreFiltersUseCase> setCachedStoreFiltersUseCaseProvider,
      Provider<GetStoresUseCase> getStoresUseCaseProvider,
      Provider<GetCachedStoresUseCase> getCachedStoresUseCaseProvider,
      Provider<SetCachedStoresUseCase> setCachedStoresUseCaseProvider,
      Provider<GetNextStoresPageUseCase> getNextStoresPageUseCaseProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider,
      Provider<GetStoresNotificationStatusUseCase> getStoresNotificationStatusUseCaseProvider,
      Provider<PianoTracker> pianoTrackerProvider) {
    this.getStoreFiltersUseCaseProvider = getStoreFiltersUseCaseProvider;
    this.getCachedStoreFiltersUseCaseProvider = getCachedStoreFiltersUseCaseProvider;
    this.setCachedStoreFiltersUseCaseProvider = setCachedStoreFiltersUseCaseProvider;
    this.getStoresUseCaseProvider = getStoresUseCaseProvider;
    this.getCachedStoresUseCaseProvider = getCachedStoresUseCaseProvider;
    this.setCachedStoresUseCaseProvider = setCachedStoresUseCaseProvider;
    this.getNextStoresPageUseCaseProvider = getNextStoresPageUseCaseProvider;
    this.getLocationCoordinateUseCaseProvider = getLocationCoordinateUseCaseProvider;
    this.getStoresNotificationStatusUseCaseProvider = getStoresNotificationStatusUseCaseProvider;
    this.pianoTrackerProvider = pianoTrackerProvider;
  }

  /**
   * Creates a new StoresViewModelWrapper on every call, with no caching. The providers are
   * evaluated left to right in constructor-parameter order, so if one throws, the ones after it
   * are never called and no instance is built.
   */
  @Override
  public StoresViewModelWrapper get() {
    return newInstance(getStoreFiltersUseCaseProvider.get(), getCachedStoreFiltersUseCaseProvider.get(), setCachedStoreFiltersUseCaseProvider.get(), getStoresUseCaseProvider.get(), getCachedStoresUseCaseProvider.get(), setCachedStoresUseCaseProvider.get(), getNextStoresPageUseCaseProvider.get(), getLocationCoordinateUseCaseProvider.get(), getStoresNotificationStatusUseCaseProvider.get(), pianoTrackerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. Its parameter order must match the
   * constructor's and the order get() uses, because each position carries exactly one use case
   * type.
   */
  public static StoresViewModelWrapper_Factory create(
      Provider<GetStoreFiltersUseCase> getStoreFiltersUseCaseProvider,
      Provider<GetCachedStoreFiltersUseCase> getCachedStoreFiltersUseCaseProvider,
      Provider<SetCachedStoreFiltersUseCase> setCachedStoreFiltersUseCaseProvider,
      Provider<GetStoresUseCase> getStoresUseCaseProvider,
      Provider<GetCachedStoresUseCase> getCachedStoresUseCaseProvider,
      Provider<SetCachedStoresUseCase> setCachedStoresUseCaseProvider,
      Provider<GetNextStoresPageUseCase> getNextStoresPageUseCaseProvider,
      Provider<GetLocationCoordinateUseCase> getLocationCoordinateUseCaseProvider,
      Provider<GetStoresNotificationStatusUseCase> getStoresNotificationStatusUseCaseProvider,
      Provider<PianoTracker> pianoTrackerProvider) {
    return new StoresViewModelWrapper_Factory(getStoreFiltersUseCaseProvider, getCachedStoreFiltersUseCaseProvider, setCachedStoreFiltersUseCaseProvider, getStoresUseCaseProvider, getCachedStoresUseCaseProvider, setCachedStoresUseCaseProvider, getNextStoresPageUseCaseProvider, getLocationCoordinateUseCaseProvider, getStoresNotificationStatusUseCaseProvider, pianoTrackerProvider);
  }

  /**
   * Builds the view model directly from already-resolved dependencies, bypassing providers. get()
   * routes through here, so construction happens in one place, and tracker receives whatever
   * pianoTrackerProvider yields.
   */
  public static StoresViewModelWrapper newInstance(GetStoreFiltersUseCase getStoreFiltersUseCase,
      GetCachedStoreFiltersUseCase getCachedStoreFiltersUseCase,
      SetCachedStoreFiltersUseCase setCachedStoreFiltersUseCase,
      GetStoresUseCase getStoresUseCase, GetCachedStoresUseCase getCachedStoresUseCase,
      SetCachedStoresUseCase setCachedStoresUseCase,
      GetNextStoresPageUseCase getNextStoresPageUseCase,
      GetLocationCoordinateUseCase getLocationCoordinateUseCase,
      GetStoresNotificationStatusUseCase getStoresNotificationStatusUseCase,
      PianoTracker tracker) {
    return new StoresViewModelWrapper(getStoreFiltersUseCase, getCachedStoreFiltersUseCase, setCachedStoreFiltersUseCase, getStoresUseCase, getCachedStoresUseCase, setCachedStoresUseCase, getNextStoresPageUseCase, getLocationCoordinateUseCase, getStoresNotificationStatusUseCase, tracker);
  }
}
