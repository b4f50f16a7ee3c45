/*
 * Drives a topic details screen: onInit loads the topic's details and its first content page, then
 * publishes them through read-only state flows that the class writes via mutate(). Paging follows
 * the next link saved from the latest content response, and loadNextContentPage appends each
 * further page to topicContent. isLoadingNextPage keeps page loads from overlapping. screenState
 * follows only the details result, so a failed content load leaves the screen shown with an empty
 * list. The remaining methods forward click and impression events to the Piano tracker and label
 * clicks with the current topic title.
 */
package com.fenroren.android.njupop.topicdetails

import com.fenroren.android.njupop.BaseViewEvent
import com.fenroren.android.njupop.BaseViewModel
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.topicdetails.domain.model.TopicContent
import com.fenroren.android.njupop.topicdetails.domain.model.TopicDetails
import com.fenroren.android.njupop.topicdetails.domain.usecase.GetNextTopicContentPageUseCase
import com.fenroren.android.njupop.topicdetails.domain.usecase.GetTopicContentResult
import com.fenroren.android.njupop.topicdetails.domain.usecase.GetTopicContentUseCase
import com.fenroren.android.njupop.topicdetails.domain.usecase.GetTopicDetailsResult
import com.fenroren.android.njupop.topicdetails.domain.usecase.GetTopicDetailsUseCase
import com.fenroren.android.njupop.ui.ScreenState
import com.fenroren.android.njupop.utils.mutate
import com.fenroren.android.njupop.utils.tracking.piano.PianoTracker
import com.fenroren.android.njupop.utils.tracking.piano.TrackingInfo
import com.fenroren.android.njupop.utils.tracking.piano.ViewImpressionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TopicDetailsViewModel(
    private val scope: CoroutineScope,
    private val getTopicDetailsUseCase: GetTopicDetailsUseCase,
    private val getTopicContentUseCase: GetTopicContentUseCase,
    private val getNextTopicContentPageUseCase: GetNextTopicContentPageUseCase,
    private val pianoTracker: PianoTracker,
) : BaseViewModel<BaseViewEvent>(scope) {

    /**
     * Link to the next content page from the most recent content response; null means there is no
     * further page, and loadNextContentPage then does nothing.
     */
    private var nextOffersLink: String? = null

    val topicDetails: StateFlow<TopicDetails?> = MutableStateFlow(null)
    val topicContent: StateFlow<List<TopicContent>> = MutableStateFlow(emptyList<TopicContent>())
    val isLoadingNextPage: StateFlow<Boolean> = MutableStateFlow(false)
    val screenState: StateFlow<ScreenState> = MutableStateFlow(ScreenState.Loading)

    /**
     * With a null id the state is still reset to Loading but nothing is launched, so the screen
     * stays in Loading.
     */
    fun onInit(id: String?) {
        screenState.mutate().value = ScreenState.Loading
        id?.let { topicId ->
            scope.launch {
                // The two requests run one after the other in the same coroutine, and neither
                // result is applied until both have returned, so details and content appear
                // together.
                val topicDetailResult =
                    getTopicDetailsUseCase.execute(GetTopicDetailsUseCase.Params(topicId))
                val topicContentResult =
                    getTopicContentUseCase.execute(GetTopicContentUseCase.Params(topicId))
                handleTopicDetailsResult(topicDetailResult)
                handleTopicContentResult(topicContentResult)
            }
        }
    }

    private fun handleTopicDetailsResult(topicDetailResult: GetTopicDetailsResult) {
        when (topicDetailResult) {
            is GetTopicDetailsResult.Success -> {
                screenState.mutate().value = ScreenState.ShowScreen
                topicDetails.mutate().value = topicDetailResult.topicDetails
                pianoTracker.trackPageDisplay(
                    page = topicDetailResult.topicDetails.title.orEmpty(),
                    pageChapter1 = TrackingInfo.TOPIC.trackingValue
                )
            }

            GetTopicDetailsResult.Error -> {
                screenState.mutate().value = ScreenState.Error
            }
        }
    }

    private fun handleTopicContentResult(topicContentResult: GetTopicContentResult) {
        when (topicContentResult) {
            is GetTopicContentResult.Success -> {

                // The first page replaces the list rather than appending to it, so calling onInit
                // again restarts paging from the start.
                val contentWrapper = topicContentResult.data
                val data = contentWrapper.data

                topicContent.mutate().value = data
                // A missing links object or next field stores null, which ends paging.
                nextOffersLink = contentWrapper.links?.next
            }

            GetTopicContentResult.Error -> {
                topicContent.mutate().value = emptyList()
            }
        }
    }

    fun loadNextContentPage() {
        // The check and the flag are set before launching, so a second call made while a page is
        // still loading returns early instead of requesting the same link twice.
        if (nextOffersLink == null || isLoadingNextPage.value) return
        isLoadingNextPage.mutate().value = true
        scope.launch {
            // The use case runs on the IO dispatcher, and the result is handled back in the
            // scope's own context.
            when (val nextNearbyContentPageResult = withContext(Dispatchers.IO) {
                getNextTopicContentPageUseCase.execute(
                    GetNextTopicContentPageUseCase.Params(
                        nextOffersLink!!
                    )
                )
            }) {
                is ApiResult.Failure -> {
                    // On failure the link is kept, so a later call retries the same page.
                    isLoadingNextPage.mutate().value = false
                }

                is ApiResult.Success<DomainDataWrapper<TopicContent>> -> {
                    val contentWrapper = nextNearbyContentPageResult.success
                    val data = contentWrapper.data

                    // New items go after the existing ones: with 20 items shown and a page of 10,
                    // the list grows to 30.
                    topicContent.mutate().value = topicContent.value.plus(data)
                    nextOffersLink = contentWrapper.links?.next
                    isLoadingNextPage.mutate().value = false
                }
            }
        }
    }

    fun onTrackingCatalogClick(
        id: String,
        index: Int,
    ) {
        // clickChapter3 is one-based, so index 0 is reported as "1". The page falls back to an
        // empty title while details have not loaded.
        pianoTracker.trackClickNavigation(
            page = topicDetails.value?.title.orEmpty(),
            click = "${TrackingInfo.CATALOGUE.trackingValue}--$id",
            pageChapter1 = TrackingInfo.TOPIC.trackingValue,
            clickChapter1 = TrackingInfo.TOPIC.trackingValue,
            clickChapter2 = TrackingInfo.ITEM_LIST.trackingValue,
            clickChapter3 = (index + 1).toString()
        )
    }

    fun onTrackingOfferClick(
        id: String,
        index: Int,
    ) {
        pianoTracker.trackClickNavigation(
            page = topicDetails.value?.title.orEmpty(),
            click = "${TrackingInfo.OFFER.trackingValue}--$id",
            pageChapter1 = TrackingInfo.TOPIC.trackingValue,
            clickChapter1 = TrackingInfo.TOPIC.trackingValue,
            clickChapter2 = TrackingInfo.ITEM_LIST.trackingValue,
            clickChapter3 = (index + 1).toString()
        )
    }

    /**
     * Impressions send only the id and a type; unlike clicks, they carry no topic title.
     */
    fun onTrackingCatalogueImpression(id: String) {
        pianoTracker.trackImpressionView(id, ViewImpressionType.CATALOGUE)
    }

    fun onTrackingOfferImpression(id: String) {
        pianoTracker.trackImpressionView(id, ViewImpressionType.OFFER)
    }
}
