/*
 * Builds the home, catalogue details, article and topic view models by hand, giving each use case
 * the repositories the app's module would, all over one API from stubApi, and drives them directly
 * without any UI. Every use case that needs a location reads it from one settings repository;
 * storeLocation writes it there, and tests that skip it see the no-location error first. Work runs
 * on the main dispatcher through the shared scope, so results arrive when eventually lets the
 * looper run. The default time zone is set to UTC while a test runs and restored in tearDown,
 * along with the scope's cancellation.
 */
package com.fenroren.android.njupop.catalogues

import android.content.Context
import com.fenroren.android.njupop.TestSupport
import com.fenroren.android.njupop.stubApi
import com.fenroren.android.njupop.android.ui.screens.geolocations.manager.GeolocationManagerImpl
import com.fenroren.android.njupop.articledetails.ArticleDetailsViewModel
import com.fenroren.android.njupop.articledetails.domain.usecase.GetOfferRelatedUseCase
import com.fenroren.android.njupop.articledetails.domain.usecase.GetOfferUseCase
import com.fenroren.android.njupop.cataloguedetails.CatalogueDetailsEvent
import com.fenroren.android.njupop.cataloguedetails.CatalogueDetailsViewModel
import com.fenroren.android.njupop.cataloguedetails.MarkerErrorState
import com.fenroren.android.njupop.cataloguedetails.data.CatalogueDetailsRepositoryImpl
import com.fenroren.android.njupop.cataloguedetails.domain.model.CataloguePageMarkerItem
import com.fenroren.android.njupop.cataloguedetails.domain.usecase.GetCatalogueDetailsUseCase
import com.fenroren.android.njupop.catalogues.data.CataloguesRepositoryImpl
import com.fenroren.android.njupop.catalogues.domain.usecase.GetAllCataloguesUseCase
import com.fenroren.android.njupop.catalogues.domain.usecase.GetCachedCataloguesUseCase
import com.fenroren.android.njupop.catalogues.domain.usecase.GetMarkerItemsUseCase
import com.fenroren.android.njupop.catalogues.domain.usecase.GetNextCataloguesPageUseCase
import com.fenroren.android.njupop.catalogues.domain.usecase.GetRelatedCataloguesUseCase
import com.fenroren.android.njupop.catalogues.domain.usecase.SetCachedCataloguesUseCase
import com.fenroren.android.njupop.data.ApplicationSettingsDataSourceImpl
import com.fenroren.android.njupop.data.ApplicationSettingsRepositoryImpl
import com.fenroren.android.njupop.eventually
import com.fenroren.android.njupop.filters.CatalogueFilterChip
import com.fenroren.android.njupop.filters.data.FiltersRepositoryImpl
import com.fenroren.android.njupop.filters.domain.usecase.GetCatalogueFiltersUseCase
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.geolocations.domain.usecase.SetLocationCoordinateUseCase
import com.fenroren.android.njupop.logs.data.LogsRepositoryImpl
import com.fenroren.android.njupop.logs.domain.usecase.PostLogsUseCase
import com.fenroren.android.njupop.network.data.provider.RemoteDataSourceProvider
import com.fenroren.android.njupop.offers.data.OffersRepositoryImpl
import com.fenroren.android.njupop.offers.domain.usecase.GetNextOffersPageUseCase
import com.fenroren.android.njupop.storedetails.data.StoreDetailsRepositoryImpl
import com.fenroren.android.njupop.storedetails.domain.usecase.GetStoreDetailsUseCase
import com.fenroren.android.njupop.supercontent.data.SuperContentRepositoryImpl
import com.fenroren.android.njupop.supercontent.domain.model.SuperContentCatalogue
import com.fenroren.android.njupop.supercontent.domain.model.SuperContentTopic
import com.fenroren.android.njupop.supercontent.domain.usecase.GetCachedSuperContentUseCase
import com.fenroren.android.njupop.supercontent.domain.usecase.GetSuperContentUseCase
import com.fenroren.android.njupop.supercontent.domain.usecase.SetCachedSuperContentUseCase
import com.fenroren.android.njupop.topicdetails.TopicDetailsViewModel
import com.fenroren.android.njupop.topicdetails.data.TopicDetailsRepositoryImpl
import com.fenroren.android.njupop.topicdetails.domain.model.TopicContentOffer
import com.fenroren.android.njupop.topicdetails.domain.usecase.GetNextTopicContentPageUseCase
import com.fenroren.android.njupop.topicdetails.domain.usecase.GetTopicContentUseCase
import com.fenroren.android.njupop.topicdetails.domain.usecase.GetTopicDetailsUseCase
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey
import com.fenroren.android.njupop.ui.ScreenState
import com.fenroren.android.njupop.utils.AppContext
import com.fenroren.android.njupop.utils.tracking.piano.PianoEvent
import com.fenroren.android.njupop.utils.tracking.piano.PianoManager
import com.fenroren.android.njupop.utils.tracking.piano.PianoTrackerImpl
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home, catalogue, topic and article jobs, joined as the app's module joins them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CatalogueJobsTest {
    private val application = RuntimeEnvironment.getApplication()
    /** The main thread, as the app's viewModelScope: a result is applied whole when the looper runs. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Its own device id keeps this test's registrations apart from the app's.
     */
    private val api = stubApi("catalogue-jobs-device")
    /**
     * A separate preferences file holds the location and the cached catalogues and super content
     * for these view models only.
     */
    private val settings = ApplicationSettingsRepositoryImpl(
        ApplicationSettingsDataSourceImpl(application.getSharedPreferences("catalogue-jobs", Context.MODE_PRIVATE))
    )
    private val location = GetLocationCoordinateUseCase(settings)
    private val cataloguesRepository = CataloguesRepositoryImpl(api)
    private val offersRepository = OffersRepositoryImpl(api)
    private val topicRepository = TopicDetailsRepositoryImpl(api)
    /**
     * One store-details use case serves both catalogue details and the article, so both read the
     * same location.
     */
    private val storeDetails = GetStoreDetailsUseCase(StoreDetailsRepositoryImpl(api), location, GeolocationManagerImpl(application))
    private val postLogs = PostLogsUseCase(LogsRepositoryImpl(api), location)
    /**
     * Every manager method is empty, so tracking calls from the view models have no effect.
     */
    private val tracker = PianoTrackerImpl(object : PianoManager {
        override fun configurePiano() {}
        override fun setUser(id: String) {}
        override fun deleteUser() {}
        override fun sendEvent(event: PianoEvent) {}
        override fun sendEvents(events: List<PianoEvent>) {}
    })

    /** Dates are shown in the device's zone; the server's dates are midnight UTC. */
    private val deviceZone = TimeZone.getDefault().also { TimeZone.setDefault(TimeZone.getTimeZone("UTC")) }

    @After
    fun tearDown() {
        // Cancelling the scope stops any fetch still running from this test.
        scope.cancel()
        TimeZone.setDefault(deviceZone)
    }

    private fun storeLocation() =
        SetLocationCoordinateUseCase(settings).execute(Coordinate(longitude = 15.9819, latitude = 45.8150, address = "Zagreb"))

    /**
     * The view model starts fetching as soon as it is built, as the tests show by waiting on it
     * without calling anything.
     */
    private fun home() = CataloguesViewModel(
        scope,
        GetCatalogueFiltersUseCase(FiltersRepositoryImpl(api)),
        GetSuperContentUseCase(SuperContentRepositoryImpl(api), location),
        GetCachedSuperContentUseCase(settings),
        SetCachedSuperContentUseCase(settings),
        GetAllCataloguesUseCase(cataloguesRepository, location),
        GetCachedCataloguesUseCase(settings),
        SetCachedCataloguesUseCase(settings),
        GetNextCataloguesPageUseCase(cataloguesRepository),
        location,
        tracker
    )

    /**
     * Unlike home, this view model loads nothing until initScreen or onRetryClicked names a
     * catalogue.
     */
    private fun catalogueDetails() = CatalogueDetailsViewModel(
        scope,
        GetCatalogueDetailsUseCase(CatalogueDetailsRepositoryImpl(api), location),
        storeDetails,
        GetRelatedCataloguesUseCase(cataloguesRepository, location),
        postLogs,
        GetMarkerItemsUseCase(cataloguesRepository),
        location,
        tracker
    )

    @Test
    fun recommendedHoldsAllSuperContentAndAllCataloguesPageUntilThereIsNoNextLink() {
        storeLocation()
        val home = home()
        // Every super-content item of the server, in its order; the list comes whole, with no next page.
        eventually { home.superContent.value.map { it.id } == listOf("1", "1", "3", "2", "6", "4") }
        // In the recommended view there is no next page, so this call neither starts loading nor
        // fills catalogues.
        home.loadNextPage()
        assertFalse(home.isLoadingNextPage.value)
        assertTrue(home.catalogues.value.isEmpty())

        home.onFilterClicked(home.catalogueFilters.value.first { it is CatalogueFilterChip.AllCatalogues })
        // The first page of all catalogues holds 4 items, and the screen must show before paging.
        eventually { home.catalogues.value.size == 4 && home.screenState.value == ScreenState.ShowScreen }
        home.loadNextPage()
        eventually { home.catalogues.value.size == 6 && !home.isLoadingNextPage.value }
        // Six distinct ids across 6 items show that the second page added 2 new catalogues without
        // repeating any from the first.
        assertEquals(setOf("1", "2", "3", "4", "5", "6"), home.catalogues.value.map { it.id }.toSet())

        // The second page had no next link, so a further call starts no load.
        home.loadNextPage()
        assertFalse(home.isLoadingNextPage.value)
    }

    @Test
    fun aHomeFetchWithoutLocationShowsTheErrorAndRetryLoadsTheSuperContent() {
        val home = home()
        // No coordinate is stored yet, so the first fetch ends in the error state.
        eventually { home.screenState.value == ScreenState.Error }

        storeLocation()
        // Retry reads the location again and now finds the one just stored.
        home.onRetryClicked()
        eventually { home.screenState.value == ScreenState.ShowScreen }
        val items = home.superContent.value
        assertEquals("Proljetno čišćenje", (items[0] as SuperContentTopic).title)
        assertNotNull((items[0] as SuperContentTopic).imageData?.originalUrl)
        assertEquals("Tjedna ponuda", (items[1] as SuperContentCatalogue).title)
        assertEquals("Mali Dućan", (items[1] as SuperContentCatalogue).company?.name)
    }

    @Test
    fun catalogueDetailsFailWithoutLocationThenShowDateLabelsPagesStoreLogoAndRelated() {
        val details = catalogueDetails()
        details.initScreen("1")
        eventually { details.screenState.value == ScreenState.Error }

        storeLocation()
        details.onRetryClicked("1")
        // The store logo comes from a separate store-details call, so the test waits for both.
        eventually { details.screenState.value == ScreenState.ShowScreen && details.storeLogoUrl.value != null }
        val catalogue = details.catalogueDetails.value!!
        // The labels are formatted day.month.year. with a trailing dot and depend on the UTC zone
        // set above.
        assertEquals("02.06.2025.", catalogue.validFromLabel)
        assertEquals("30.06.2030.", catalogue.validUntilLabel)
        assertEquals(3, catalogue.pages.size)
        // Only the first of the three pages has a marker here, with id "1".
        assertEquals(listOf("1"), catalogue.pages[0].markers?.map { it.id })
        assertNotNull(catalogue.storeId)
        // Related catalogues load only on request, and the result leaves out the catalogue being
        // shown.
        details.fetchRelated("1")
        eventually { details.relatedCatalogues.value.map { it.id }.toSet() == setOf("2", "3") }
    }

    @Test
    fun aMarkerTapOpensItsLinkAndAMarkerTheServerLacksShowsTheError() {
        storeLocation()
        val details = catalogueDetails()
        val events = mutableListOf<CatalogueDetailsEvent>()
        scope.launch { details.events.collect { events.add(it) } }
        // A MutableSharedFlow with no replay drops what it emits while nobody collects, so the
        // test waits for the collector before any event can be sent.
        eventually { (details.events as MutableSharedFlow).subscriptionCount.value == 1 }
        details.initScreen("3")
        eventually { details.catalogueDetails.value != null }

        // Marker "4" belongs to catalogue "3" and carries an external link.
        val marker = details.catalogueDetails.value!!.pages.flatMap { it.markers.orEmpty() }.first { it.id == "4" }
        details.onMarkerItemClick(marker)
        eventually { events.isNotEmpty() }
        assertEquals(CatalogueDetailsEvent.OpenWebView("Recepti tjedna", "https://example.com/recepti"), events.single())
        // The marker's loading flag is cleared once its link has arrived.
        assertFalse(details.catalogueDetails.value!!.pages.flatMap { it.markers.orEmpty() }.first { it.id == "4" }.isLoading)

        // The server has no marker "99", so the view model shows the translated link error instead
        // of sending an event.
        details.onMarkerItemClick(CataloguePageMarkerItem(id = "99"))
        eventually { details.markerErrorState.value != MarkerErrorState.Hidden }
        assertEquals(MarkerErrorState.Shown(Translations.getValue(TranslationsKey.EXTERNAL_LINK_ERROR)), details.markerErrorState.value)
        // The failed marker added no event; only the first tap's remains.
        assertEquals(1, events.size)

        // A second tap before the first answer leaves the marker loading only until the answer comes.
        details.onMarkerItemClick(marker)
        details.onMarkerItemClick(marker)
        // The larger value given to eventually allows time for both answers to arrive.
        eventually(5_000) { events.size > 1 && !details.catalogueDetails.value!!.pages.flatMap { it.markers.orEmpty() }.first { it.id == "4" }.isLoading }
    }

    @Test
    fun anOffersPricesAndDatesMapToTheLabelsTheArticleShows() {
        storeLocation()
        val article = ArticleDetailsViewModel(
            scope,
            GetOfferUseCase(offersRepository, location),
            GetOfferRelatedUseCase(offersRepository, location),
            GetNextOffersPageUseCase(offersRepository),
            storeDetails,
            postLogs,
            tracker
        )
        // Offer "6" has a starting price, an original price and two media items on the server.
        article.onInit("6")
        eventually { article.screenState.value == ScreenState.ShowScreen && article.storeDetails.value != null }

        val euro = Translations.getValue(TranslationsKey.EUR)
        val offer = article.offer.value!!
        // Prices use a decimal comma and the translated euro sign; the price label adds the "od"
        // prefix, and the original price label equals its plain form.
        assertEquals("39,99 $euro", offer.priceWithCurrency)
        assertEquals("od 39,99 $euro", offer.priceLabel)
        assertEquals("59,99 $euro", offer.originalPriceWithCurrency)
        assertEquals("59,99 $euro", offer.originalPriceLabel)
        // The validity texts join translated words with dates in the same day.month.year. format
        // as catalogues.
        assertEquals("${Translations.getValue(TranslationsKey.VALID_UNTIL)} 30.09.2030.", offer.validUntilString)
        assertEquals(
            "${Translations.getValue(TranslationsKey.VALID_FROM)} 01.04.2025. ${Translations.getValue(TranslationsKey.UNTIL)} 30.09.2030.",
            offer.validFromUntilString
        )
        assertEquals(2, offer.multimedia.size)
        // The store details loaded for the article are those of the offer's own store.
        assertEquals(offer.storeId, article.storeDetails.value?.id)
    }

    @Test
    fun topicContentPagesUntilThereIsNoNextLink() {
        storeLocation()
        val topic = TopicDetailsViewModel(
            scope,
            GetTopicDetailsUseCase(topicRepository, location),
            GetTopicContentUseCase(topicRepository, location),
            GetNextTopicContentPageUseCase(topicRepository),
            tracker
        )
        topic.onInit("1")
        // The first content page holds 4 items, loaded together with the topic's headline.
        eventually { topic.screenState.value == ScreenState.ShowScreen && topic.topicContent.value.size == 4 }
        assertEquals("Sve za blistav dom", topic.topicDetails.value?.headline)

        topic.loadNextContentPage()
        // The next page adds one item, for 5 in all.
        eventually { topic.topicContent.value.size == 5 && !topic.isLoadingNextPage.value }
        val euro = Translations.getValue(TranslationsKey.EUR)
        // The added item is an offer whose price string carries the "od" prefix and the euro sign.
        assertEquals("od 39,99 $euro", (topic.topicContent.value.last() as TopicContentOffer).priceString)

        topic.loadNextContentPage()
        // No next link remains after the second page, so loading does not start.
        assertFalse(topic.isLoadingNextPage.value)
    }
}
