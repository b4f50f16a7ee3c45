package com.fenroren.android.njupop.network.json

/** Representation of a resource object within a json api json document.
 *
 * @param AttributesType The type of the attributes stored in this resource.
 * @param Relationships The type of the relationships stored in this resource.
 * @param Meta The type of the meta stored in this resource.
 * @param Links The type of the links stored in this resource.
 * @param DomainType The type of the domain object, created from this resource.*/
interface JsonApiResource<AttributesType, Relationships, Meta, Links, DomainType> {

    /** The type of the resource.*/
    val type: String

    /** The id of the resource.*/
    val id: String

    /** The json api attributes object.*/
    val attributes: AttributesType?

    /** The json api relationships object.*/
    val relationships: Relationships?

    /** The json api meta object.*/
    val meta: Meta?
    /**
     * The json api links object. Resources resolved through the relationship helpers must use
     * JsonApiNoLinks here.
     */
    val links: Links?

    /** This function transforms the object parsed from a json api json document into the target domain type.
     * @param include The included resources.
     * @return The transformed object.*/
    fun asDomain(include: Map<String, JsonApiInclude>?): DomainType
}
