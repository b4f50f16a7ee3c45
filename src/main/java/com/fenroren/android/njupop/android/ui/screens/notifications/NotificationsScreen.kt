/*
 * Shows the in-app notification inbox and turns its events into navigation callbacks.
 * NotificationsScreen reads screen state, the notification list and the permission flag from the
 * NotificationViewModel held in a Hilt wrapper. It asks the view model to refresh on every resume
 * and routes its one-off events to the caller's open callbacks. Depending on the screen state, it
 * shows an empty, error, loading or list view. NotificationList requests the next page as the user
 * scrolls near the end, and shows a settings banner when notifications are off.
 * openNotificationSettings is a helper that opens the system notification settings page for this
 * app.
 */
package com.fenroren.android.njupop.android.ui.screens.notifications

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil.compose.AsyncImage
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.android.ui.composables.NjuTechButton
import com.fenroren.android.njupop.android.ui.composables.NjuTechErrorScreen
import com.fenroren.android.njupop.android.ui.composables.NjuTechLoadingScreen
import com.fenroren.android.njupop.android.ui.composables.NjuTechTopBar
import com.fenroren.android.njupop.android.ui.utils.LocalDim
import com.fenroren.android.njupop.android.ui.utils.LocalStyle
import com.fenroren.android.njupop.notification.NotificationEvent
import com.fenroren.android.njupop.notification.NotificationViewModel
import com.fenroren.android.njupop.notification.domain.model.Notification
import com.fenroren.android.njupop.push.domain.OpenActionType
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey
import com.fenroren.android.njupop.ui.ScreenState
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun NotificationsScreen(
    openStore: () -> Unit,
    openCatalogueDetails: (String) -> Unit,
    openArticle: (String) -> Unit,
    openHome: () -> Unit,
    openTopic: (String) -> Unit,
    openStoreDetails: (String) -> Unit,
    openNotificationSettings: () -> Unit
) {
    // hiltViewModel ties the wrapper to the nearest ViewModelStoreOwner, so the inner view model
    // and its flows survive recomposition and configuration changes. They are not recreated on
    // each frame.
    val wrapper = hiltViewModel<NotificationViewModelWrapper>()
    val notificationViewModel = wrapper.viewModel
    // collectAsState is given no initial value, so these three sources must be StateFlows. Each
    // change in them recomposes this screen with the latest value.
    val screenState by notificationViewModel.screenState.collectAsState()
    val areNotificationsEnabled by notificationViewModel.areNotificationsEnabled.collectAsState()
    val notificationsList by notificationViewModel.notificationsList.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    val lazyListColumnState = rememberLazyListState()
    // Keyed on lifecycleOwner, so the observer moves to a new owner if it changes, and the old one
    // is removed in onDispose. A newly added observer is replayed events up to the current state,
    // so onResume also fires on first display if the owner is already resumed.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Refreshing on ON_RESUME reloads data each time the user comes back, for example
                // after changing the system notification setting.
                Lifecycle.Event.ON_RESUME -> notificationViewModel.onResume()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // Keyed on Unit, so the event stream is collected once for as long as this screen is in
    // composition and is cancelled when it leaves. Each event goes to NotificationEventCollector,
    // which receives all seven navigation callbacks.
    LaunchedEffect(Unit) {
        notificationViewModel.events.collect(
            NotificationEventCollector(
                openNotificationSettings = openNotificationSettings,
                openStore = openStore,
                openCatalogueDetails = openCatalogueDetails,
                openArticle = openArticle,
                openHome = openHome,
                openTopic = openTopic,
                openStoreDetails = openStoreDetails
            )
        )
    }
    Scaffold(
        modifier = Modifier.background(colorResource(R.color.background_default)),
        topBar = {
            NjuTechTopBar(
                title = notificationViewModel.getTranslation(TranslationsKey.NOTIFICATIONS),
                rightIcon = R.drawable.ic_settings_24,
                rightIconContentDesc = Translations.getValue(TranslationsKey.NOTIFICATIONS),
                onRightClick = { notificationViewModel.onSettingsClick() }
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .background(colorResource(R.color.background_default))
                .padding(top = paddingValues.calculateTopPadding())
                .fillMaxSize()
        ) {
            when (screenState) {
                ScreenState.Empty -> NotificationEmptyList(
                    onButtonClick = { notificationViewModel.onEmptyButtonClick() }
                )

                // Retry reuses onResume, so the error screen and returning to the foreground start
                // the same reload.
                ScreenState.Error -> NjuTechErrorScreen(onClick = {
                    notificationViewModel.onResume()
                })

                ScreenState.Loading -> NjuTechLoadingScreen()

                // Only this branch uses the shared lazyListColumnState created above. It is
                // remembered at screen level, so the scroll position survives switches between
                // states while the screen stays composed.
                ScreenState.ShowScreen ->
                    NotificationList(
                        notificationViewModel,
                        lazyListColumnState,
                        notificationsList,
                        areNotificationsEnabled,
                        onSettingsClick = { notificationViewModel.onSettingsClick() }
                    )

            }
        }
    }
}

@Composable
private fun NotificationEmptyList(
    onButtonClick: () -> Unit
) {
    val dim = LocalDim.current
    val style = LocalStyle.current

    return Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .wrapContentWidth()
                .padding(dim.containerPadding16dp)
        ) {
            Text(
                text = Translations.getValue(TranslationsKey.ALL_EMPTY_NOTIFICATIONS_TITLE),
                color = colorResource(R.color.text_emphasis),
                style = style.subBody16Medium,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
            )
            Text(
                text = Translations.getValue(TranslationsKey.ALL_EMPTY_NOTIFICATIONS_DESCRIPTION),
                color = colorResource(R.color.text_emphasis),
                style = style.body14Regular,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = dim.containerPadding32dp, vertical = dim.containerPadding8dp),
                textAlign = TextAlign.Center
            )
            NjuTechButton(
                modifier = Modifier
                    .padding(
                        horizontal = dim.containerPadding32dp,
                        vertical = dim.containerPadding52dp
                    ),
                text = Translations.getValue(TranslationsKey.FIND_FAVORITE_STORES),
                onClick = { onButtonClick() })
        }
    }
}

