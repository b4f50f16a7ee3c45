/*
 * Loads a topic's content for the device's current location. It gets coordinates from the location
 * use case, then queries the repository with the topic id, latitude and longitude on the IO
 * dispatcher, and maps the result to GetTopicContentResult.
 */
package com.fenroren.android.njupop.topicdetails.domain.usecase

import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.topicdetails.domain.TopicDetailsRepository
import com.fenroren.android.njupop.utils.BaseSuspendUseCaseWithParams

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetTopicContentUseCase(
    private val topicDetailsRepository: TopicDetailsRepository,
    private val getLocationCoordinateUseCase: GetLocationCoordinateUseCase,
) : BaseSuspendUseCaseWithParams<GetTopicContentUseCase.Params, GetTopicContentResult> {

    override suspend fun execute(params: Params): GetTopicContentResult = withContext(Dispatchers.IO) {
        // A missing location ends the call early with Error, so the repository is never queried.
        val location = getLocationCoordinateUseCase.execute() ?: return@withContext GetTopicContentResult.Error
        val result = topicDetailsRepository.getTopicContent(params.id, location.latitude, location.longitude)

        // A null result and a Failure both become Error, and the failure's details are dropped.
        result?.let {
            when(it) {
                is ApiResult.Success -> GetTopicContentResult.Success(it.success)
                is ApiResult.Failure -> GetTopicContentResult.Error
            }
        } ?: GetTopicContentResult.Error
    }

    data class Params(val id: String)
}
