/*
 * Maps each kind of notification open action to the string value that identifies it.
 */
package com.fenroren.android.njupop.push.domain

enum class OpenActionType(val typeValue: String) {
    OFFER("offer"),
    CATALOGUE_DETAIL("catalog_detail"),
    CATALOGUE("catalog"),
    STORE("store"),
    COMPANY("company"),
    TOPIC("topic"),
    NOTIFICATION_CENTER("NotificationCenter")
}
