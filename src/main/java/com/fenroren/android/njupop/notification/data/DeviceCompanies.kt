/*
 * Holds an id, type and company id together, any of which may be null.
 */
package com.fenroren.android.njupop.notification.data

data class DeviceCompanies(val id: String?,
                           val type: String?,
                           val companyId: String?)
