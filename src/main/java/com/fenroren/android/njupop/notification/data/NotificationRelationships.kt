/*
 * Holds a notification's relationships; logo defaults to null, so a missing logo key still
 * decodes.
 */
package com.fenroren.android.njupop.notification.data

import com.fenroren.android.njupop.network.json.SingleRelationship
import kotlinx.serialization.Serializable

@Serializable
data class NotificationRelationships(
    val logo: SingleRelationship? = null
)
