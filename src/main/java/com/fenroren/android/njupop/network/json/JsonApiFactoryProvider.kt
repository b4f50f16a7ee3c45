package com.fenroren.android.njupop.network.json

/**
 * Builds a resource from the decoded parts of an included resource.
 */
interface JsonApiFactoryProvider<AttributesType, Relationships, Meta, Resource> {

    fun create(
        id: String,
        type: String,
        attributes: AttributesType?,
        relationships: Relationships?,
        meta: Meta?
    ): Resource?
}