@Composable
fun NotificationList(
    viewModel: NotificationViewModel,
    lazyListColumnState: LazyListState,
    notificationList: List<Notification>,
    areNotificationsEnabled: Boolean,
    onSettingsClick: () -> Unit
) {
    val isLoadingNextPage by viewModel.isLoadingNextPage.collectAsState()
    // The lambda captures isLoadingNextPage by value, so the effect must restart when it changes
    // to see the new value. After a restart, distinctUntilChanged lets the first result through
    // again. If the user is still near the end when a page finishes loading, another load starts
    // at once.
    LaunchedEffect(lazyListColumnState, isLoadingNextPage) {
        // Emits true once the last visible item is within the last 4 items of the list
        snapshotFlow {
            // totalItems counts the header and footer items as well as the notifications. With 10
            // notifications it is 12, so the threshold is 8. Row 8 is notification 7, because the
            // header sits at index 0.
            val visibleItems = lazyListColumnState.layoutInfo.visibleItemsInfo
            val totalItems = lazyListColumnState.layoutInfo.totalItemsCount
            // With nothing laid out yet, -1 keeps the comparison false for any list of five or
            // more items.
            val lastVisibleItemIndex = visibleItems.lastOrNull()?.index ?: -1
            // An empty layout yields false, so a list that has not been measured never triggers a
            // page load.
            if (totalItems > 0) {
                lastVisibleItemIndex >= (totalItems) - 4 && !isLoadingNextPage
            } else {
                false
            }
        }.distinctUntilChanged().collect {
                if (it) {
                    viewModel.loadNextOffersPage()
                }
            }
    }
    LazyColumn(state = lazyListColumnState) {
        // The header item always exists even when it draws nothing. This keeps list indices
        // shifted by one and anchors the paging threshold.
        item {
            if (areNotificationsEnabled.not()) {
                NotificationSettingsDescription(onSettingsClick = { onSettingsClick.invoke() })
            }
        }
        // Rows are addressed by position with no keys. An insertion at the top shifts every row's
        // remembered state down one slot.
        items(notificationList.size) {
            val notification = notificationList[it]
            NotificationItem(
                notification = notification,
                onNotificationItemClick = { viewModel.onNotificationClick(it) }
            )
            // A divider follows every row, including the last one.
            HorizontalDivider()
        }
        item {
            // The footer adds bottom space only while the banner is shown. Otherwise it is an
            // empty item that still counts toward totalItems.
            if (areNotificationsEnabled.not()) {
                Spacer(modifier = Modifier.height(LocalDim.current.containerPadding16dp))
            }
        }
    }
}

/**
 * A banner with an icon and explanation, followed by a tappable card aligned to the trailing edge.
 * The only action is onSettingsClick.
 */
