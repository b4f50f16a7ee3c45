/*
 * Runs the repository's cookie-setting call as a no-argument suspend use case returning Unit,
 * adding nothing else.
 */
package com.fenroren.android.njupop.network.auth.usecase

import com.fenroren.android.njupop.network.auth.AuthRepository
import com.fenroren.android.njupop.utils.BaseSuspendUseCase

class SetAuthCookieUseCase(private val repository: AuthRepository) : BaseSuspendUseCase<Unit> {
	override suspend fun execute() {
		repository.setAuthCookie()
	}
}
