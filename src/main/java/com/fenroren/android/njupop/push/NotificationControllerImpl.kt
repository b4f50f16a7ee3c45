/*
 * Posts a refreshed push token as a device registration on an IO coroutine, returning to the
 * caller at once.
 */
package com.fenroren.android.njupop.push

import com.fenroren.android.njupop.network.auth.TokenManager
import com.fenroren.android.njupop.notification.domain.usecase.Params
import com.fenroren.android.njupop.notification.domain.usecase.PostDeviceUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationControllerImpl(
    private val postDeviceUseCase: PostDeviceUseCase
) : NotificationController {
    override fun refreshAndSyncToken(newToken: String) {
        // Each call builds its own scope, so the work is not cancelled with any caller and
        // failures are not reported back.
        CoroutineScope(Dispatchers.IO).launch {
            postDeviceUseCase.execute(Params(newToken))
            TokenManager.getTokens()
        }
    }
}
