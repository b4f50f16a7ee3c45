/*
 * Runs the stores list, a company's stores, store details and the store notification bells end to
 * end. Each test builds its view model from StoreJobsGraph's use cases, calls it as a screen
 * would, and polls the exposed state with eventually. Most tests store the Zagreb location first;
 * the one that does not shows that loading fails without it. The expected ids, sizes, hours and
 * counts are what the api serves for that location. The bell test changes subscriptions through
 * the put and post use cases and then asks the view model to refresh.
 */
package com.fenroren.android.njupop.stores

import com.fenroren.android.njupop.android.ui.screens.geolocations.manager.GeolocationManagerImpl
import com.fenroren.android.njupop.catalogues.data.CataloguesRepositoryImpl
import com.fenroren.android.njupop.catalogues.domain.usecase.GetNextCataloguesPageUseCase
import com.fenroren.android.njupop.filters.domain.usecase.GetCachedStoreFiltersUseCase
import com.fenroren.android.njupop.filters.domain.usecase.GetCompanyStoresFiltersUseCase
import com.fenroren.android.njupop.filters.domain.usecase.GetStoreFiltersUseCase
import com.fenroren.android.njupop.filters.domain.usecase.SetCachedStoreFiltersUseCase
import com.fenroren.android.njupop.eventually
import com.fenroren.android.njupop.logs.data.LogsRepositoryImpl
import com.fenroren.android.njupop.logs.domain.usecase.PostLogsUseCase
import com.fenroren.android.njupop.notification.domain.model.SubscriptionType
import com.fenroren.android.njupop.notification.domain.usecase.DeviceSubscriptionParams
import com.fenroren.android.njupop.notification.domain.usecase.DeviceSubscriptionResult
import com.fenroren.android.njupop.notification.domain.usecase.PostDeviceSubscriptionUseCase
import com.fenroren.android.njupop.notification.domain.usecase.PutDeviceSubscriptionUseCase
import com.fenroren.android.njupop.notification.domain.usecase.SetIsCatalogueAndArticleNotificationsEnabledUseCase
import com.fenroren.android.njupop.notification.domain.usecase.SetIsNotificationPermissionShownForFirstTimeUseCase
import com.fenroren.android.njupop.offers.data.OffersRepositoryImpl
import com.fenroren.android.njupop.offers.domain.usecase.GetNextOffersPageUseCase
import com.fenroren.android.njupop.storedetails.StoreDetailsViewModel
import com.fenroren.android.njupop.storedetails.data.StoreDetailsRepositoryImpl
import com.fenroren.android.njupop.storedetails.domain.usecase.GetStoreCataloguesUseCase
import com.fenroren.android.njupop.storedetails.domain.usecase.GetStoreDetailsUseCase
import com.fenroren.android.njupop.storedetails.domain.usecase.GetStoreOffersUseCase
import com.fenroren.android.njupop.stores.data.StoresRepositoryImpl
import com.fenroren.android.njupop.stores.domain.model.NotificationStatus
import com.fenroren.android.njupop.stores.domain.usecase.GetCachedStoresUseCase
import com.fenroren.android.njupop.stores.domain.usecase.GetCompanyStoresUseCase
import com.fenroren.android.njupop.stores.domain.usecase.GetNextStoresPageUseCase
import com.fenroren.android.njupop.stores.domain.usecase.GetStoresUseCase
import com.fenroren.android.njupop.stores.domain.usecase.SetCachedStoresUseCase
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey
import com.fenroren.android.njupop.ui.ScreenState
import java.time.DayOfWeek
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreJobsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own graph, repositories and
     * scope.
     */
    private val graph = StoreJobsGraph()
    private val storesRepository = StoresRepositoryImpl(graph.api)

    /**
     * The filter and store caches use graph.settings, and the location comes from
     * graph.getLocation, so storeLocation must run before onResume for stores to load.
     */
    private fun storesViewModel() = StoresViewModel(
        graph.scope,
        GetStoreFiltersUseCase(graph.filtersRepository),
        GetCachedStoreFiltersUseCase(graph.settings),
        SetCachedStoreFiltersUseCase(graph.settings),
        GetStoresUseCase(storesRepository, graph.getLocation),
        GetCachedStoresUseCase(graph.settings),
        SetCachedStoresUseCase(graph.settings),
        GetNextStoresPageUseCase(storesRepository),
        graph.getLocation,
        graph.storesNotificationStatus,
        graph.pianoTracker
    )

    /** A stores screen resumed at the stored location, once its chips and first page are shown. */
    private fun shownStores(): StoresViewModel = storesViewModel().apply {
        onResume()
        // Waits for all three (chips, a non-empty first page and ShowScreen), since they may
        // arrive at different moments.
        eventually { filters.value.isNotEmpty() && stores.value.isNotEmpty() && screenState.value == ScreenState.ShowScreen }
    }

    @Test
    fun theAllChipComesFirstAndAnIndustryChipShowsOnlyItsStores() {
        graph.storeLocation()
        val viewModel = shownStores()

        // The chips have ids 0 to 4 in order, and the first is the All chip titled with the
        // translated ALL text.
        assertEquals(listOf("0", "1", "2", "3", "4"), viewModel.filters.value.map { it.id })
        assertEquals(Translations.getValue(TranslationsKey.ALL), viewModel.filters.value.first().title)
        // More than one company on the first page shows the All chip is unfiltered before an
        // industry chip narrows it.
        assertTrue(viewModel.stores.value.map { it.companyId }.distinct().size > 1)

        // Industry chip "2" leaves stores 6 and 7, both of company 3. The ids are awaited because
        // the filtered list arrives asynchronously.
        viewModel.onFilterChipCLick(viewModel.filters.value.first { it.id == "2" })
        eventually { viewModel.stores.value.map { it.id }.toSet() == setOf("6", "7") }
        assertEquals(setOf("3"), viewModel.stores.value.map { it.companyId }.toSet())
    }

    @Test
    fun pagingAppendsEachNextPageAndStopsAfterTheLast() {
        graph.storeLocation()
        val viewModel = shownStores()
        assertEquals(4, viewModel.stores.value.size)

        // Each call adds one page, taking the list from 4 to 8 to 10 stores, so the pages hold 4,
        // 4 and 2.
        for (expected in listOf(8, 10)) {
            viewModel.loadNextPage()
            eventually { viewModel.stores.value.size == expected && !viewModel.isLoadingNextPage.value }
        }
        // A call after the last page must not start a load: isLoadingNextPage stays false and the
        // ids 1 to 10 are all still present.
        viewModel.loadNextPage()
        assertFalse(viewModel.isLoadingNextPage.value)
        assertEquals((1..10).map { "$it" }.toSet(), viewModel.stores.value.map { it.id }.toSet())
    }

    @Test
    fun withoutAStoredLocationTheStoresFailToLoad() {
        // No storeLocation call here, so graph.getLocation has nothing stored.
        val viewModel = storesViewModel()
        viewModel.onResume()
        // The state is awaited only after both onResume and the retry, and it must end at Error
        // with no stores.
        viewModel.onRetryClicked()
        eventually { viewModel.screenState.value == ScreenState.Error }
        assertTrue(viewModel.stores.value.isEmpty())
    }

    @Test
    fun openNowAsksForOpenStoresAndShowsOnlyThem() {
        graph.storeLocation()
        val viewModel = CompanyStoresViewModel(
            graph.scope,
            GetCompanyStoresUseCase(storesRepository, graph.getLocation),
            GetCompanyStoresFiltersUseCase(graph.filtersRepository),
            GetNextStoresPageUseCase(storesRepository)
        )
        viewModel.fetchStoreForCompany("1", "", "Mali Dućan")
        // Company "1" has three stores at this location before any filter.
        eventually { viewModel.stores.value.size == 3 && viewModel.screenState.value == ScreenState.ShowScreen }

        // filters[1] is picked by position as the open-now filter. With it only stores 1 and 3
        // remain, and every working status is the translated OPEN text.
        viewModel.onFilterClicked(viewModel.filters.value[1])
        eventually { viewModel.stores.value.map { it.id }.toSet() == setOf("1", "3") }
        assertEquals(setOf(Translations.getValue(TranslationsKey.OPEN)), viewModel.stores.value.map { it.workingStatus }.toSet())
    }

    @Test
    fun storeDetailsShowTheWeeksHoursTheOpenStateAndTheTabCounts() {
        graph.storeLocation()
        val storeDetailsRepository = StoreDetailsRepositoryImpl(graph.api)
        val viewModel = StoreDetailsViewModel(
            graph.scope,
            GetStoreDetailsUseCase(storeDetailsRepository, graph.getLocation, GeolocationManagerImpl(graph.application)),
            GetStoreCataloguesUseCase(storeDetailsRepository, graph.getLocation),
            GetStoreOffersUseCase(storeDetailsRepository, graph.getLocation),
            GetNextOffersPageUseCase(OffersRepositoryImpl(graph.api)),
            GetNextCataloguesPageUseCase(CataloguesRepositoryImpl(graph.api)),
            graph.getLocation,
            graph.storeDetailsNotification,
            PostLogsUseCase(LogsRepositoryImpl(graph.api), graph.getLocation),
            graph.pianoTracker
        )
        viewModel.fetchStoreDetails("2")
        // Details, catalogues and offers come through separate use cases, so the test waits on
        // both the catalogue list and the details state.
        eventually { viewModel.storeCatalogues.value.isNotEmpty() && viewModel.storeDetailsScreenState.value == ScreenState.ShowScreen }

        val details = viewModel.storeDetails.value!!
        assertEquals(Translations.getValue(TranslationsKey.CLOSED), details.workingStatus)
        val split = "08:00 - 12:00 / 16:00 - 20:00"
        // The week starts today and runs seven days. For example, run on a Friday, the list is
        // split, then 08:00 - 13:00, then CLOSED, then four split days.
        val expected = (0L..6L).map { LocalDate.now().plusDays(it).dayOfWeek }.map {
            when (it) {
                DayOfWeek.SATURDAY -> "08:00 - 13:00"
                DayOfWeek.SUNDAY -> Translations.getValue(TranslationsKey.CLOSED)
                else -> split
            }
        }
        assertEquals(expected, details.workingHours!!.map { it.time })
        // The first day is labelled with the translated TODAY text rather than a weekday name.
        assertEquals(Translations.getValue(TranslationsKey.TODAY), details.workingHours!!.first().day)
        // Each tab title carries its count in parentheses: 2 catalogues and 2 articles.
        assertEquals(
            listOf("${Translations.getValue(TranslationsKey.CATALOGUES)} (2)", "${Translations.getValue(TranslationsKey.ARTICLES)} (2)"),
            viewModel.tabs.value
        )
        assertEquals(2, viewModel.storeCatalogues.value.size)
    }

    @Test
    fun aStoresBellFollowsTheSubscriptionMadeThroughTheNotificationSheet() {
        graph.storeLocation()
        SetIsNotificationPermissionShownForFirstTimeUseCase(graph.settings).execute(true)
        // The permission prompt is marked as shown and catalogue-and-article notifications are
        // enabled before the screen loads. The test then expects every bell to start TurnedOff.
        SetIsCatalogueAndArticleNotificationsEnabledUseCase(graph.settings).execute(SetIsCatalogueAndArticleNotificationsEnabledUseCase.Params(true))
        val viewModel = shownStores()
        // Maps each store id to its bell status. If an id repeated, associate would keep its last
        // entry.
        fun bells() = viewModel.stores.value.associate { it.id to it.storeNotificationStatus }
        eventually { bells().values.all { it == NotificationStatus.TurnedOff } }

        val companyOne = DeviceSubscriptionParams(SubscriptionType.SUBSCRIPTIONS_COMPANIES, "1")
        // The put must return Success. refreshNotificationIconStatus is then called so that the
        // stores already shown pick up the change.
        assertEquals(DeviceSubscriptionResult.Success, runBlocking { PutDeviceSubscriptionUseCase(graph.notificationRepository, graph.settings).execute(companyOne) })
        viewModel.refreshNotificationIconStatus()
        eventually {
            // Comparing the two booleans checks both directions: a bell is on exactly when its
            // store's companyId is "1".
            viewModel.stores.value.all { (it.companyId == "1") == (it.storeNotificationStatus == NotificationStatus.TurnedOn) }
        }

        // The post with the same params is expected to remove the subscription, so after the
        // refresh every bell is off again.
        runBlocking { PostDeviceSubscriptionUseCase(graph.notificationRepository, graph.settings).execute(companyOne) }
        viewModel.refreshNotificationIconStatus()
        eventually { bells().values.all { it == NotificationStatus.TurnedOff } }
    }
}
