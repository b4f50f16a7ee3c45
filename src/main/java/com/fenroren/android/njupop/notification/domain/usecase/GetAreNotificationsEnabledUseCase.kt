/*
 * Combines two checks into one answer: notifications count as enabled only when both the app-level
 * check and the stored catalogue-and-article setting are true.
 */
package com.fenroren.android.njupop.notification.domain.usecase

import com.fenroren.android.njupop.utils.BaseSuspendUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetAreNotificationsEnabledUseCase(
    private val getAreAppNotificationsEnabledUseCase: GetAreAppNotificationsEnabledUseCase,
    private val getIsCatalogueAndArticleNotificationsEnabledUseCase: GetIsCatalogueAndArticleNotificationsEnabledUseCase,
) : BaseSuspendUseCase<Boolean> {
    override suspend fun execute(): Boolean = withContext(Dispatchers.IO) {
        val areAppNotificationsEnabled = getAreAppNotificationsEnabledUseCase.execute()

        // `&&` short-circuits, so the stored setting is read only when the app-level check returns
        // true. For example, false from the app check returns false without touching settings.
        areAppNotificationsEnabled && getIsCatalogueAndArticleNotificationsEnabledUseCase.execute()
    }
}
