/*
 * Turns ApiResult-wrapped JSON:API responses into domain results. Each handler indexes the
 * response's included resources by identifier via getIdentifiableMap, has every primary resource
 * build its domain object through asDomain with that index, and copies Failure errors through
 * unchanged. The three handlers differ only in output shape: one nullable object, a list with meta
 * and links, or a bare list. The last three functions give an include's lookup key.
 */
package com.fenroren.android.njupop.network.utils

import com.fenroren.android.njupop.network.json.JsonApiInclude
import com.fenroren.android.njupop.network.json.JsonApiResource
import com.fenroren.android.njupop.network.json.JsonApiResponse
import com.fenroren.android.njupop.utils.getIdentifiableMap

fun <R : JsonApiResource<*, *, *, *, D>, D : Any> handleSingleApiResponse(result: ApiResult<JsonApiResponse<R>>): ApiResult<D?> {

    /**
     * The result returned to the caller.
     */
    val returnParams: ApiResult<D?>
    returnParams = when (result) {
        is ApiResult.Success -> {
            // Handle success
            val response = result.success
            val includedMapper =
                response.included?.getIdentifiableMap { it.identifier }

            val data: D? = response.data?.asDomain(includedMapper)

            // A missing data field, or asDomain returning null, gives Failure with an empty errors
            // list rather than Success(null).
            data?.let { ApiResult.Success(data) } ?: ApiResult.Failure(emptyList())
        }
        is ApiResult.Failure -> {
            // Handle errors
            ApiResult.Failure(result.errors)
        }
    }
    return returnParams
}

fun <R : JsonApiResource<*, *, *, *, D>, D : Any> handleListApiResponse(result: ApiResult<JsonApiResponse<List<R>>>): ApiResult<DomainDataWrapper<D>> {

    /**
     * The result returned to the caller.
     */
    val returnParams: ApiResult<DomainDataWrapper<D>>
    returnParams = when (result) {
        is ApiResult.Success -> {
            // Handle success
            val response = result.success
            val includedMapper =
                response.included?.getIdentifiableMap { it.identifier }

            // Missing data yields Success with an empty list, and mapNotNull drops resources whose
            // asDomain returns null, so three resources with one null give two items.
            val data = response.data?.mapNotNull {
                // Without an included array an empty map is passed in place of null.
                includedMapper?.let { it1 -> it.asDomain(it1) } ?: it.asDomain(emptyMap())
            } ?: emptyList()

            // meta and links are copied as they are and may be null.
            ApiResult.Success(DomainDataWrapper(response.meta, response.links, data))
        }
        is ApiResult.Failure -> {
            // Handle errors
            ApiResult.Failure(result.errors)
        }
    }
    return returnParams
}

/**
 * @return a plain list of domain objects, without meta or links; may be empty
 */
fun <R : JsonApiResource<*, *, *, *, D>, D : Any> handleSimpleListApiResponse(result: ApiResult<JsonApiResponse<List<R>>>): ApiResult<List<D>> {

    /**
     * The result returned to the caller.
     */
    val returnParams: ApiResult<List<D>>
    returnParams = when (result) {
        is ApiResult.Success -> {
            // Handle success
            val response = result.success
            val includedMapper =
                response.included?.getIdentifiableMap { it.identifier }

            val data = response.data?.mapNotNull {
                // Here a null index from a response without included is passed to asDomain
                // unchanged.
                it.asDomain(includedMapper)
            } ?: emptyList()

            ApiResult.Success(data)
        }
        is ApiResult.Failure -> {
            // Handle errors
            ApiResult.Failure(result.errors)
        }
    }
    return returnParams
}

/**
 * The keys of the included resources that handleSingleApiResponse, handleListApiResponse and
 * handleSimpleListApiResponse look relationships up by.
 */
fun handleSingleApiResponseIncludeMap(include: JsonApiInclude): String = include.identifier

fun handleListApiResponseIncludeMap(include: JsonApiInclude): String = include.identifier

fun handleSimpleListApiResponseIncludeMap(include: JsonApiInclude): String = include.identifier
