/*
 * Maps each content kind to the text sent as the log's contentType.
 */
package com.fenroren.android.njupop.logs.domain.model

enum class LogContentType(val trackingValue: String) {
    OFFERS("offers"),
    CATALOGUES("catalogues"),
    STORES("stores"),
}
