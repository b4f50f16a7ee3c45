/*
 * Turns a JSON:API resource holding device notification settings into the DeviceSettings domain
 * model. The constructor fields fill the JsonApiResource contract, and relationships, meta and
 * links default to null when absent. asDomain then passes the two notification values from
 * attributes to DeviceSettings.
 */
package com.fenroren.android.njupop.notification.data

import com.fenroren.android.njupop.network.json.JsonApiInclude
import com.fenroren.android.njupop.network.json.JsonApiLinks
import com.fenroren.android.njupop.network.json.JsonApiNoMeta
import com.fenroren.android.njupop.network.json.JsonApiNoRelationships
import com.fenroren.android.njupop.network.json.JsonApiResource
import com.fenroren.android.njupop.notification.domain.model.DeviceSettings
import kotlinx.serialization.Serializable

@Serializable
class DeviceSettingsResource(
    override val id: String,
    override val type: String,
    override val attributes: DeviceSettingsAttributes?,
    override val relationships: JsonApiNoRelationships? = null,
    override val meta: JsonApiNoMeta? = null,
    override val links: JsonApiLinks? = null,
) : JsonApiResource<
    DeviceSettingsAttributes,
    JsonApiNoRelationships,
    JsonApiNoMeta,
    JsonApiLinks,
    DeviceSettings
    > {

    override fun asDomain(include: Map<String, JsonApiInclude>?): DeviceSettings {
        // When attributes is null, both values reach DeviceSettings as null, and the include map
        // is never read.
        return DeviceSettings(attributes?.dailyNotifications, attributes?.manualNotifications)
    }
}
