package com.fenroren.android.njupop.network.json

import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.reflect.KProperty1

/** A helper function for getting a ToOne relationship from a json api response.
 * @param Relationships The type of the relationships object.
 * @param TargetAttributes The type of the target attributes.
 * @param TargetRelationships The type of the target relationships.
 * @param TargetMeta The type of the target meta.
 * @param Resource The type of the resolved resource.
 * @param TargetDomain The return domain type.
 * @param relationships The relationships object this helper is called from.
 * @param keyPath The keypath to the relationship object.
 * @param relationshipData The include data for all relationships.
 * @param factoryProvider The factory to create the resolved resource.
 * @return The relationship object if the relationship data is present in this response, else null.*/
internal inline fun <Relationships, reified TargetAttributes, reified TargetRelationships, reified TargetMeta, Resource : JsonApiResource<TargetAttributes, TargetRelationships, TargetMeta, JsonApiNoLinks, TargetDomain>, TargetDomain : Any> getToOneRelationship(
    relationships: Relationships?,
    keyPath: KProperty1<Relationships, SingleRelationship?>,
    relationshipData: Map<String, JsonApiInclude>?,
    factoryProvider: JsonApiFactoryProvider<TargetAttributes, TargetRelationships, TargetMeta, Resource>
): TargetDomain? {
    // A missing relationships object, relationship, data or identifier all end in null.
    relationships?.let(keyPath)?.data?.apply {
        // Resolves only if the identifier is present in the included resources. The inline
        // non-local return is the only exit with a value.
        identifier?.let { relationshipData?.get(it) }?.apply include@{
            // Unknown keys are skipped and enums match any letter case. Other shape mismatches
            // throw from decodeFromJsonElement.
            Json {
                decodeEnumsCaseInsensitive = true
                ignoreUnknownKeys = true
            }.run {
                factoryProvider.create(
                    id,
                    type,
                    attributes?.let {
                        decodeFromJsonElement(serializersModule.serializer<TargetAttributes>(), it)
                    },
                    this@include.relationships?.let {
                        decodeFromJsonElement(serializersModule.serializer<TargetRelationships>(), it)
                    },
                    meta?.let {
                        // The include meta is re-encoded to a JsonElement, so TargetMeta must read
                        // the serialized JsonApiMeta shape.
                        decodeFromJsonElement<TargetMeta>(
                            serializersModule.serializer(),
                            encodeToJsonElement(
                                JsonApiMeta.serializer(),
                                it
                            )
                        )
                    }
                )
            }?.asDomain(relationshipData)?.let { return it }
        }
    }
    // Reached when any lookup step is null, or when create returns null.
    return null
}

/** A helper function for getting a ToMany relationship from a json api response.
 * @param Relationships The type of the relationships object.
 * @param TargetAttributes The type of the target attributes.
 * @param TargetRelationships The type of the target relationships.
 * @param TargetMeta The type of the target meta.
 * @param Resource The type of the resolved resource.
 * @param TargetDomainType The return domain type.
 * @param relationships The relationships object this helper is called from.
 * @param keyPath The keypath to the relationship object.
 * @param relationshipData The include data for all relationships.
 * @param factoryProvider The factory to create the resolved resource.
 * @return A list of the relationship object if the relationship data is present in this response, else an empty list.*/
internal inline fun <Relationships, reified TargetAttributes, reified TargetRelationships, reified TargetMeta, Resource : JsonApiResource<TargetAttributes, TargetRelationships, TargetMeta, JsonApiNoLinks, TargetDomainType>, TargetDomainType : Any> getToManyRelationship(
    relationships: Relationships?,
    keyPath: KProperty1<Relationships, ManyRelationship?>,
    relationshipData: Map<String, JsonApiInclude>?,
    factoryProvider: JsonApiFactoryProvider<TargetAttributes, TargetRelationships, TargetMeta, Resource>
): List<TargetDomainType> =
    relationships?.let(keyPath)?.data?.map { listIdentifier ->
        listIdentifier.identifier.let {
            // Identifiers absent from the included resources map to null. filterNotNull drops
            // them, so the list may be shorter than data, but it keeps its order.
            relationshipData?.get(it)
        }?.run include@{
            // Built with the same decoding settings as the to-one helper.
            Json {
                decodeEnumsCaseInsensitive = true
                ignoreUnknownKeys = true
            }.run {
                factoryProvider.create(
                    id,
                    type,
                    attributes?.let {
                        decodeFromJsonElement(serializersModule.serializer<TargetAttributes>(), it)
                    },
                    this@include.relationships?.let {
                        decodeFromJsonElement(serializersModule.serializer<TargetRelationships>(), it)
                    },
                    meta?.let {
                        // Same meta round trip as the to-one helper.
                        decodeFromJsonElement<TargetMeta>(
                            serializersModule.serializer(),
                            encodeToJsonElement(
                                JsonApiMeta.serializer(),
                                it
                            )
                        )
                    }

                )
            }?.asDomain(relationshipData)
        }
    }?.filterNotNull() ?: emptyList()
