/*
 * Builds CompanyStoresViewModelWrapper objects for Dagger from providers of the store list, store
 * filter and next-page use cases. The providers are stored and resolved again on each get().
 * create() wires them once, and newInstance() constructs the wrapper from objects that are already
 * available.
 */
package com.fenroren.android.njupop.android.ui.screens.stores;

import com.fenroren.android.njupop.filters.domain.usecase.GetCompanyStoresFiltersUseCase;
import com.fenroren.android.njupop.stores.domain.usecase.GetCompanyStoresUseCase;
import com.fenroren.android.njupop.stores.domain.usecase.GetNextStoresPageUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CompanyStoresViewModelWrapper_Factory implements Factory<CompanyStoresViewModelWrapper> {
  /**
   * Whether get() receives shared or fresh use cases is decided by each provider's own binding,
   * not by this factory.
   */
  private final Provider<GetCompanyStoresUseCase> getCompanyStoresUseCaseProvider;

  private final Provider<GetCompanyStoresFiltersUseCase> getCompanyStoresFiltersUseCaseProvider;

  private final Provider<GetNextStoresPageUseCase> getNextStoresPageUseCaseProvider;

  public CompanyStoresViewModelWrapper_Factory(
      Provider<GetCompanyStoresUseCase> getCompanyStoresUseCaseProvider,
      Provider<GetCompanyStoresFiltersUseCase> getCompanyStoresFiltersUseCaseProvider,
      Provider<GetNextStoresPageUseCase> getNextStoresPageUseCaseProvider) {
    this.getCompanyStoresUseCaseProvider = getCompanyStoresUseCaseProvider;
    this.getCompanyStoresFiltersUseCaseProvider = getCompanyStoresFiltersUseCaseProvider;
    this.getNextStoresPageUseCaseProvider = getNextStoresPageUseCaseProvider;
  }

  @Override
  public CompanyStoresViewModelWrapper get() {
    // Resolves the three providers in constructor order and returns a new wrapper on each call. An
    // exception from any provider stops construction.
    return newInstance(getCompanyStoresUseCaseProvider.get(), getCompanyStoresFiltersUseCaseProvider.get(), getNextStoresPageUseCaseProvider.get());
  }

  public static CompanyStoresViewModelWrapper_Factory create(
      Provider<GetCompanyStoresUseCase> getCompanyStoresUseCaseProvider,
      Provider<GetCompanyStoresFiltersUseCase> getCompanyStoresFiltersUseCaseProvider,
      Provider<GetNextStoresPageUseCase> getNextStoresPageUseCaseProvider) {
    // Returns a new factory per call; no instance is reused.
    return new CompanyStoresViewModelWrapper_Factory(getCompanyStoresUseCaseProvider, getCompanyStoresFiltersUseCaseProvider, getNextStoresPageUseCaseProvider);
  }

  public static CompanyStoresViewModelWrapper newInstance(
      GetCompanyStoresUseCase getCompanyStoresUseCase,
      GetCompanyStoresFiltersUseCase getCompanyStoresFiltersUseCase,
      GetNextStoresPageUseCase getNextStoresPageUseCase) {
    // Each parameter has a distinct type, so a reordered argument list fails to compile rather
    // than wiring the wrong dependency.
    return new CompanyStoresViewModelWrapper(getCompanyStoresUseCase, getCompanyStoresFiltersUseCase, getNextStoresPageUseCase);
  }
}
