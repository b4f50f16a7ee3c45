/*
 * Builds a DeviceSubscriptionResponseData domain object from a JSON:API device-subscriptions
 * resource. asDomain follows the deviceCompany and deviceCatalogues relationship identifiers into
 * the map of included resources. For each include it finds, it decodes that include's attributes,
 * relationships and meta into typed forms, builds a resource with DeviceCompanyResourceFactory,
 * and converts that with asDomain, passing the same include map down.
 */
package com.fenroren.android.njupop.notification.data

import com.fenroren.android.njupop.network.json.JsonApiInclude
import com.fenroren.android.njupop.network.json.JsonApiLinks
import com.fenroren.android.njupop.network.json.JsonApiMeta
import com.fenroren.android.njupop.network.json.JsonApiNoAttributes
import com.fenroren.android.njupop.network.json.JsonApiNoMeta
import com.fenroren.android.njupop.network.json.JsonApiResource

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
class DeviceSubscriptionsResource(
    override val id: String,
    override val type: String,
    override val attributes: JsonApiNoAttributes? = null,
    override val relationships: DeviceSubscriptionsRelationship?,
    override val meta: JsonApiNoMeta? = null,
    override val links: JsonApiLinks? = null,
) : JsonApiResource<
    JsonApiNoAttributes,
    DeviceSubscriptionsRelationship,
    JsonApiNoMeta,
    JsonApiLinks,
    DeviceSubscriptionResponseData,
    > {
    /**
     * Each list is empty when relationships, the relationship or its data is null. With a null
     * include map, every lookup misses, so both lists come out empty. For example, three
     * identifiers with one absent from include give two entries.
     */
    override fun asDomain(
        include: Map<String, JsonApiInclude>?,
    ): DeviceSubscriptionResponseData {
        // A lookup by identifier yields null when there is no matching include, and mapNotNull
        // then drops that entry instead of failing.
        val deviceCompanies = relationships?.deviceCompany?.data?.map { include?.get(it.identifier) }
            ?.mapNotNull { resourceIdentifier ->
                resourceIdentifier?.let { resource ->
                    // Fresh decoder for each included resource
                    val json = Json { ignoreUnknownKeys = true }
                    // Setting ignoreUnknownKeys lets keys the target type does not declare be
                    // skipped. A decode error still throws out of asDomain.
                    val attributes = resource.attributes?.let {
                        json.decodeFromJsonElement(
                            JsonApiNoAttributes.serializer(),
                            it,
                        )
                    }
                    val relationships = resource.relationships?.let {
                        json.decodeFromJsonElement(
                            DeviceCompaniesRelationship.serializer(),
                            it,
                        )
                    }
                    // Meta is held as JsonApiMeta, so it is encoded back to a JsonElement first,
                    // because decodeFromJsonElement needs an element to decode as JsonApiNoMeta.
                    val meta = resource.meta?.let { meta ->
                        json.run {
                            decodeFromJsonElement(
                                JsonApiNoMeta.serializer(),
                                encodeToJsonElement(JsonApiMeta.serializer(), meta),
                            )
                        }
                    }
                    // When the factory returns null, the entry is dropped by the surrounding
                    // mapNotNull.
                    DeviceCompanyResourceFactory
                        .create(resource.id, resource.type, attributes, relationships, meta)
                        ?.asDomain(include)
                }
            } ?: emptyList()

        // Catalogues go through the same steps, with DeviceCompaniesRelationship and
        // DeviceCompanyResourceFactory, as the companies above.
        val deviceCatalogues = relationships?.deviceCatalogues?.data?.map { include?.get(it.identifier) }
            ?.mapNotNull { resourceIdentifier ->
                resourceIdentifier?.let { resource ->
                    // Fresh decoder for each included resource
                    val json = Json { ignoreUnknownKeys = true }
                    val attributes = resource.attributes?.let {
                        json.decodeFromJsonElement(
                            JsonApiNoAttributes.serializer(),
                            it,
                        )
                    }
                    val relationships = resource.relationships?.let {
                        json.decodeFromJsonElement(
                            DeviceCompaniesRelationship.serializer(),
                            it,
                        )
                    }
                    val meta = resource.meta?.let { meta ->
                        json.run {
                            decodeFromJsonElement(
                                JsonApiNoMeta.serializer(),
                                encodeToJsonElement(JsonApiMeta.serializer(), meta),
                            )
                        }
                    }
                    DeviceCompanyResourceFactory
                        .create(resource.id, resource.type, attributes, relationships, meta)
                        ?.asDomain(include)
                }
            } ?: emptyList()
        // Both lists keep the order of their relationship identifiers, minus the dropped entries.
        return DeviceSubscriptionResponseData(
            deviceCompanies = deviceCompanies,
            deviceCompaniesCatalogues = deviceCatalogues,
        )
    }
}
