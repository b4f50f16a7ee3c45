/*
 * Shows one company's stores with filter chips, a status-dependent body and a paged list. The
 * screen asks the view model to fetch for the company, then collects its state flows and picks
 * loading, error, empty or list content from screenState. The list resets its scroll when the
 * selected chip's title changes, using a saveable previousFilter, and calls loadNextPage when the
 * user nears the bottom. Each store's location action hands its address to
 * openMapsChooserByAddress, which opens a maps chooser.
 */
package com.fenroren.android.njupop.android.ui.screens.stores

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.composables.NjuTechEmptyScreen
import com.fenroren.android.njupop.android.ui.composables.NjuTechErrorScreen
import com.fenroren.android.njupop.android.ui.composables.NjuTechLoadingScreen
import com.fenroren.android.njupop.android.ui.composables.NjuTechScrollableFilterChipRow
import com.fenroren.android.njupop.android.ui.composables.NjuTechStoreInfo
import com.fenroren.android.njupop.android.ui.composables.NjuTechStoreInfoTextRow
import com.fenroren.android.njupop.android.ui.composables.NjuTechTopBar
import com.fenroren.android.njupop.android.ui.composables.StoreInfoType
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.filters.FilterChip
import com.fenroren.android.njupop.stores.domain.model.Store
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey
import com.fenroren.android.njupop.ui.ScreenState
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun CompanyStoresScreen(
	companyId : String,
	imageUrl: String,
	companyName: String,
	onBackClick: () -> Unit,
	onStoreClick: (String) -> Unit,
	onLocationClick: () -> Unit
) {

	val viewModel = hiltViewModel<CompanyStoresViewModelWrapper>().viewModel

	// Keyed only on companyId, so the fetch runs once per company; a new imageUrl or companyName
	// with the same id does not trigger it again.
	LaunchedEffect(key1 = companyId) {
		viewModel.fetchStoreForCompany(companyId, imageUrl, companyName)
	}

	val filters     = viewModel.filters.collectAsState().value
	val stores      = viewModel.stores.collectAsState().value
	val isLoading   = viewModel.isLoadingNextPage.collectAsState().value
	// This shadows the imageUrl parameter, so everything below uses the view model's value, not
	// the argument.
	val imageUrl    = viewModel.companyImageUrl.collectAsState().value
	val name        = viewModel.companyName.collectAsState().value
	val selectedChip= viewModel.selectedFilterChip.collectAsState().value

	// The Saver keeps the scroll position across recreation, such as rotation, instead of starting
	// at the top.
	val listState = rememberSaveable(saver = LazyListState.Saver) {
		LazyListState()
	}

	// Starts at the chip title selected on first composition, so the list does not jump on first
	// display. Being saveable, it also stops a rotation from looking like a filter change.
	val previousFilter = rememberSaveable {
		mutableStateOf(selectedChip.title)
	}

	Scaffold(
		modifier = Modifier.background(colorResource(R.color.background_default)),
		topBar = {
			NjuTechTopBar(
				title = name,
				leftIcon = R.drawable.ic_back_24,
				leftIconContentDesc = Translations.getValue(TranslationsKey.BACK),
				onLeftClick = onBackClick,
				rightIcon = R.drawable.ic_location_24,
				rightIconContentDesc = Translations.getValue(TranslationsKey.LOCATION),
				onRightClick = onLocationClick
			)
		}
	) { innerPadding ->
		val modifier = Modifier
			.fillMaxSize()
			.background(colorResource(R.color.background_default))
			.padding(
				top    = innerPadding.calculateTopPadding(),
				bottom = innerPadding.calculateBottomPadding()
			)
		Column (
			modifier = modifier,
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			// A tap only goes to the view model; the new selectedFilterChip flows back and drives
			// the scroll reset in CompanyStoresList.
			NjuTechScrollableFilterChipRow(
				filters,
				onChipSelected = {
					viewModel.onFilterClicked(it)
				}
			)

			// Only ShowScreen composes the list, so the list's effects run only while it is shown.
			when (viewModel.screenState.collectAsState().value) {
				ScreenState.Loading -> {
					NjuTechLoadingScreen()
				}
				ScreenState.Error -> {
					NjuTechErrorScreen(
						onClick = {
							viewModel.onRetryClicked()
						}
					)
				}
				ScreenState.Empty -> {
					NjuTechEmptyScreen()
				}
				ScreenState.ShowScreen -> {
					CompanyStoresList(
						imageUrl        = imageUrl,
						stores          = stores,
						listState       = listState,
						filter          = selectedChip,
						isLoadingNextPage = isLoading,
						onEndReached    = viewModel::loadNextPage,
						onStoreClick    = onStoreClick,
						previousFilter  = previousFilter
					)
				}
			}
		}
	}
}

