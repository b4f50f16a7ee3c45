/*
 * Converts a JSON:API notification resource into the Notification domain model, resolving its logo
 * image from the included resources. asDomain follows the logo relationship's identifier into the
 * include map, decodes that entry's attributes, relationships and meta into image types, builds an
 * image resource with ImageResourceFactory, and turns it into a domain Image. It then builds the
 * Notification from the attributes and that logo.
 */
package com.fenroren.android.njupop.notification.data

import com.fenroren.android.njupop.image.data.ImageAttributes
import com.fenroren.android.njupop.image.data.ImageResourceFactory
import com.fenroren.android.njupop.image.domain.Image
import com.fenroren.android.njupop.network.json.JsonApiInclude
import com.fenroren.android.njupop.network.json.JsonApiLinks
import com.fenroren.android.njupop.network.json.JsonApiMeta
import com.fenroren.android.njupop.network.json.JsonApiNoMeta
import com.fenroren.android.njupop.network.json.JsonApiNoRelationships
import com.fenroren.android.njupop.network.json.JsonApiResource
import com.fenroren.android.njupop.notification.domain.model.Notification
import com.fenroren.android.njupop.utils.mapDate
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class NotificationsItemsResource(
    override val id: String,
    override val type: String,
    override val attributes: NotificationAttributes?,
    override val relationships: NotificationRelationships?,
    override val meta: JsonApiNoMeta? = null,
    override val links: JsonApiLinks? = null
) : JsonApiResource<NotificationAttributes, NotificationRelationships, JsonApiNoMeta, JsonApiLinks, Notification> {
    override fun asDomain(
        include: Map<String, JsonApiInclude>?
    ): Notification {
        // The logo is null whenever a link in the chain is missing: no relationships, no logo
        // data, no identifier, no include under that id, or the factory returning null.
        val logo: Image? = relationships?.logo?.data?.let { imageRelationshipData ->
            imageRelationshipData.identifier?.let { imageId ->
                include?.get(imageId)?.let { imageInclude ->
                    // Decode the included image resource and map it to its domain model
                    val json = Json { ignoreUnknownKeys = true }
                    // ignoreUnknownKeys lets image payloads carry fields that ImageAttributes does
                    // not declare without failing the decode.
                    val imageAttributes = imageInclude.attributes?.let {
                        json.decodeFromJsonElement(ImageAttributes.serializer(), it)
                    }
                    val imageRelationships = imageInclude.relationships?.let {
                        json.decodeFromJsonElement(JsonApiNoRelationships.serializer(), it)
                    }
                    val imageMeta = imageInclude.meta?.let {
                        // The include's meta is already a JsonApiMeta, not a JsonElement, so it is
                        // encoded back to JSON and decoded as JsonApiNoMeta, which drops any keys
                        // that type does not declare.
                        json.decodeFromJsonElement(
                            JsonApiNoMeta.serializer(),
                            json.encodeToJsonElement(JsonApiMeta.serializer(), it)
                        )
                    }
                    // The same include map is handed on, so the image can resolve its own
                    // references from it.
                    ImageResourceFactory.create(
                        imageInclude.id,
                        imageInclude.type,
                        imageAttributes,
                        imageRelationships,
                        imageMeta
                    )?.asDomain(include) as Image?
                }
            }
        }
        // Arguments are positional. When attributes is null, every attribute field is null and
        // mapDate receives null.
        return Notification(
            this.id,
            attributes?.openAction,
            attributes?.openActionId,
            attributes?.visible,
            attributes?.categoryId,
            attributes?.openTab,
            attributes?.title,
            attributes?.message,
            mapDate(attributes?.created),
            logo
        )
    }
}
