/*
 * Loads a topic's details for the device's current location. Coordinates come from the location
 * use case. Without them, it logs an error and returns Error. Otherwise it queries the repository
 * by topic id, latitude and longitude on the IO dispatcher and maps the ApiResult to
 * GetTopicDetailsResult.
 */
package com.fenroren.android.njupop.topicdetails.domain.usecase

import com.fenroren.android.njupop.geolocations.domain.usecase.GetLocationCoordinateUseCase
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.topicdetails.domain.TopicDetailsRepository
import com.fenroren.android.njupop.utils.BaseSuspendUseCaseWithParams

import io.github.aakira.napier.Napier

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetTopicDetailsUseCase(
    private val topicDetailsRepository: TopicDetailsRepository,
    private val getLocationCoordinateUseCase: GetLocationCoordinateUseCase
): BaseSuspendUseCaseWithParams<GetTopicDetailsUseCase.Params, GetTopicDetailsResult> {

    override suspend fun execute(params: Params): GetTopicDetailsResult = withContext(Dispatchers.IO) {
        val location = getLocationCoordinateUseCase.execute()

        // The repository call needs coordinates, so a null location stops here before any request
        // is made, and the topic id is logged for tracing.
        if (location == null) {
            Napier.e("Can't fetch topic details for topic id = ${params.topicId}, location is null")
            return@withContext GetTopicDetailsResult.Error
        }

        val result = topicDetailsRepository
            .getTopicDetails(params.topicId, location.latitude, location.longitude)

        // Failure details are discarded, so callers only ever see the bare Error object.
        when(result) {
            is ApiResult.Success -> {
                GetTopicDetailsResult.Success(topicDetails = result.success)
            }
            is ApiResult.Failure -> {
                GetTopicDetailsResult.Error
            }
        }
    }

    data class Params(
        val topicId: String
    )
}
