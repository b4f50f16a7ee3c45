/*
 * Loads a company's stores for the selected filter chip, pages through more results, and exposes
 * all screen data as state flows. fetchStoreForCompany must be called first so that companyId and
 * the header values are set. A filter change or a retry reruns the first-page fetch, which cancels
 * any running fetch and page load and clears nextLink. loadNextPage follows nextLink, which only a
 * successful response sets, and appends each page to stores. Taps are passed to triggerEvent as
 * CompanyStoresEvent values.
 */
package com.fenroren.android.njupop.stores

import com.fenroren.android.njupop.BaseViewModel
import com.fenroren.android.njupop.filters.FilterChip
import com.fenroren.android.njupop.filters.domain.usecase.GetCompanyStoresFiltersUseCase
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.stores.domain.model.Store
import com.fenroren.android.njupop.stores.domain.usecase.GetCompanyStoresUseCase
import com.fenroren.android.njupop.stores.domain.usecase.GetNextStoresPageUseCase
import com.fenroren.android.njupop.ui.ScreenState
import com.fenroren.android.njupop.utils.mutate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class CompanyStoresViewModel(
    private val scope: CoroutineScope,
    private val getCompanyStoresUseCase: GetCompanyStoresUseCase,
    private val getCompanyStoresFiltersUseCase: GetCompanyStoresFiltersUseCase,
    private val getNextStoresPageUseCase: GetNextStoresPageUseCase
) : BaseViewModel<CompanyStoresEvent>(scope) {

    /**
     * Set by fetchStoreForCompany; if it is still null when fetchStores runs, an empty string is
     * sent as the company id.
     */
    private var companyId: String? = null
    /**
     * Link to the next page from the last successful response; while it is null, loadNextPage does
     * nothing.
     */
    private var nextLink: String? = null
    /**
     * Both jobs are kept so that a new first-page fetch can cancel any request still in flight.
     */
    private var fetchJob: Job? = null
    private var nextPageJob: Job? = null

    /**
     * The filter list is read once, at construction.
     */
    val filters: StateFlow<List<FilterChip>> = MutableStateFlow(
        getCompanyStoresFiltersUseCase.execute()
    )

    val stores: StateFlow<List<Store>> = MutableStateFlow<List<Store>>(listOf())

    val screenState: StateFlow<ScreenState> = MutableStateFlow<ScreenState>(ScreenState.ShowScreen)

    val isLoadingNextPage: StateFlow<Boolean> = MutableStateFlow<Boolean>(false)

    val companyImageUrl: StateFlow<String> = MutableStateFlow<String>("")

    val companyName: StateFlow<String> = MutableStateFlow<String>("")

    /**
     * Starts at the first filter, so an empty filter list makes construction throw
     * NoSuchElementException.
     */
    val selectedFilterChip: StateFlow<FilterChip> = MutableStateFlow<FilterChip>(filters.value.first())

    override val events: SharedFlow<CompanyStoresEvent> = MutableSharedFlow<CompanyStoresEvent>()

    fun fetchStoreForCompany(companyId: String, imageUrl: String, companyName: String) {
        this.companyId = companyId
        companyImageUrl.mutate().value = imageUrl
        this.companyName.mutate().value = companyName
        fetchStores()
    }

    fun onFilterClicked(filter: FilterChip) {
        // Tapping the chip that is already selected does nothing, so the same query is not fetched
        // twice.
        if (selectedFilterChip.value != filter) {
            selectedFilterChip.mutate().value = filter
            fetchStores()
        }
    }

    fun onLocationIconClicked() {
        triggerEvent(CompanyStoresEvent.OnLocationIconClicked)
    }

    fun onStoreCellClicked(store: Store) {
        triggerEvent(CompanyStoresEvent.OnStoreCellClicked(store))
    }

    fun onStoreAddressClicked(coordinate: Coordinate?) {
        triggerEvent(CompanyStoresEvent.OnStoreAddressClicked(coordinate))
    }

    private fun fetchStores() {
        screenState.mutate().value = ScreenState.Loading
        // Cancelling the page job and clearing nextLink before the new request keeps a page of the
        // old filter from being appended to the new list.
        fetchJob?.cancel()
        nextPageJob?.cancel()
        isLoadingNextPage.mutate().value = false
        nextLink = null

        fetchJob = scope.launch {
            // The use case runs on the IO dispatcher, and the result is then handled back in the
            // scope's own context.
            val result = withContext(Dispatchers.IO) {
                getCompanyStoresUseCase.execute(
                    params = GetCompanyStoresUseCase.Params(
                        companyId = companyId ?: "",
                        openStatus = selectedFilterChip.value.id
                    )
                )
            }

            when (result) {
                is ApiResult.Failure -> {
                    // On failure, the previous stores list is left as it was, with no next page.
                    screenState.mutate().value = ScreenState.Error
                }

                is ApiResult.Success -> {
                    // showData replaces the list rather than appending to it, since this is always
                    // the first page.
                    showData(data = result.success.data)
                    // A missing links object or next field leaves nextLink null, which turns
                    // paging off.
                    nextLink = result.success.links?.next
                }
            }
        }
    }

    fun loadNextPage() {
        // Allows only one page load at a time, so two quick scroll-end calls start a single
        // request; nothing happens when there is no next link.
        if (nextLink != null && !isLoadingNextPage.value) {
            isLoadingNextPage.mutate().value = true

            nextPageJob = scope.launch {
                val result = withContext(Dispatchers.IO) {
                    getNextStoresPageUseCase.execute(
                        GetNextStoresPageUseCase.Params(nextLink!!)
                    )
                }

                when (result) {
                    is ApiResult.Failure -> {
                        // nextLink is left unchanged, so a later call retries the same page.
                        isLoadingNextPage.mutate().value = false
                    }

                    is ApiResult.Success -> {
                        val data = result.success.data
                        // Appends the new page, for example 20 loaded stores plus 20 new ones
                        // gives 40.
                        stores.mutate().value = stores.value + data
                        nextLink = result.success.links?.next
                        // The flag is cleared only after nextLink is updated, so a new call cannot
                        // start with the old link.
                        isLoadingNextPage.mutate().value = false
                    }
                }
            }
        }
    }

    private fun showData(data: List<Store>) {
        stores.mutate().value = data
        // An empty first page shows the Empty state rather than an empty list.
        if (data.isEmpty()) {
            screenState.mutate().value = ScreenState.Empty
        } else {
            screenState.mutate().value = ScreenState.ShowScreen
        }
    }

    fun onRetryClicked() {
        screenState.mutate().value = ScreenState.Loading
        fetchStores()
    }
}
