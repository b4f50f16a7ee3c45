/*
 * Contract for a suspending operation that takes PARAMS and returns RESULT.
 */
package com.fenroren.android.njupop.utils

interface BaseSuspendUseCaseWithParams<PARAMS, RESULT> {
    suspend fun execute(params: PARAMS): RESULT
}
