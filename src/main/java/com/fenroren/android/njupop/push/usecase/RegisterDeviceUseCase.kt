/*
 * Registers the device for push by fetching its push token and posting it through the device use
 * case, all on the IO dispatcher.
 */
package com.fenroren.android.njupop.push.usecase

import com.fenroren.android.njupop.notification.domain.usecase.Params
import com.fenroren.android.njupop.notification.domain.usecase.PostDeviceUseCase
import com.fenroren.android.njupop.push.PushService
import com.fenroren.android.njupop.utils.BaseSuspendUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegisterDeviceUseCase(
    val pushService: PushService,
    val postDeviceUseCase: PostDeviceUseCase
) : BaseSuspendUseCase<Unit> {

    override suspend fun execute(): Unit = withContext(Dispatchers.IO) {
        // Nothing to register without a push token
        val token = pushService.getPushToken() ?: return@withContext
        // The token is posted only once obtained, and execute suspends until the post finishes.
        postDeviceUseCase.execute(Params(token))
    }
}
