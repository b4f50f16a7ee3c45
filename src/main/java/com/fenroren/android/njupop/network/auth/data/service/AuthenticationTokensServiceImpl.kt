/*
 * Fetches a token with the OAuth2 client-credentials grant. getToken builds a Basic header from
 * the build-time key and secret, posts a JSON body to the token endpoint and decodes the reply as
 * AuthenticationToken.
 */
package com.fenroren.android.njupop.network.auth.data.service

import com.fenroren.android.njupop.network.BuildConfig
import com.fenroren.android.njupop.network.auth.data.model.AuthenticationToken
import com.fenroren.android.njupop.network.auth.data.model.ClientAuthBody

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

class AuthenticationTokensServiceImpl(
    private val client: HttpClient,
    private val baseUrl: String
) : AuthenticationTokensService {

    override suspend fun getToken(): AuthenticationToken {
        val authHeaderValue = buildAuthHeaderValue(
            apiKey = BuildConfig.apiKey,
            apiSecret = BuildConfig.apiSecret
        )

        // baseUrl is joined with no separator, so a trailing slash in it gives a path of
        // //oauth2/token.
        val response = client.post("$baseUrl/oauth2/token") {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.Authorization, authHeaderValue)
            setBody(ClientAuthBody("client_credentials"))
        }

        return response.body()
    }


}

@OptIn(ExperimentalEncodingApi::class)
fun buildAuthHeaderValue(apiKey: String, apiSecret: String): String {
    // Joins key and secret with a colon and Base64-encodes the UTF-8 bytes, e.g. key "a" and
    // secret "b" give "a:b" and "Basic YTpi".
    return "Basic " + Base64.encode("$apiKey:$apiSecret".encodeToByteArray())
}
