/*
 * Wraps the shared notification list view model in a Hilt ViewModel for Android, handing it
 * viewModelScope, six injected use cases and the push notification handler.
 */
package com.fenroren.android.njupop.android.ui.screens.notifications

import androidx.lifecycle.viewModelScope

import com.fenroren.android.njupop.android.utils.KmpViewModelWrapper
import com.fenroren.android.njupop.notification.NotificationViewModel
import com.fenroren.android.njupop.notification.PushNotificationHandler
import com.fenroren.android.njupop.notification.domain.usecase.GetAreAppNotificationsEnabledUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetCachedNotificationUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetNextNotificationPageUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetNotificationsUseCase
import com.fenroren.android.njupop.notification.domain.usecase.SaveNotificationOpenedUseCase
import com.fenroren.android.njupop.notification.domain.usecase.SetCachedNotificationUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * Hilt injects a PushNotificationHandler alongside the use cases. It is passed on to the shared
 * view model and not kept in this class.
 */
@HiltViewModel
class NotificationViewModelWrapper @Inject constructor(
    getAreAppNotificationsEnabledUseCase: GetAreAppNotificationsEnabledUseCase,
    getNotificationsUseCase: GetNotificationsUseCase,
    getCachedNotificationUseCase: GetCachedNotificationUseCase,
    setCachedNotificationUseCase: SetCachedNotificationUseCase,
    getNextNotificationPageUseCase: GetNextNotificationPageUseCase,
    saveNotificationOpenedUseCase: SaveNotificationOpenedUseCase,
    pushNotificationHandler: PushNotificationHandler
) : KmpViewModelWrapper<NotificationViewModel>() {
    /**
     * Built once per ViewModel instance, so whatever state the shared view model holds lives as
     * long as this ViewModel, which Android retains across configuration changes. Its coroutines
     * stop when viewModelScope is cancelled on clear.
     */
    override val viewModel = NotificationViewModel(
        viewModelScope,
        getAreAppNotificationsEnabledUseCase,
        getNotificationsUseCase,
        getCachedNotificationUseCase,
        setCachedNotificationUseCase,
        getNextNotificationPageUseCase,
        saveNotificationOpenedUseCase,
        pushNotificationHandler
    )
}
