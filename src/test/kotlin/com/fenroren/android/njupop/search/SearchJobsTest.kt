/*
 * Drives AutoSuggestionViewModel and SearchResultsViewModel with use cases built on
 * StoreJobsGraph's api and settings, with a location stored before each test. The suggestion
 * repository is wrapped so that every term reaching it is recorded, which lets tests count the
 * requests the view model lets through. Tests poll state with eventually and sleep on the real
 * clock, because the graph's scope runs on Dispatchers.Default and not on the test thread.
 */
package com.fenroren.android.njupop.search

import com.fenroren.android.njupop.eventually
import com.fenroren.android.njupop.filters.domain.GetSearchFiltersUseCase
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.search.autosuggestion.AutoSuggestionViewModel
import com.fenroren.android.njupop.search.autosuggestion.data.AutoSuggestionRepositoryImpl
import com.fenroren.android.njupop.search.autosuggestion.domain.AutoSuggestionRepository
import com.fenroren.android.njupop.search.autosuggestion.domain.model.AutoSuggestion
import com.fenroren.android.njupop.search.autosuggestion.domain.usecase.GetAutoSuggestionsUseCase
import com.fenroren.android.njupop.search.searchresult.SearchResultsViewModel
import com.fenroren.android.njupop.search.searchresult.data.SearchRepositoryImpl
import com.fenroren.android.njupop.search.searchresult.domain.model.SearchResultType
import com.fenroren.android.njupop.search.searchresult.domain.usecase.GetNextSearchResulPageUseCase
import com.fenroren.android.njupop.search.searchresult.domain.usecase.GetSearchResultsUseCase
import com.fenroren.android.njupop.stores.StoreJobsGraph
import com.fenroren.android.njupop.ui.ScreenState
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    /**
     * storeLocation runs when the test instance is built, so every test starts with the Zagreb
     * coordinate that graph.getLocation hands to both use cases.
     */
    private val graph = StoreJobsGraph().apply { storeLocation() }

    /** The terms that reached the repository, that is the requests sent. */
    private val requestedTerms = Collections.synchronizedList(mutableListOf<String>())

    /**
     * The object delegates to AutoSuggestionRepositoryImpl and only adds the recording. The list
     * is synchronized because the view model may call the repository from Default-dispatcher
     * threads while the test thread reads the list.
     */
    private val suggestions = AutoSuggestionViewModel(graph.scope, GetAutoSuggestionsUseCase(object : AutoSuggestionRepository {
        private val repository = AutoSuggestionRepositoryImpl(graph.api)
        override suspend fun getAutoSuggestions(term: String, latitude: Double, longitude: Double): ApiResult<DomainDataWrapper<AutoSuggestion>> {
            requestedTerms += term
            return repository.getAutoSuggestions(term, latitude, longitude)
        }
    }, graph.getLocation))

    private val searchRepository = SearchRepositoryImpl(graph.api)
    private val results = SearchResultsViewModel(
        graph.scope,
        GetSearchResultsUseCase(searchRepository, graph.getLocation),
        GetSearchFiltersUseCase(graph.filtersRepository),
        GetNextSearchResulPageUseCase(searchRepository),
        graph.pianoTracker
    )

    @Test
    fun suggestionsComeWithTheirTypeSoThatStoresAndSearchesSplit() {
        suggestions.onSearchQueryChanged("dom")
        eventually { suggestions.screenState.value == ScreenState.ShowScreen && suggestions.autoSuggestions.value.isNotEmpty() }

        // groupBy keys each suggestion on suggestionType and keeps only its label, so each type
        // maps to its labels in order.
        val byType = suggestions.autoSuggestions.value.groupBy({ it.suggestionType }, { it.label })
        assertEquals(listOf("Dom i Stol"), byType["company"])
        assertEquals(listOf("Proljeće u domu"), byType["catalogue"])
    }

    @Test
    fun typingFastSendsOneRequestForTheLastTerm() {
        // The three terms are sent in one loop with no pause, so only "dom" should become a
        // request.
        for (query in listOf("d", "do", "dom")) suggestions.onSearchQueryChanged(query)
        eventually { suggestions.autoSuggestions.value.isNotEmpty() }
        // The sleep gives a delayed request for an earlier term time to arrive, so the assertion
        // would catch it instead of passing too early.
        Thread.sleep(500)
        assertEquals(listOf("dom"), requestedTerms)
    }

    @Test
    fun eachChipShowsOnlyItsKindOfResultAcrossAllPages() {
        results.fetchResults("Mali")
        eventually { results.screenState.value == ScreenState.ShowScreen && results.searchResultsItem.value.isNotEmpty() }
        // Pages load one at a time until nextLink is null. Waiting on isLoadingNextPage before the
        // next call keeps two page loads from overlapping.
        while (results.nextLink != null) {
            results.loadNextPage()
            eventually { !results.isLoadingNextPage.value }
        }
        val loaded = results.searchResultsItem.value
        assertEquals(7, loaded.size)

        // The chips are destructured by position, so the first four must be All, catalogues,
        // offers and stores, in that order.
        val (all, catalogues, offers, stores) = results.searchFilters.value
        for ((chip, type) in listOf(catalogues to SearchResultType.CATALOGUE, offers to SearchResultType.OFFER, stores to SearchResultType.STORE)) {
            results.onFilterChipClick(chip)
            // There is no wait here, so filteredResults must already reflect the chip when the
            // click returns. The non-empty check keeps an empty filter from passing.
            assertEquals(loaded.filter { it.type == type }, results.filteredResults.value)
            assertTrue(results.filteredResults.value.isNotEmpty())
        }
        results.onFilterChipClick(all)
        assertEquals(loaded, results.filteredResults.value)
    }

    @Test
    fun noHitsGiveTheEmptyStateAndABlankTermClearsTheResultsWithoutARequest() {
        results.fetchResults("zzzz")
        eventually { results.screenState.value == ScreenState.Empty }

        // These terms are whitespace only, so they must be treated as blank even though they are
        // not empty.
        suggestions.onSearchQueryChanged("   ")
        results.fetchResults("   ")
        Thread.sleep(500)
        assertTrue(results.filteredResults.value.isEmpty() && suggestions.autoSuggestions.value.isEmpty())
        // Only the suggestion repository records terms, so the earlier "zzzz" search is not
        // counted here. The check shows that neither blank suggestion term was sent.
        assertTrue(requestedTerms.isEmpty())

        // A blank term after a query with more pages loads none of that query's pages.
        results.fetchResults("Mali")
        // Waiting for nextLink makes sure "Mali" has a further page pending when the blank term
        // arrives.
        eventually { results.nextLink != null }
        results.fetchResults("   ")
        // This call must not follow the old query's nextLink. The sleep lets any such load finish
        // before the list is checked.
        results.loadNextPage()
        Thread.sleep(500)
        assertTrue(results.searchResultsItem.value.isEmpty())
    }
}
