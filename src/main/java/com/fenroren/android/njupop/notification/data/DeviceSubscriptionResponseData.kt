/*
 * Holds two lists of the same DeviceCompanies type, one for companies and one for catalogues.
 */
package com.fenroren.android.njupop.notification.data

data class DeviceSubscriptionResponseData(
    val deviceCompanies: List<DeviceCompanies>,
    val deviceCompaniesCatalogues: List<DeviceCompanies>,
)
