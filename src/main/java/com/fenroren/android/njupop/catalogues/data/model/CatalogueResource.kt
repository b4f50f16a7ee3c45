/*
 * Converts a JSON:API catalogue resource into the domain Catalogue and fills in its image and
 * company from the map of included resources. For each relationship, the linked identifier looks
 * up a JsonApiInclude. That entry's untyped attributes, relationships and meta are decoded into
 * concrete types and handed to a factory. The factory's resource is then converted with the same
 * include map. A missing link, map entry or factory result leaves that field null.
 */
package com.fenroren.android.njupop.catalogues.data.model

import com.fenroren.android.njupop.catalogues.domain.model.Catalogue
import com.fenroren.android.njupop.company.data.CompanyAttributes
import com.fenroren.android.njupop.company.data.CompanyRelationships
import com.fenroren.android.njupop.company.data.CompanyResourceFactory
import com.fenroren.android.njupop.company.domain.Company
import com.fenroren.android.njupop.image.data.ImageAttributes
import com.fenroren.android.njupop.image.data.ImageResourceFactory
import com.fenroren.android.njupop.image.domain.Image
import com.fenroren.android.njupop.network.json.JsonApiInclude
import com.fenroren.android.njupop.network.json.JsonApiLinks
import com.fenroren.android.njupop.network.json.JsonApiMeta
import com.fenroren.android.njupop.network.json.JsonApiNoMeta
import com.fenroren.android.njupop.network.json.JsonApiNoRelationships
import com.fenroren.android.njupop.network.json.JsonApiResource
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement

/**
 * Attributes and relationships are nullable, so a resource with only id and type still decodes;
 * meta and links default to null when the JSON omits them.
 */
@Serializable
data class CatalogueResource(
    override val id: String,
    override val type: String,
    override val attributes: CatalogueAttributes?,
    override val relationships: CatalogueRelationships?,
    override val meta: JsonApiNoMeta? = null,
    override val links: JsonApiLinks? = null,
) : JsonApiResource<CatalogueAttributes, CatalogueRelationships, JsonApiNoMeta, JsonApiLinks, Catalogue> {
    /**
     * The include map is passed on to the nested asDomain calls, so included resources can resolve
     * their own links from the same map.
     */
    override fun asDomain(include: Map<String, JsonApiInclude>?): Catalogue {
        // The image is null, not an error, when relationships, the image link, its data, the
        // include map or the matching entry is absent.
        val image: Image? = (relationships?.image?.data?.identifier?.let { identifier ->
            include?.get(identifier)
        })?.let { includedImage ->
            val json = Json { ignoreUnknownKeys = true }
            // ignoreUnknownKeys lets included attributes carry fields ImageAttributes lacks, but
            // decoding still throws on missing or mistyped required fields.
            ImageResourceFactory.create(
                id = includedImage.id,
                type = includedImage.type,
                attributes = includedImage.attributes?.let { attributes ->
                    json.decodeFromJsonElement<ImageAttributes>(attributes)
                },
                relationships = includedImage.relationships?.let { relationships ->
                    json.decodeFromJsonElement<JsonApiNoRelationships>(
                        relationships
                    )
                },
                meta = includedImage.meta?.let { meta ->
                    val entityBody =
                        json.encodeToJsonElement<JsonApiMeta>(meta)
                    // Meta arrives typed as JsonApiMeta and is round-tripped through a JsonElement
                    // to re-read it as JsonApiNoMeta, dropping keys that type does not declare.
                    json.decodeFromJsonElement<JsonApiNoMeta>(entityBody)
                }
            )?.asDomain(include = include)
        }

        // Same lookup as the image, but relationships are decoded as CompanyRelationships, so the
        // company keeps links of its own.
        val company: Company? = (relationships?.company?.data?.identifier?.let { identifier ->
            include?.get(identifier)
        })?.let { includedCompany ->
            val json = Json { ignoreUnknownKeys = true }
            CompanyResourceFactory.create(
                id = includedCompany.id,
                type = includedCompany.type,
                attributes = includedCompany.attributes?.let { attributes ->
                    json.decodeFromJsonElement<CompanyAttributes>(attributes)
                },
                relationships = includedCompany.relationships?.let { relationships ->
                    json.decodeFromJsonElement<CompanyRelationships>(
                        relationships
                    )
                },
                meta = includedCompany.meta?.let { meta ->
                    val entityBody =
                        json.encodeToJsonElement<JsonApiMeta>(meta)
                    // Same meta round trip as for the image.
                    json.decodeFromJsonElement<JsonApiNoMeta>(entityBody)
                }
            )?.asDomain(include = include)
        }

        // Attribute values are copied unchanged; when attributes is null every one of them becomes
        // null and only id is set.
        return Catalogue(
            id = id,
            title = attributes?.title,
            validFrom = attributes?.validFrom,
            validUntil = attributes?.validUntil,
            validForever = attributes?.validForever,
            pageCount = attributes?.pageCount,
            discountPercent = attributes?.discountPercent,
            imageData = image,
            company = company
        )
    }
}
