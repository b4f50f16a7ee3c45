package com.fenroren.android.njupop.network.utils

import com.fenroren.android.njupop.network.json.JsonApiError

/**
 * This is generic result to be used when network or data operations are performed.
 * It encapsulates success in addition to error case.
 */
sealed class ApiResult<out T>{

    /**
     * Success
     */
    data class Success<out T>(val success: T): ApiResult<T>()

    /**
     * Failure
     */
    data class Failure(val errors: List<JsonApiError>): ApiResult<Nothing>()

}
