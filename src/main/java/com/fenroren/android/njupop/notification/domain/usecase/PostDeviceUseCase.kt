/*
 * Registers the device for notifications by wrapping params.token in a
 * DeviceRegistrationRequestBody and sending it through NotificationRepository.postDevice,
 * returning nothing.
 */
package com.fenroren.android.njupop.notification.domain.usecase

import com.fenroren.android.njupop.network.auth.data.model.DeviceRegistrationRequestBody
import com.fenroren.android.njupop.notification.domain.NotificationRepository
import com.fenroren.android.njupop.utils.BaseSuspendUseCaseWithParams

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PostDeviceUseCase(
    private val notificationRepository: NotificationRepository
) : BaseSuspendUseCaseWithParams<Params, Unit> {
    override suspend fun execute(params: Params) {
        // The repository call runs on the IO dispatcher, so the caller only suspends and is not
        // blocked.
        withContext(Dispatchers.IO) {
            notificationRepository.postDevice(DeviceRegistrationRequestBody(params.token))
        }
    }
}
