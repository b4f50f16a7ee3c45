/*
 * Maps a JSON:API company resource to the domain Company. asDomain copies the id and name, then
 * uses the logo relationship's identifier as a key into the include map. When a matching entry
 * exists, its raw attributes, relationships and meta are decoded and passed to
 * ImageResourceFactory, and that resource is converted with the same include map. A missing
 * attributes, relationships, logo link or include entry gives a null name or logo rather than an
 * error.
 */
package com.fenroren.android.njupop.company.data

import com.fenroren.android.njupop.company.domain.Company
import com.fenroren.android.njupop.image.data.ImageAttributes
import com.fenroren.android.njupop.image.data.ImageResourceFactory
import com.fenroren.android.njupop.image.domain.Image
import com.fenroren.android.njupop.network.json.JsonApiInclude
import com.fenroren.android.njupop.network.json.JsonApiNoLinks
import com.fenroren.android.njupop.network.json.JsonApiNoMeta
import com.fenroren.android.njupop.network.json.JsonApiNoRelationships
import com.fenroren.android.njupop.network.json.JsonApiResource
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement

@Serializable
data class CompanyResource(
    override val id: String,
    override val type: String,
    override val attributes: CompanyAttributes?,
    override val relationships: CompanyRelationships?,
    override val meta: JsonApiNoMeta? = null,
    override val links: JsonApiNoLinks? = null,
) : JsonApiResource<
        CompanyAttributes,
        CompanyRelationships,
        JsonApiNoMeta,
        JsonApiNoLinks,
        Company
        > {
    override fun asDomain(
        include: Map<String, JsonApiInclude>?
    ): Company = Company(
        id = id,
        name = attributes?.name,
        logo = relationships?.logo?.data?.identifier?.let {
            // A null include map and an absent key both give null, so the company keeps a null
            // logo.
            include?.get(it)
        }?.let { resource ->
            Json { ignoreUnknownKeys = true }.run {
                // ignoreUnknownKeys lets the included JSON carry fields that the target classes do
                // not declare without the decode failing.
                ImageResourceFactory.create(
                    id = resource.id,
                    type = resource.type,
                    attributes = resource.attributes?.let { attributes -> decodeFromJsonElement<ImageAttributes>(attributes) },
                    relationships = resource.relationships?.let { relationships ->
                        decodeFromJsonElement<JsonApiNoRelationships>(
                            relationships
                        )
                    },
                    meta = resource.meta?.let { meta ->
                        encodeToJsonElement(meta).run {
                            decodeFromJsonElement<JsonApiNoMeta>(
                                this
                            )
                        }
                    },
                )
            }?.asDomain(include)
        } as Image?,
    )
}
