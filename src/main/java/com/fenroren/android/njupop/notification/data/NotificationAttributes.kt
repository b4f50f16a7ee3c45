/*
 * Holds notification attributes decoded by kotlinx.serialization; SerialName maps the snake_case
 * JSON keys to properties.
 */
package com.fenroren.android.njupop.notification.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable yet has no default value.
 */
@Serializable
data class NotificationAttributes(
    @SerialName("open_action") val openAction: String?,
    @SerialName("open_action_id") val openActionId: String?,
    val visible: Boolean?,
    @SerialName("category_id") val categoryId: String?,
    @SerialName("open_tab") val openTab: String?,
    val title: String?,
    val message: String?,
    val created: String?
)
