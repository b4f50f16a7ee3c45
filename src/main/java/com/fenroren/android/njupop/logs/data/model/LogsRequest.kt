/*
 * Wraps one LogResource under a data key to form a request body.
 */
package com.fenroren.android.njupop.logs.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LogsRequest(val data: LogResource)
