/*
 * Hilt-injected Android ViewModel that hosts the shared CompanyStoresViewModel. Hilt supplies the
 * three use cases, and the wrapper passes them, together with its own viewModelScope, into the
 * shared model that it exposes through KmpViewModelWrapper.
 */
package com.fenroren.android.njupop.android.ui.screens.stores

import androidx.lifecycle.viewModelScope
import com.fenroren.android.njupop.android.utils.KmpViewModelWrapper
import com.fenroren.android.njupop.filters.domain.usecase.GetCompanyStoresFiltersUseCase
import com.fenroren.android.njupop.stores.CompanyStoresViewModel
import com.fenroren.android.njupop.stores.domain.usecase.GetCompanyStoresUseCase
import com.fenroren.android.njupop.stores.domain.usecase.GetNextStoresPageUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CompanyStoresViewModelWrapper @Inject constructor(
    getCompanyStoresUseCase: GetCompanyStoresUseCase,
    getCompanyStoresFiltersUseCase: GetCompanyStoresFiltersUseCase,
    getNextStoresPageUseCase: GetNextStoresPageUseCase,
) : KmpViewModelWrapper<CompanyStoresViewModel>() {
    /**
     * Created once for each wrapper instance; because it is given viewModelScope, any coroutines
     * it starts in that scope end when this ViewModel is cleared.
     */
    override val viewModel: CompanyStoresViewModel = CompanyStoresViewModel(
        scope = viewModelScope,
        getCompanyStoresUseCase = getCompanyStoresUseCase,
        getCompanyStoresFiltersUseCase = getCompanyStoresFiltersUseCase,
        getNextStoresPageUseCase = getNextStoresPageUseCase,
    )
}
