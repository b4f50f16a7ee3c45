/*
 * Holds the settings screen's UI state as StateFlows and turns user actions into state changes or
 * one-off events. The theme is read once at construction. Location and the notification flag start
 * as null and are filled only by onResumed. A theme click is saved through SetAppThemeUseCase
 * before local state is updated. Cookie-settings and consent-dismiss clicks are sent out as
 * SettingsEvent values via triggerEvent.
 */
package com.fenroren.android.njupop.settings

import com.fenroren.android.njupop.BaseViewModel
import com.fenroren.android.njupop.data.AppThemeType
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetIsCatalogueAndArticleNotificationsEnabledUseCase
import com.fenroren.android.njupop.utils.mutate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsViewModel(
    private val scope: CoroutineScope,
    private val setAppThemeUseCase: SetAppThemeUseCase,
    private val getAppThemeUseCase: GetAppThemeUseCase,
    private val getLocationCoordinateUseCase: GetLocationCoordinateUseCase,
    private val getIsCatalogueAndArticleNotificationsEnabledUseCase: GetIsCatalogueAndArticleNotificationsEnabledUseCase,
) : BaseViewModel<SettingsEvent>(scope) {
    override val events: SharedFlow<SettingsEvent> = MutableSharedFlow()

    val bottomSheetState: StateFlow<AppThemeBottomSheetState> = MutableStateFlow(
        AppThemeBottomSheetState.Hidden
    )

    /**
     * The initial value is read from storage at construction; after that, only onAppThemeTypeClick
     * changes it.
     */
    val appThemeType: StateFlow<AppThemeType> = MutableStateFlow(getAppThemeUseCase.execute())

    /**
     * Null until the first onResumed, and it stays null whenever the location use case yields no
     * coordinate.
     */
    val location: StateFlow<Coordinate?> = MutableStateFlow(null)

    val isCatalogueAndArticleNotificationsEnabledUseCase: StateFlow<Boolean?> = MutableStateFlow(null)

    /**
     * Both use cases run on the caller's thread. Only the writes to the two flows move to the Main
     * dispatcher, inside a coroutine launched in scope.
     */
    fun onResumed() {
        val geoUseCaseResult = getLocationCoordinateUseCase.execute()
        val notificationUseCaseResult = getIsCatalogueAndArticleNotificationsEnabledUseCase.execute()

        scope.launch {
            withContext(Dispatchers.Main) {
                location.mutate().value = geoUseCaseResult
                isCatalogueAndArticleNotificationsEnabledUseCase.mutate().value = notificationUseCaseResult
            }
        }
    }

    fun onAppThemeItemClick() {
        bottomSheetState.mutate().value = AppThemeBottomSheetState.Shown
    }

    fun onBottomSheetDismiss() {
        bottomSheetState.mutate().value = AppThemeBottomSheetState.Hidden
    }

    /**
     * Saves the choice first and then mirrors it in appThemeType, so the screen shows the value
     * that was stored.
     */
    fun onAppThemeTypeClick(item: AppThemeType) {
        setAppThemeUseCase.execute(item)
        appThemeType.mutate().value = item
    }

    fun onCookieSettingsClick() {
        triggerEvent(SettingsEvent.ShowDidomi)
    }

    fun onConsentDismiss() {
        triggerEvent(SettingsEvent.HideDidomi)
    }
}
