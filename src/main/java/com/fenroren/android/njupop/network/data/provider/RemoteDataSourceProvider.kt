/*
 * Holds one shared Ktor HttpClient for the network layer and hands out ApiService instances built
 * on it. initialize must run first: it sets up TokenManager storage, builds the client with JSON
 * decoding, per-device default headers, bearer authentication and header logging, and then creates
 * the token service that the refresh callback uses. Every ApiServiceImp from getApiService uses
 * that one client, so they all share its auth state and token refreshes. closeHttpClient releases
 * the client and its engine.
 */
package com.fenroren.android.njupop.network.data.provider

import com.fenroren.android.njupop.network.BuildConfig
import com.fenroren.android.njupop.network.auth.TokenManager
import com.fenroren.android.njupop.network.auth.provideSettings
import com.fenroren.android.njupop.network.auth.data.service.AuthenticationTokensService
import com.fenroren.android.njupop.network.auth.data.service.AuthenticationTokensServiceImpl
import com.fenroren.android.njupop.network.data.ApiService
import com.fenroren.android.njupop.network.data.ApiServiceImp
import com.fenroren.android.njupop.network.utils.CookieStore

import io.github.aakira.napier.DebugAntilog
import io.github.aakira.napier.Napier
import io.ktor.client.HttpClient
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.http.HttpHeaders
import io.ktor.http.encodedPath
import io.ktor.serialization.kotlinx.json.json

import java.io.IOException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json

object RemoteDataSourceProvider {
    private lateinit var httpClient: HttpClient

    private lateinit var authenticationTokensService: AuthenticationTokensService

    private var initialized = false

    /**
     * Runs once, on first access to the object, so logging is set up before initialize builds the
     * client.
     */
    init {
        // 初始化 Napier 日志工具
        Napier.base(DebugAntilog())
    }

    /**
     * 初始化 RemoteDataSourceProvider
     * 必须在使用函数前，优先调用此函数
     */
    fun initialize(deviceId: String) {
        // Repeat calls return here, so the deviceId from the first successful call stays in the
        // default headers.
        if (initialized) return
        // Only trips if an earlier call assigned httpClient but threw before setting initialized,
        // for example while creating the token service.
        check(!::httpClient.isInitialized) { "RemoteDataSourceProvider already initialized." }

        // TokenManager is set up first because the auth callbacks below read and write it.
        TokenManager.init(provideSettings())

        httpClient = HttpClient(HttpClientEngineProvider.provideEngine()) {
            install(ContentNegotiation) {
                json(
                    Json {
                        prettyPrint = true
                        isLenient = true
                        ignoreUnknownKeys = true
                    },
                )
            }
            defaultRequest {
                headers.append("Device-Id", deviceId)
                headers.append("Device-Platform", BuildConfig.devicePlatform)
                headers.append("Content-Type", "application/vnd.api+json")
                // A Cookie header is added only when authCookie is non-null.
                CookieStore.authCookie?.let {
                    headers.append(HttpHeaders.Cookie, it)
                }
            }
            install(Auth) {
                bearer {
                    loadTokens {
                        TokenManager.tokens.let {
                            // A blank stored token yields null, so requests go out without
                            // Authorization until a 401 triggers refreshTokens.
                            if (it.accessToken.isBlank()) {
                                null
                            } else {
                                BearerTokens(
                                    accessToken = it.accessToken,
                                    refreshToken = "",
                                )
                            }
                        }
                    }

                    refreshTokens {
                        // The mutex serializes refreshes, so concurrent 401s never call getToken
                        // in parallel, but each waiting caller still runs its own getToken once it
                        // gets the lock.
                        tokenRefreshMutex.withLock {
                            try {
                                val service = authenticationTokensService
                                // The service was built on this same httpClient, so its token
                                // calls also pass through this Auth plugin.
                                val newToken = service.getToken()

                                TokenManager.saveTokens(newToken)

                                BearerTokens(
                                    accessToken = newToken.accessToken,
                                    refreshToken = "",
                                )
                            } catch (e: CancellationException) {
                                // Cancellation is rethrown so the caller's coroutine still stops
                                // instead of being treated as a failed refresh.
                                throw e
                            } catch (e: Exception) {
                                Napier.e("Token refresh failed", e)
                                // Any other failure clears the stored tokens and returns null, so
                                // the original request keeps its 401 and later loads see a blank
                                // token.
                                TokenManager.clearTokens()
                                null
                            }
                        }
                    }

                    // True attaches Authorization up front instead of waiting for a 401. Requests
                    // whose path contains either token segment anywhere go without it.
                    sendWithoutRequest { request ->
                        !request.url.encodedPath.contains("/oauth2/token") &&
                            !request.url.encodedPath.contains("/mobile_app_auth")
                    }
                }
            }
            install(Logging) {
                logger =
                    object : Logger {
                        override fun log(message: String) {
                            Napier.d(message, null, "KTOR-TAG")
                        }
                    }
                // HEADERS logs request and response lines plus headers, but no bodies.
                level = LogLevel.HEADERS
                // Keep credentials out of the logs
                sanitizeHeader { header ->
                    header == HttpHeaders.Authorization || header == HttpHeaders.Cookie
                }
            }
        }

        val baseUrl = BuildConfig.baseUrl
        authenticationTokensService =
            AuthenticationTokensServiceImpl(
                client = httpClient,
                baseUrl = baseUrl,
            )
        initialized = true
    }

    /**
     * 获取 ApiService 实例
     * 需先调用 initialize() 初始化 RemoteDataSourceProvider
     */
    fun getApiService(baseUrl: String = BuildConfig.baseUrl): ApiService {
        // Each call builds a new ApiServiceImp on the shared client, so only baseUrl differs
        // between them.
        check(initialized) { "RemoteDataSourceProvider not initialized. Call init() first." }
        return ApiServiceImp(httpClient, baseUrl)
    }

    @Throws(IOException::class)
    fun closeHttpClient() {
        if (::httpClient.isInitialized) {
            // Ktor does not close an engine that was passed in to HttpClient, so the engine is
            // closed explicitly.
            httpClient.close()
            httpClient.engine.close()
        }
    }

    /**
     * Set when the object is created, before any refresh can run, because refreshTokens only
     * executes during requests after initialize.
     */
    private val tokenRefreshMutex = Mutex()
}
