/*
 * Builds and sends one click log for a piece of content, running entirely on the IO dispatcher.
 * execute fetches the current location and takes one timestamp. It hashes the content, company and
 * store ids together with that timestamp and the click type. These are then wrapped with the
 * coordinates in a Log for the repository. The repository's ApiResult is returned unchanged to the
 * caller.
 */
package com.fenroren.android.njupop.logs.domain.usecase

import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.logs.domain.LogsRepository
import com.fenroren.android.njupop.logs.domain.model.Log
import com.fenroren.android.njupop.logs.domain.model.LogContentType
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.utils.BaseSuspendUseCaseWithParams
import com.fenroren.android.njupop.utils.DateUtils
import com.fenroren.android.njupop.utils.HashUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PostLogsUseCase(
    private val logsRepository: LogsRepository,
    private val getLocationCoordinateUseCase: GetLocationCoordinateUseCase
) : BaseSuspendUseCaseWithParams<PostLogsUseCase.Params, ApiResult<Unit>> {
    override suspend fun execute(params: Params): ApiResult<Unit> = withContext(Dispatchers.IO) {
        // This may be null, and the log then carries null latitude and longitude.
        val location = getLocationCoordinateUseCase.execute()
        // The timestamp is read only once, so the hash and the sent timestamp hold the same value.
        val timestamp = DateUtils.currentTimestamp()
        val hash = HashUtils.createMiHash(
            resourceId = params.contentId,
            companyId = params.companyId,
            storeId = params.storeId,
            timestamp = timestamp,
            clickType = LOG_CLICK_TYPE
        )
        return@withContext logsRepository.postLogs(
            Log(
                id = ID.toString(),
                clickType = LOG_CLICK_TYPE,
                companyId = params.companyId,
                contentId = params.contentId,
                contentType = params.contentType.trackingValue,
                hash = hash,
                latitude = location?.latitude,
                longitude = location?.longitude,
                storeId = params.storeId,
                timestamp = timestamp
            )
        )
    }

    data class Params(
        val companyId: Int,
        val contentId: Int,
        val storeId: Int,
        val contentType: LogContentType
    )

    companion object {
        /**
         * The same click type goes into both the hash and the log's clickType.
         */
        private const val LOG_CLICK_TYPE = 1
        private const val ID = "null" // ID Placeholder
    }
}