@Composable
fun NotificationSettingsDescription(onSettingsClick: () -> Unit) {
    val dim = LocalDim.current
    val style = LocalStyle.current
    Column(
        modifier = Modifier.background(colorResource(R.color.background_container_medium))
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = dim.containerPadding24dp, vertical = dim.containerPadding20dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dim.containerPadding16dp)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_notification_disabled_24),
                contentDescription = null,
                tint = colorResource(R.color.icon_emphasis)
            )
            Text(
                text = Translations.getValue(TranslationsKey.NOTIFICATION_SETTINGS_DESCRIPTION),
                color = colorResource(R.color.text_emphasis),
                style = style.body14Regular
            )
        }
        // The whole card is the tap target, so its padding and content decide how large the
        // settings link is. Enabled and disabled container colors match the banner, so the card
        // blends into it.
        Card(
            onClick = onSettingsClick,
            colors = CardColors(
                containerColor = colorResource(R.color.background_container_medium),
                contentColor = colorResource(R.color.text_emphasis),
                disabledContainerColor = colorResource(R.color.background_container_medium),
                disabledContentColor = colorResource(R.color.background_container_medium),
            ),
            modifier = Modifier
                .align(Alignment.End)
                .wrapContentSize()
                .padding(horizontal = dim.containerPadding16dp, vertical = 0.dp),
            content = ComposableSingletonsNotificationsScreenKt.openSettingsText
        )
    }
}

@Composable
fun NotificationItem(notification: Notification, onNotificationItemClick: (Notification) -> Unit) {
    val dim = LocalDim.current
    val style = LocalStyle.current
    // The card is always clickable, but the tap is forwarded only when visible is true. Rows with
    // visible false or null give no feedback beyond the ripple.
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardColors(
            containerColor = colorResource(R.color.background_default),
            contentColor = colorResource(R.color.text_emphasis),
            disabledContainerColor = colorResource(R.color.background_default),
            disabledContentColor = colorResource(R.color.background_default)
        ),
        onClick = {
            if (notification.visible == true) {
                onNotificationItemClick.invoke(notification)
            }
        }
    ) {
        Row(
            modifier = Modifier.padding(dim.containerPadding16dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dim.containerPadding8dp)
        ) {
            // The inner card is drawn even when logo is null, leaving an empty container at the
            // start of the row.
            Card {
                notification.logo?.let {
                    AsyncImage(
                        model = it.thumbnailUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.CenterHorizontally)
                            .padding(4.dp),
                        contentScale = ContentScale.FillBounds
                    )
                }
            }
            // weight(1f) gives the text column all the space left after the logo and unread dot.
            // Long titles wrap instead of pushing the dot off screen.
            Column(modifier = Modifier.weight(1f)) {
                // openAction is compared with each OpenActionType's typeValue to pick a category
                // label. Both CATALOGUE and CATALOGUE_DETAIL map to the catalogue label.
                notification.openAction?.let { openAction ->
                    when (openAction) {
                        OpenActionType.CATALOGUE_DETAIL.typeValue, OpenActionType.CATALOGUE.typeValue -> Translations.getValue(TranslationsKey.CATALOGUE)
                        OpenActionType.OFFER.typeValue -> Translations.getValue(TranslationsKey.OFFER_FROM_STORE)
                        OpenActionType.STORE.typeValue -> Translations.getValue(TranslationsKey.STORE)
                        OpenActionType.TOPIC.typeValue -> Translations.getValue(TranslationsKey.BRAND_BOOST_PAGE)
                        else -> ""
                    }.let {
                        Text(
                            text = it,
                            color = colorResource(R.color.text_emphasis_low),
                            style = style.label12Medium,
                            modifier = Modifier.padding(bottom = dim.containerPadding8dp)
                        )
                    }
                }
                notification.title?.let { title ->
                    Text(
                        text = title,
                        color = colorResource(
                            if (notification.visible == true) {
                                R.color.text_emphasis
                            } else {
                                R.color.text_emphasis_low
                            }
                        ),
                        style = style.subBody16Medium,
                        modifier = Modifier.padding(bottom = dim.containerPadding4dp)
                    )
                }
                notification.message?.let { message ->
                    Text(
                        text = message,
                        color = colorResource(if (notification.visible == true) {
                            R.color.text_emphasis
                        } else {
                            R.color.text_emphasis_low
                        }),
                        style = style.body14Regular
                    )
                }
            }
            // The dot appears only for unopened rows that are also visible. Once isOpened becomes
            // true, AnimatedVisibility fades it out instead of removing it at once.
            AnimatedVisibility(visible = notification.isOpened.not() && notification.visible == true) {
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .align(Alignment.CenterVertically)
                        .background(
                            color = colorResource(id = R.color.cta_primary_default),
                            shape = RoundedCornerShape(4.dp)
                        )
                )
            }
        }
    }
}

/**
 * Opens the system notification settings for this app using the given context. The intent shape
 * depends on the API level.
 */
fun openNotificationSettings(context: Context) {
    val intent = Intent()
    // From API 26, the notification settings page is addressed by the package extra. Earlier
    // versions only have the app details page, which needs a package: URI built from the package
    // name.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
    } else {
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", context.packageName, null)
    }
    // NEW_TASK lets startActivity work when context is not an Activity, such as an application
    // context.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    context.startActivity(intent)
}
