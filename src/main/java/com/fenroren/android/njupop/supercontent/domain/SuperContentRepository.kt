/*
 * Declares the domain contract for loading super content for a latitude and longitude, with the
 * content wrapped in DomainDataWrapper inside an ApiResult.
 */
package com.fenroren.android.njupop.supercontent.domain

import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.DomainDataWrapper
import com.fenroren.android.njupop.supercontent.domain.model.SuperContent

interface SuperContentRepository {
    suspend fun getSuperContent(
        latitude: Double,
        longitude: Double
    ): ApiResult<DomainDataWrapper<SuperContent>>
}