@Composable
fun CompanyStoresList(
	imageUrl: String,
	stores: List<Store>,
	listState: LazyListState,
	filter: FilterChip,
	isLoadingNextPage: Boolean,
	onEndReached: () -> Unit,
	onStoreClick: (String) -> Unit,
	previousFilter: MutableState<String?>
) {

	val localContext = LocalContext.current

	// The effect also restarts when the list re-enters composition, for example after Loading. The
	// comparison then keeps the scroll position unless the title really changed. A null title is
	// stored as an empty string.
	LaunchedEffect(filter.title) {
		if (previousFilter.value != filter.title) {
			listState.scrollToItem(0)
			previousFilter.value = filter.title ?: ""
		}
	}

	// Keying on isLoadingNextPage restarts the collection with the current flag. With the flag
	// true the flow yields only false, so no extra page is requested while one loads.
	LaunchedEffect(listState, isLoadingNextPage) {
		val reachedBottom = snapshotFlow {
			val lastVisibleItemIndex = (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1)
			val totalItemsCount = listState.layoutInfo.totalItemsCount
			// totalItemsCount counts the header row and any loader row too. With 20 items, the
			// check passes once item index 16 becomes visible.
			val hasMoreData = totalItemsCount > 0 && lastVisibleItemIndex >= (totalItemsCount - 4) && !isLoadingNextPage
			hasMoreData
		}.distinctUntilChanged()

		// distinctUntilChanged passes only changes, so onEndReached fires once per false-to-true
		// change, not on every scroll frame.
		reachedBottom.collect { shouldLoad ->
			if (shouldLoad) {
				onEndReached()
			}
		}
	}

	LazyColumn(
		modifier = Modifier
			.fillMaxSize()
			.padding(horizontal = LocalDim.current.containerPadding16dp),
		state = listState,
		verticalArrangement = Arrangement.spacedBy(
			space = LocalDim.current.containerPadding8dp
		)
	) {
		// This header takes list index 0, so store i is list item i + 1.
		item {
			NjuTechStoreInfoTextRow(
				textLeft = Translations.getValue(TranslationsKey.AVAILABLE_IN_LOCATIONS),
				textRight = Translations.getValue(TranslationsKey.ALL_LOCATIONS)
			)
		}
		items(stores.size) { index ->
			val item = stores[index]
			NjuTechStoreInfo(
				imageUrl        = imageUrl,
				type            = StoreInfoType.COMPANY_STORES_LIST,
				title           = item.name,
				distance        = item.distance,
				workingStatus   = item.workingStatus,
				address         = item.location.address,
				onCardClick = {
					onStoreClick(item.id)
				},
				onLocationClick = {
					openMapsChooserByAddress(localContext, item.location.address)
				}
			)
			// Dividers go only between stores. The last store gets a bottom spacer instead, so
			// nothing sits under the final card.
			if (index < stores.lastIndex) {
				HorizontalDivider(
					thickness = LocalDim.current.borderStroke1dp,
					color = colorResource(R.color.divider),
					modifier = Modifier
						.padding(
							vertical = LocalDim.current.containerPadding24dp
						)
				)
			} else {
				// Add extra spacing at the end of the list
				Spacer(modifier = Modifier.size(LocalDim.current.containerPadding44dp))
			}
		}
		// The loader is an extra list item, which raises totalItemsCount while a page loads.
		if (isLoadingNextPage) {
			item {
				Row(
					modifier = Modifier.fillMaxSize(),
					horizontalArrangement = Arrangement.Center,
					verticalAlignment = Alignment.CenterVertically
				) {
					NjuTechLoadingScreen()
				}
			}
		}
	}
}

/**
 * Does nothing for a null or blank address. Otherwise it builds a geo query URI and lets the user
 * choose an app to show it.
 */
fun openMapsChooserByAddress(context: Context, address: String?) {
	if (address.isNullOrBlank()) return

	// Encoding keeps spaces, commas and similar characters from breaking the URI query. The 0,0
	// coordinates come with the q search term, which gives the location.
	val encodedAddress = Uri.encode(address)
	val mapsUri = Uri.parse("geo:0,0?q=$encodedAddress")

	val mapIntent = Intent(Intent.ACTION_VIEW, mapsUri)
	val chooserIntent = Intent.createChooser(mapIntent, "Open with")

	// Avoid crashing when no app can handle the intent
	try {
		context.startActivity(chooserIntent)
	} catch (e: ActivityNotFoundException) {
		// The failure is only logged, so the user sees no message.
		Log.e("MapsIntent", "No app found to open maps", e)
	}
}
