/*
 * Converts a domain Log into a LogResource, copying the id and nine attribute values one to one
 * into LogAttributes.
 */
package com.fenroren.android.njupop.logs.data.model

import com.fenroren.android.njupop.logs.domain.model.Log

fun Log.toResource(): LogResource {
    // The type is always set to the fixed string "logs", whatever the Log holds.
    return LogResource(
        id = this.id,
        type = "logs",
        attributes = LogAttributes(
            clickType = this.clickType,
            companyId = this.companyId,
            contentId = this.contentId,
            contentType = this.contentType,
            hash = this.hash,
            latitude = this.latitude,
            longitude = this.longitude,
            storeId = this.storeId,
            timestamp = this.timestamp,
        )
    )
}
