/*
 * Posts a log by converting the domain Log to its resource form, wrapping it in a LogsRequest, and
 * sending it through ApiService.
 */
package com.fenroren.android.njupop.logs.data

import com.fenroren.android.njupop.logs.data.model.LogsRequest
import com.fenroren.android.njupop.logs.data.model.toResource
import com.fenroren.android.njupop.logs.domain.LogsRepository
import com.fenroren.android.njupop.logs.domain.model.Log
import com.fenroren.android.njupop.network.data.ApiService
import com.fenroren.android.njupop.network.utils.ApiResult

class LogsRepositoryImpl(
    private val apiService: ApiService,
) : LogsRepository {
    override suspend fun postLogs(logs: Log): ApiResult<Unit> {
        // The request holds the converted resource form, not the domain Log itself.
        val request = LogsRequest(logs.toResource())
        // The ApiResult from ApiService is returned as is, with no mapping in this class.
        return apiService.postLogs(request)
    }
}
