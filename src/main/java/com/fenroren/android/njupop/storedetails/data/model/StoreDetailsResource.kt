/*
 * Turns a JSON:API store-details resource into the StoreDetails domain model. The company is
 * resolved by looking up the relationship identifier in the include map and decoding that entry's
 * attributes, relationships and meta into company types. A company resource is then built through
 * CompanyResourceFactory and mapped with the same include map. Store attributes are then mapped
 * field by field. The logo URL comes from the resolved company, so it is null whenever no company
 * could be resolved.
 */
package com.fenroren.android.njupop.storedetails.data.model

import com.fenroren.android.njupop.company.data.CompanyAttributes
import com.fenroren.android.njupop.company.data.CompanyRelationships
import com.fenroren.android.njupop.company.data.CompanyResourceFactory
import com.fenroren.android.njupop.company.domain.Company
import com.fenroren.android.njupop.geolocations.domain.model.Coordinate
import com.fenroren.android.njupop.network.json.JsonApiInclude
import com.fenroren.android.njupop.network.json.JsonApiMeta
import com.fenroren.android.njupop.network.json.JsonApiNoLinks
import com.fenroren.android.njupop.network.json.JsonApiNoMeta
import com.fenroren.android.njupop.network.json.JsonApiResource
import com.fenroren.android.njupop.storedetails.domain.model.StoreDetails
import com.fenroren.android.njupop.storedetails.domain.model.WorkingHoursIntervals
import com.fenroren.android.njupop.utils.AddressUtils
import com.fenroren.android.njupop.utils.WorkingStatusUtils

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Serializable store resource whose attributes and relationships may both be absent, so every
 * field read in asDomain goes through a null-safe chain.
 */
@Serializable
data class StoreDetailsResource(
    override val id: String,
    override val type: String,
    override val attributes: StoreDetailsAttributes?,
    override val relationships: StoreDetailsRelationships?,
    override val meta: JsonApiNoMeta? = null,
    override val links: JsonApiNoLinks? = null,
) : JsonApiResource<StoreDetailsAttributes, StoreDetailsRelationships, JsonApiNoMeta, JsonApiNoLinks, StoreDetails> {

    override fun asDomain(include: Map<String, JsonApiInclude>?): StoreDetails {
        val provider = CompanyResourceFactory
        // Company is null when the relationship, its identifier or the matching include entry is
        // missing. The result is cast to Company?, so the resource built by the factory must map
        // to a Company or the cast throws.
        val company = relationships?.company?.data?.identifier?.let { key ->
            val data = include?.get(key)
            data?.let {
                // Ignoring unknown keys lets included objects carry extra fields. A field whose
                // shape doesn't match the company types still throws out of asDomain.
                val json = Json { ignoreUnknownKeys = true }
                val companyAttributes = data.attributes?.let { element ->
                    json.decodeFromJsonElement(CompanyAttributes.serializer(), element)
                }
                val companyRelationships = data.relationships?.let { element ->
                    json.decodeFromJsonElement(CompanyRelationships.serializer(), element)
                }
                // The included meta is re-encoded to JSON and decoded as the company's meta type
                val companyMeta = data.meta?.let { meta ->
                    val element = json.encodeToJsonElement(JsonApiMeta.serializer(), meta)
                    // Decoding the meta as JsonApiNoMeta makes it match the meta type the company
                    // factory takes.
                    json.decodeFromJsonElement(JsonApiNoMeta.serializer(), element)
                }
                (provider.create(data.id, data.type, companyAttributes, companyRelationships, companyMeta)
                    as JsonApiResource<*, *, *, *, *>?)?.asDomain(include)
            }
        } as Company?

        val address =
            AddressUtils.mapAddress(attributes?.city.orEmpty(), attributes?.postalCode.orEmpty(), attributes?.street.orEmpty())
        // A missing name becomes an empty string, while counts, URL and working hours stay null.
        // Intervals are copied start-to-end unchanged.
        return StoreDetails(
            id = id,
            name = attributes?.name.orEmpty(),
            company = company,
            workingStatus = WorkingStatusUtils.mapWorkingStatus(attributes?.isOpen),
            cataloguesCount = attributes?.cataloguesCount,
            offersCount = attributes?.offersCount,
            externalUrl = attributes?.externalUrl,
            workingHours = attributes?.workingHours?.map { workingHours ->
                WorkingStatusUtils.mapWorkingHours(
                    name = workingHours.name,
                    isClosed = workingHours.isClosed,
                    timestamp = workingHours.timestamp,
                    intervals = workingHours.intervals?.map { interval ->
                        WorkingHoursIntervals(
                            start = interval.start,
                            end = interval.end
                        )
                    }
                )
            },
            location = if (attributes?.longitude != null && attributes?.latitude != null) {
                // Both values were checked non-null just above and are read from immutable
                // properties, so the assertions can't throw here.
                Coordinate(
                    longitude = attributes?.longitude!!,
                    latitude = attributes?.latitude!!,
                    address = address,
                )
            } else {
                // If either coordinate is missing there is no location, even though the address
                // was still built.
                null
            },
            logoUrl = company?.logo?.thumbnailUrl
        )
    }
}
