/*
 * Builds the platform-shared notification bottom sheet view model inside an Android ViewModel so
 * that Hilt can supply it to screens. Hilt resolves the ten use cases through the injected
 * constructor. They pass straight into the shared view model together with this ViewModel's
 * coroutine scope. The constructor parameters are not properties, so the wrapper keeps no
 * reference to them after construction and the shared view model is their only holder.
 */
package com.fenroren.android.njupop.android.ui.screens.notifications

import androidx.lifecycle.viewModelScope

import com.fenroren.android.njupop.android.utils.KmpViewModelWrapper
import com.fenroren.android.njupop.notification.NotificationBottomSheetViewModel
import com.fenroren.android.njupop.notification.domain.usecase.GetAreNotificationsEnabledUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetDeviceSubscriptionUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetDeviceSubscriptionsFromCacheUseCase
import com.fenroren.android.njupop.notification.domain.usecase.GetIsNotificationPermissionShownForFirstTimeUseCase
import com.fenroren.android.njupop.notification.domain.usecase.PostDeviceSubscriptionUseCase
import com.fenroren.android.njupop.notification.domain.usecase.PutDeviceSubscriptionUseCase
import com.fenroren.android.njupop.notification.domain.usecase.SetIsCatalogueAndArticleNotificationsEnabledUseCase
import com.fenroren.android.njupop.notification.domain.usecase.SetIsNotificationPermissionShownForFirstTimeUseCase
import com.fenroren.android.njupop.notification.domain.usecase.SetIsRecommendedNotificationsEnabledUseCase
import com.fenroren.android.njupop.notification.domain.usecase.UpdateDeviceSettingsUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * Wrapper for [NotificationBottomSheetViewModel] to be used on Android.
 */
@HiltViewModel
class NotificationBottomSheetViewModelWrapper @Inject constructor(
    getAreNotificationsEnabledUseCase: GetAreNotificationsEnabledUseCase,
    getIsNotificationPermissionShownForFirstTimeUseCase: GetIsNotificationPermissionShownForFirstTimeUseCase,
    setIsNotificationPermissionShownForFirstTimeUseCase: SetIsNotificationPermissionShownForFirstTimeUseCase,
    updateDeviceSettingsUseCase: UpdateDeviceSettingsUseCase,
    setIsCatalogueAndArticleNotificationsEnabledUseCas: SetIsCatalogueAndArticleNotificationsEnabledUseCase,
    setIsRecommendedNotificationsEnabledUseCase: SetIsRecommendedNotificationsEnabledUseCase,
    putDeviceSubscriptionUseCase: PutDeviceSubscriptionUseCase,
    postDeviceSubscriptionUseCase: PostDeviceSubscriptionUseCase,
    getDeviceSubscriptionUseCase: GetDeviceSubscriptionUseCase,
    getDeviceSubscriptionsFromCacheUseCase: GetDeviceSubscriptionsFromCacheUseCase
) : KmpViewModelWrapper<NotificationBottomSheetViewModel>() {

    /**
     * Created once, during construction, so one shared instance lives exactly as long as this
     * ViewModel. viewModelScope is cancelled when the ViewModel is cleared, which stops any
     * coroutines the shared view model launched in it. Arguments are positional and must follow
     * the order of the shared constructor's parameters. Each use case here has a distinct type, so
     * a misplaced argument fails to compile rather than being wired to the wrong parameter.
     */
    override val viewModel: NotificationBottomSheetViewModel = NotificationBottomSheetViewModel(
        viewModelScope,
        getAreNotificationsEnabledUseCase,
        getIsNotificationPermissionShownForFirstTimeUseCase,
        setIsNotificationPermissionShownForFirstTimeUseCase,
        updateDeviceSettingsUseCase,
        setIsCatalogueAndArticleNotificationsEnabledUseCas,
        setIsRecommendedNotificationsEnabledUseCase,
        putDeviceSubscriptionUseCase,
        postDeviceSubscriptionUseCase,
        getDeviceSubscriptionUseCase,
        getDeviceSubscriptionsFromCacheUseCase
    )
}
