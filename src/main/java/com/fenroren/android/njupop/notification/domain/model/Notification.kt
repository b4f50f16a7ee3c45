/*
 * Holds one notification as an immutable serializable value whose server-supplied fields are all
 * nullable.
 */
package com.fenroren.android.njupop.notification.domain.model

import com.fenroren.android.njupop.image.domain.Image
import kotlinx.serialization.Serializable

/**
 * Input may omit isOpened, which then decodes as false.
 */
@Serializable
data class Notification(
    val id: String?,
    val openAction: String?,
    val openActionId: String?,
    val visible: Boolean?,
    val categoryId: String?,
    val openTab: String?,
    val title: String?,
    val message: String?,
    val created: String?,
    val logo: Image?,
    val isOpened: Boolean = false,
)
