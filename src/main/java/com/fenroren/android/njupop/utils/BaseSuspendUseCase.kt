/*
 * Contract for a suspending operation that takes no input and returns RESULT.
 */
package com.fenroren.android.njupop.utils

interface BaseSuspendUseCase<RESULT> {
    suspend fun execute(): RESULT
}
