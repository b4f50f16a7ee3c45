/*
 * Carries one tracking event as passed to postLogs; every field except id may be null.
 */
package com.fenroren.android.njupop.logs.domain.model

data class Log(
    val id: String,
    val clickType: Int?,
    val companyId: Int?,
    val contentId: Int?,
    val contentType: String?,
    val hash: String?,
    val latitude: Double?,
    val longitude: Double?,
    val storeId: Int?,
    val timestamp: String?
)
