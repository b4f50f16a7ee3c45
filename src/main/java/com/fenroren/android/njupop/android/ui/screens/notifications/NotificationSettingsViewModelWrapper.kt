/*
 * Supplies Android screens with the shared notification settings view model, wrapped in a Hilt
 * ViewModel. The eight use cases injected by Hilt pass unchanged into the shared view model along
 * with viewModelScope. The settings logic stays in the shared code, and this class only does the
 * wiring.
 */
package com.fenroren.android.njupop.android.ui.screens.notifications

import androidx.lifecycle.viewModelScope

import com.fenroren.android.njupop.android.utils.KmpViewModelWrapper
import com.fenroren.android.njupop.notification.NotificationSettingsViewModel
import com.fenroren.android.njupop.notification.domain.usecase.GetAreAppNotificationsEnabledUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetIsCatalogueAndArticleNotificationsEnabledUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetIsRecommendedNotificationsEnabledUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetNotificationPermissionsStatusUseCase
import com.fenroren.android.njupop.notification.domain.usecase.SetIsCatalogueAndArticleNotificationsEnabledUseCase
import com.fenroren.android.njupop.notification.domain.usecase.SetIsNotificationPermissionShownForFirstTimeUseCase
import com.fenroren.android.njupop.notification.domain.usecase.SetIsRecommendedNotificationsEnabledUseCase
import com.fenroren.android.njupop.notification.domain.usecase.UpdateDeviceSettingsUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class NotificationSettingsViewModelWrapper @Inject constructor(
    getAreAppNotificationsEnabledUseCase: GetAreAppNotificationsEnabledUseCase,
    setIsCatalogueAndArticleNotificationsEnabledUseCas: SetIsCatalogueAndArticleNotificationsEnabledUseCase,
    setIsRecommendedNotificationsEnabledUseCase: SetIsRecommendedNotificationsEnabledUseCase,
    getIsCatalogueAndArticleNotificationsEnabledUseCase: GetIsCatalogueAndArticleNotificationsEnabledUseCase,
    getIsRecommendedNotificationsEnabledUseCase: GetIsRecommendedNotificationsEnabledUseCase,
    updateDeviceSettingsUseCase: UpdateDeviceSettingsUseCase,
    setIsNotificationPermissionShownForFirstTimeUseCase: SetIsNotificationPermissionShownForFirstTimeUseCase,
    getNotificationPermissionsStatusUseCase: GetNotificationPermissionsStatusUseCase,
) : KmpViewModelWrapper<NotificationSettingsViewModel>() {

    /**
     * The type is inferred from the constructor call. The shared instance is tied to
     * viewModelScope, so its coroutines end when this ViewModel is cleared. The argument order
     * must track the shared constructor's parameter list.
     */
    override val viewModel = NotificationSettingsViewModel(
        viewModelScope,
        getAreAppNotificationsEnabledUseCase,
        setIsCatalogueAndArticleNotificationsEnabledUseCas,
        setIsRecommendedNotificationsEnabledUseCase,
        getIsCatalogueAndArticleNotificationsEnabledUseCase,
        getIsRecommendedNotificationsEnabledUseCase,
        updateDeviceSettingsUseCase,
        setIsNotificationPermissionShownForFirstTimeUseCase,
        getNotificationPermissionsStatusUseCase
    )
}
