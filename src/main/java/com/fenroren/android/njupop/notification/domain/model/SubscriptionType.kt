/*
 * Lists the subscription kinds, each paired with the fixed typeName string that identifies it.
 */
package com.fenroren.android.njupop.notification.domain.model

enum class SubscriptionType(val typeName : String) {
    SUBSCRIPTIONS_COMPANIES(typeName = "devices-subscriptions-company"),
    SUBSCRIPTIONS_COMPANIES_CATALOGUES(typeName = "devices-subscriptions-company-catalogues"),
}
