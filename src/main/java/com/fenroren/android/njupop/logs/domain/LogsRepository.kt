/*
 * Defines the suspending call that sends one Log and returns an ApiResult.
 */
package com.fenroren.android.njupop.logs.domain

import com.fenroren.android.njupop.logs.domain.model.Log
import com.fenroren.android.njupop.network.utils.ApiResult

interface LogsRepository {
    suspend fun postLogs(logs: Log): ApiResult<Unit>
}
