/*
 * Contract for a non-suspending operation that takes no input and returns RESULT.
 */
package com.fenroren.android.njupop.utils

interface BaseUseCase<RESULT> {
    fun execute(): RESULT
}
