/*
 * Backs an offer details screen: onInit loads the offer and its related offers and publishes them
 * through state flows. A loaded offer with a store id triggers a store-details request, and a
 * successful store response sends a page-display tracking event and posts a log. Related offers
 * are paged: loadNextOffersPage appends the next page using the link kept from the previous
 * response, guarded by a loading flag. The click and impression methods only forward tracking
 * calls built from the current state, and all work is launched in the injected scope.
 */
package com.fenroren.android.njupop.articledetails

import com.fenroren.android.njupop.BaseViewEvent
import com.fenroren.android.njupop.BaseViewModel
import com.fenroren.android.njupop.articledetails.domain.usecase.GetOfferRelatedResult
import com.fenroren.android.njupop.articledetails.domain.usecase.GetOfferRelatedUseCase
import com.fenroren.android.njupop.articledetails.domain.usecase.GetOfferResult
import com.fenroren.android.njupop.articledetails.domain.usecase.GetOfferUseCase
import com.fenroren.android.njupop.logs.domain.model.LogContentType
import com.fenroren.android.njupop.logs.domain.usecase.PostLogsUseCase
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.offers.domain.model.Offer
import com.fenroren.android.njupop.offers.domain.usecase.GetNextOffersPageUseCase
import com.fenroren.android.njupop.storedetails.domain.model.StoreDetails
import com.fenroren.android.njupop.storedetails.domain.usecase.GetStoreDetailsResult
import com.fenroren.android.njupop.storedetails.domain.usecase.GetStoreDetailsUseCase
import com.fenroren.android.njupop.ui.ScreenState
import com.fenroren.android.njupop.utils.mutate
import com.fenroren.android.njupop.utils.tracking.piano.PianoTracker
import com.fenroren.android.njupop.utils.tracking.piano.TrackingInfo
import com.fenroren.android.njupop.utils.tracking.piano.ViewImpressionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArticleDetailsViewModel(
    private val scope: CoroutineScope,
    private val getOfferUseCase: GetOfferUseCase,
    private val getOfferRelatedUseCase: GetOfferRelatedUseCase,
    private val getNextOffersPageUseCase: GetNextOffersPageUseCase,
    private val getStoreDetailsUseCase: GetStoreDetailsUseCase,
    private val postLogsUseCase: PostLogsUseCase,
    private val pianoTracker: PianoTracker,
) : BaseViewModel<BaseViewEvent>(scope) {

    /**
     * Stays null until an offer request succeeds; store tracking and click tracking read titles
     * and ids from it.
     */
    private val _offer = MutableStateFlow<Offer?>(null)
    val offer: StateFlow<Offer?> get() = _offer

    private val _offerRelated = MutableStateFlow<List<Offer>>(emptyList())
    val offerRelated: StateFlow<List<Offer>> get() = _offerRelated

    private val _isLoadingNextPage = MutableStateFlow(false)
    val isLoadingNextPage: StateFlow<Boolean> = _isLoadingNextPage

    /**
     * Exposed read-only; this class writes it through mutate().
     */
    val screenState: StateFlow<ScreenState> = MutableStateFlow<ScreenState>(ScreenState.Loading)

    /**
     * Null until a store request succeeds, and reset to null when one fails.
     */
    val storeDetails: StateFlow<StoreDetails?> = MutableStateFlow<StoreDetails?>(null)

    /**
     * Holds the next page link of the related offers; null means there is no page to load, so
     * loadNextOffersPage does nothing.
     */
    private var nextOffersLink: String? = null

    /**
     * A null id leaves the screen in Loading with nothing fetched. Both requests run one after the
     * other in one coroutine, so neither result is handled until both have returned.
     */
    fun onInit(id: String?) {
        screenState.mutate().value = ScreenState.Loading
        id?.let {
            scope.launch {
                val offerResult = getOfferUseCase.execute(GetOfferUseCase.Params(it))
                val offerRelatedResult = getOfferRelatedUseCase.execute(GetOfferRelatedUseCase.Params(it))

                handleOfferResult(offerResult)
                handleOfferRelatedResult(offerRelatedResult)
            }
        }
    }

    /**
     * On success the offer is stored before fetchStoreDetails runs, so the store handler can read
     * offer.value when it tracks. An offer without a storeId shows the screen but loads no store
     * details.
     */
    private fun handleOfferResult(offerResult: GetOfferResult) {
        scope.launch {
            when (offerResult) {
                GetOfferResult.Error -> {
                    screenState.mutate().value = ScreenState.Error
                }

                is GetOfferResult.Success -> {
                    screenState.mutate().value = ScreenState.ShowScreen
                    _offer.value = offerResult.data
                    val storeId = offerResult.data.storeId
                    storeId?.let { fetchStoreDetails(storeId) }
                }
            }
        }
    }

    /**
     * On error the list is emptied and nextOffersLink keeps its value. On success the first page
     * replaces the list, and a missing links object or next link stops paging.
     */
    private fun handleOfferRelatedResult(offerResult: GetOfferRelatedResult) {
        scope.launch {
            when (offerResult) {
                GetOfferRelatedResult.Error -> {
                    _offerRelated.value = emptyList()
                }

                is GetOfferRelatedResult.Success -> {
                    _offerRelated.value = offerResult.data.data
                    nextOffersLink = offerResult.data.links?.next
                }
            }
        }
    }

    private fun fetchStoreDetails(storeId: String) {
        scope.launch {
            val result = getStoreDetailsUseCase.execute(GetStoreDetailsUseCase.Params(storeId))
            handleStoreDetailsResult(result)
        }
    }

    /**
     * Tracking and logging run only on success. The page name joins title and id, e.g. "Sale" and
     * "42" give "Sale--42"; a null title gives "--42", while a null id is interpolated as "null".
     */
    private fun handleStoreDetailsResult(result: GetStoreDetailsResult) {
        when (result) {
            is GetStoreDetailsResult.Error -> storeDetails.mutate().value = null
            is GetStoreDetailsResult.Success -> {
                storeDetails.mutate().value = result.storeDetails
                pianoTracker.trackPageDisplay(
                    "${offer.value?.title.orEmpty()}--${offer.value?.id}",
                    TrackingInfo.OFFER.trackingValue,
                    storeDetails.value?.name,
                )
                trackLog(
                    companyId = storeDetails.value?.company?.id,
                    contentId = offer.value?.id,
                    storeId = storeDetails.value?.id
                )
            }

        }
    }

    /**
     * All three ids must parse as Int. A null or non-numeric value, e.g. storeId "12a", ends the
     * coroutine and no log is posted.
     */
    private fun trackLog(companyId: String?, contentId: String?, storeId: String?) {
        scope.launch {
            val storeIdInt = storeId?.toIntOrNull() ?: return@launch
            val companyIdInt = companyId?.toIntOrNull() ?: return@launch
            val contentIdInt = contentId?.toIntOrNull() ?: return@launch

            postLogsUseCase.execute(
                PostLogsUseCase.Params(
                    companyIdInt,
                    contentIdInt,
                    storeIdInt,
                    LogContentType.OFFERS
                )
            )
        }
    }

    /**
     * Without a next link there is nothing more to load, either because paging has ended or
     * because the first page has not set one.
     */
    fun loadNextOffersPage() {
        nextOffersLink ?: return

        // The flag is set before the coroutine is launched, so a second call made while a request
        // is pending returns here.
        if (_isLoadingNextPage.value) return
        _isLoadingNextPage.value = true

        scope.launch {

            // The request runs on the IO dispatcher, and the result is handled back in the scope's
            // context.
            val offerListResult: ApiResult<DomainDataWrapper<Offer>> = withContext(Dispatchers.IO) {
                getNextOffersPageUseCase.execute(
                    GetNextOffersPageUseCase.Params(
                        nextOffersLink,
                    )
                )
            }
            // A failure only clears the flag and keeps nextOffersLink, so the next call asks for
            // the same page again. On success the new items are appended, e.g. 10 existing plus 10
            // new give 20, as a new list that the flow emits.
            when (offerListResult) {
                is ApiResult.Failure -> {
                    _isLoadingNextPage.value = false
                }

                is ApiResult.Success -> {
                    val newOffers = offerListResult.success.data
                    _offerRelated.value += newOffers
                    nextOffersLink = offerListResult.success.links?.next
                    _isLoadingNextPage.value = false
                }
            }
        }
    }

    /**
     * Tracks navigation from this offer to its store page, naming the target as store name and id,
     * e.g. "Shop--7".
     */
    fun onStoreInfoClick() {
        pianoTracker.trackClickNavigation(
            "${offer.value?.title.orEmpty()}--${offer.value?.id}",
            "${storeDetails.value?.name}--${storeDetails.value?.id}",
            TrackingInfo.OFFER.trackingValue,
            storeDetails.value?.name,
            null,
            TrackingInfo.OFFER.trackingValue,
            TrackingInfo.STORE_TOP.trackingValue,
            storeDetails.value?.name,
        )
    }

    /**
     * The index is sent one-based, so index 0 is reported as "1".
     */
    fun onOfferRelatedClick(index: Int, relatedOfferTitle: String, relatedOfferId: String) {
        pianoTracker.trackClickNavigation(
            "${offer.value?.title.orEmpty()}--${offer.value?.id}",
            "${relatedOfferTitle}--${relatedOfferId}",
            TrackingInfo.OFFER.trackingValue,
            storeDetails.value?.name,
            null,
            TrackingInfo.OFFER.trackingValue,
            TrackingInfo.OFFER_LIST.trackingValue,
            (index + 1).toString()
        )
    }

    /**
     * Reports that the offer with this id was shown, tagged as an offer impression.
     */
    fun impressionOfferTrackingAction(id: String) {
        pianoTracker.trackImpressionView(
            id,
            ViewImpressionType.OFFER,
        )
    }
}
