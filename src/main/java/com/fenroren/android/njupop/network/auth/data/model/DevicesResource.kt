/*
 * Turns one JSON:API device resource into the domain Devices value. Serialization fills id, type
 * and attributes, leaves relationships, meta and links null when absent, and asDomain keeps only
 * the registration id.
 */
package com.fenroren.android.njupop.network.auth.data.model

import com.fenroren.android.njupop.network.auth.data.domain.Devices
import com.fenroren.android.njupop.network.json.JsonApiInclude
import com.fenroren.android.njupop.network.json.JsonApiLinks
import com.fenroren.android.njupop.network.json.JsonApiNoMeta
import com.fenroren.android.njupop.network.json.JsonApiNoRelationships
import com.fenroren.android.njupop.network.json.JsonApiResource

import kotlinx.serialization.Serializable

@Serializable
class DevicesResource(
    override val id: String,
    override val type: String,
    override val attributes: DevicesAttributes,
    override val relationships: JsonApiNoRelationships? = null,
    override val meta: JsonApiNoMeta? = null,
    override val links: JsonApiLinks? = null
) : JsonApiResource<DevicesAttributes,
        JsonApiNoRelationships,
        JsonApiNoMeta,
        JsonApiLinks,
        Devices> {

    /**
     * The include map is never read, so null, empty or populated maps all give the same Devices.
     */
    override fun asDomain(include: Map<String, JsonApiInclude>?): Devices =
        Devices(
            attributes.registrationId
        )

}
