/*
 * Contract for a non-suspending operation that takes PARAMS and returns RESULT.
 */
package com.fenroren.android.njupop.utils

interface BaseUseCaseWithParams<PARAMS, RESULT> {
    fun execute(
        params: PARAMS
    ): RESULT
}
