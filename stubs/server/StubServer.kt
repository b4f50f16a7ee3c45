// A stand-in for the app's backend API, not the real service: a small HTTP server on this machine's loopback that serves data.json.
package stubs.server

import com.fenroren.android.njupop.network.BuildConfig
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Serves canned JSON:API responses over HTTP on the loopback address, loading its data from the
 * file named by the njupop.stubData system property (stubs/server/data.json by default). Each
 * exchange is turned into a StubRequest and checked against the route list in order; the first
 * route whose regex matches the whole raw path and whose method matches wins. Unless that route is
 * open, the request needs a bearer token from POST /oauth2/token, and the handler is either a
 * StubApi method or one of the device handlers here. NotFoundException becomes 404,
 * IllegalArgumentException 400 and any other exception 500. Tokens, state per Device-Id and
 * solid-colour PNGs built on demand are kept only in memory while the server runs, shared across
 * the pool threads, with device writes made under a lock on the DeviceState. Requests are served
 * only after start, and close stops the server.
 */
private const val JSON_API = "application/vnd.api+json; charset=utf-8"

private val SUBSCRIPTION_TYPES = listOf("devices-subscriptions-company", "devices-subscriptions-company-catalogues")

internal class StubRequest(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: String,
    /** Scheme, host and port as the client reached this server, for absolute links. */
    val origin: String,
)

internal class StubResponse(
    val status: Int,
    val body: ByteArray = ByteArray(0),
    val contentType: String? = null,
    val headers: Map<String, String> = emptyMap(),
) {
    companion object {
        fun json(status: Int, json: JsonElement, contentType: String = JSON_API, headers: Map<String, String> = emptyMap()) =
            StubResponse(status, json.toString().toByteArray(), contentType, headers)

        fun error(status: Int, title: String, headers: Map<String, String> = emptyMap()) = json(status, buildJsonObject {
            putJsonArray("errors") { add(buildJsonObject { put("status", "$status"); put("title", title) }) }
        }, headers = headers)
    }
}

/** What the server keeps for one Device-Id while it runs. */
private class DeviceState {
    val registrationId: String = UUID.randomUUID().toString()
    var pushToken: String? = null
    val subscriptions = SUBSCRIPTION_TYPES.associateWith { linkedSetOf<String>() }
    var dailyNotifications = false
    var manualNotifications = false
    val logs = mutableListOf<JsonObject>()
}

private class Route(
    val method: String,
    path: String,
    val secured: Boolean = true,
    val handler: (StubRequest, List<String>) -> StubResponse,
) {
    val pattern = Regex(path)
}

class StubServer(private val port: Int = 0) : AutoCloseable {
    private var server: HttpServer? = null
    private var threads: ExecutorService? = null
    private val api = StubApi(Json.parseToJsonElement(File(System.getProperty("njupop.stubData", "stubs/server/data.json")).readText()).jsonObject)
    private val tokens = ConcurrentHashMap.newKeySet<String>()
    private val devices = ConcurrentHashMap<String, DeviceState>()
    private val images = ConcurrentHashMap<String, ByteArray>()

    val baseUrl: String
        get() = "http://localhost:${server?.address?.port ?: port}"

    private val routes = listOf(
        Route("POST", "/oauth2/token", secured = false) { request, _ -> token(request) },
        Route("GET", "/mobile_app_auth", secured = false) { request, _ -> authCookie(request) },
        Route("GET", "/images/([0-9a-fA-F]{6})\\.png", secured = false) { _, ids -> image(ids[0]) },
        Route("GET", "/3.1/super-content", handler = api::superContent),
        Route("GET", "/3.1/industries", handler = api::industries),
        Route("GET", "/3.1/facilities", handler = api::facilities),
        Route("GET", "/3.1/search/catalogues", handler = api::allCatalogues),
        Route("GET", "/3.1/catalogues/([^/]+)", handler = api::catalogueDetails),
        Route("GET", "/3.1/catalogues/([^/]+)/related", handler = api::relatedCatalogues),
        Route("GET", "/3.1/catalogues/([^/]+)/page-markers/([^/]+)", handler = api::pageMarker),
        Route("GET", "/3.1/autosuggest", handler = api::autoSuggestions),
        Route("GET", "/3.1/search", handler = api::search),
        Route("GET", "/3.1/stores/([^/]+)", handler = api::storeDetails),
        Route("GET", "/3.1/stores/([^/]+)/content/offers", handler = api::storeOffers),
        Route("GET", "/3.1/stores/([^/]+)/content/catalogues", handler = api::storeCatalogues),
        Route("GET", "/3.1/stores/([^/]+)/categories", handler = api::storeCategories),
        Route("GET", "/3.1/stores/([^/]+)/content", handler = api::storeContent),
        Route("GET", "/3.1/companies/([^/]+)/stores", handler = api::companyStores),
        Route("GET", "/3.0/geocoder/autocomplete", handler = api::geocoderAutocomplete),
        Route("GET", "/3.0/geocoder/reverse", handler = api::geocoderReverse),
        Route("GET", "/3.1/offers/([^/]+)", handler = api::offer),
        Route("GET", "/3.1/offers/([^/]+)/related", handler = api::relatedOffers),
        Route("GET", "/3.1/topics/([^/]+)", handler = api::topic),
        Route("GET", "/3.1/topics/([^/]+)/content", handler = api::topicContent),
        Route("GET", "/3.1/devices/notifications", handler = api::notifications),
        Route("POST", "/3.1/devices") { request, _ -> registerDevice(request) },
        Route("GET", "/3.1/devices/subscriptions") { request, _ -> subscriptions(request) },
        Route("PUT", "/3.1/devices/subscriptions") { request, _ -> subscribe(request, true) },
        Route("POST", "/3.1/devices/subscriptions") { request, _ -> subscribe(request, false) },
        Route("PATCH", "/3.1/devices/settings") { request, _ -> settings(request) },
        Route("POST", "/3.1/logs") { request, _ -> log(request) },
    )

    /** Binds this machine's loopback address only, on the given port or a free one. */
    fun start(): StubServer {
        threads = Executors.newCachedThreadPool { Thread(it, "stub-server").apply { isDaemon = true } }
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { exchange ->
                try {
                    respond(exchange)
                } finally {
                    exchange.close()
                }
            }
            executor = threads
            start()
        }
        return this
    }

    override fun close() {
        server?.stop(0)
        threads?.shutdownNow()
        server = null
    }

    private fun respond(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val request = StubRequest(
            method = exchange.requestMethod,
            path = uri.rawPath,
            query = uri.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
                URLDecoder.decode(it.substringBefore("="), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter("=", ""), Charsets.UTF_8)
            },
            headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() },
            body = exchange.requestBody.readBytes().decodeToString(),
            origin = "http://${exchange.requestHeaders.getFirst("Host") ?: baseUrl.removePrefix("http://")}",
        )
        val response = try {
            route(request)
        } catch (e: NotFoundException) {
            StubResponse.error(404, e.message.orEmpty())
        } catch (e: IllegalArgumentException) {
            StubResponse.error(400, e.message.orEmpty())
        } catch (e: Exception) {
            StubResponse.error(500, e.toString())
        }
        response.contentType?.let { exchange.responseHeaders.add("Content-Type", it) }
        response.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.sendResponseHeaders(response.status, if (response.body.isEmpty()) -1 else response.body.size.toLong())
        if (response.body.isNotEmpty()) exchange.responseBody.write(response.body)
    }

    /** Every call but the token, cookie and image ones needs a bearer token from POST /oauth2/token. */
    private fun route(request: StubRequest): StubResponse {
        for (route in routes) {
            val match = route.pattern.matchEntire(request.path) ?: continue
            if (route.method != request.method) continue
            if (route.secured && request.headers["authorization"]?.removePrefix("Bearer ")?.let { it in tokens } != true) {
                return StubResponse.error(401, "Unauthorized", mapOf("WWW-Authenticate" to "Bearer"))
            }
            return route.handler(request, match.groupValues.drop(1))
        }
        return StubResponse.error(404, "no ${request.method} ${request.path}")
    }

    private fun basicCredentials(request: StubRequest): String? =
        request.headers["authorization"]?.takeIf { it.startsWith("Basic ") }?.let { String(Base64.getDecoder().decode(it.removePrefix("Basic ").trim())) }

    /** Client credentials grant. It never answers 401, which would make the client ask for a token again. */
    private fun token(request: StubRequest): StubResponse {
        if (basicCredentials(request) != "${BuildConfig.apiKey}:${BuildConfig.apiSecret}") {
            return StubResponse.json(400, buildJsonObject { put("error", "invalid_client") }, "application/json; charset=utf-8")
        }
        if (Json.parseToJsonElement(request.body).jsonObject["grant_type"] != JsonPrimitive("client_credentials")) {
            return StubResponse.json(400, buildJsonObject { put("error", "unsupported_grant_type") }, "application/json; charset=utf-8")
        }
        val token = UUID.randomUUID().toString()
        tokens += token
        return StubResponse.json(200, buildJsonObject {
            put("access_token", token)
            put("token_type", "Bearer")
        }, "application/json; charset=utf-8")
    }

    private fun authCookie(request: StubRequest): StubResponse =
        if (basicCredentials(request) == "${BuildConfig.sitsApiKey}:${BuildConfig.sitsApiSecret}") {
            StubResponse(200, headers = mapOf("Set-Cookie" to "njupop_session=${UUID.randomUUID()}; Path=/; HttpOnly"))
        } else {
            StubResponse.error(403, "Forbidden")
        }

    private fun image(color: String): StubResponse {
        val png = images.getOrPut(color.lowercase()) {
            val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
            image.setRGB(0, 0, 64, 64, IntArray(64 * 64) { color.toInt(16) }, 0, 64)
            ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        }
        return StubResponse(200, png, "image/png")
    }

    private fun device(request: StubRequest): DeviceState {
        val deviceId = request.headers["device-id"] ?: throw IllegalArgumentException("Device-Id header missing")
        return devices.getOrPut(deviceId) { DeviceState() }
    }

    private fun data(request: StubRequest): JsonObject =
        Json.parseToJsonElement(request.body).jsonObject["data"]?.jsonObject ?: throw IllegalArgumentException("no data in the body")

    private fun attributes(request: StubRequest): JsonObject =
        data(request)["attributes"]?.jsonObject ?: throw IllegalArgumentException("no attributes in the body")

    private fun registerDevice(request: StubRequest): StubResponse {
        val device = device(request)
        synchronized(device) { device.pushToken = attributes(request).text("push_notification_token") }
        return StubResponse.json(201, buildJsonObject {
            putJsonObject("data") {
                put("type", "devices")
                put("id", device.registrationId)
                putJsonObject("attributes") { put("registration_id", device.registrationId) }
                putJsonObject("relationships") {}
            }
        })
    }

    /** PUT subscribes the device to a company's notifications, POST unsubscribes it. */
    private fun subscribe(request: StubRequest, subscribe: Boolean): StubResponse {
        val type = data(request).text("type")
        val device = device(request)
        val companies = device.subscriptions[type] ?: throw IllegalArgumentException("unknown subscription type $type")
        val companyId = api.company(attributes(request).text("company_id")).text("id")!!
        synchronized(device) { if (subscribe) companies += companyId else companies -= companyId }
        return StubResponse(204)
    }

    /** The device's subscriptions, each with its company included. */
    private fun subscriptions(request: StubRequest): StubResponse {
        val device = device(request)
        val included = mutableListOf<JsonObject>()
        val companyIds = linkedSetOf<String>()
        val relationships = buildJsonObject {
            for ((name, type) in listOf("device_companies" to SUBSCRIPTION_TYPES[0], "device_companies_catalogues" to SUBSCRIPTION_TYPES[1])) {
                val subscribed = synchronized(device) { device.subscriptions.getValue(type).toList() }
                putJsonObject(name) {
                    putJsonArray("data") {
                        for (companyId in subscribed) {
                            add(buildJsonObject { put("type", name.replace('_', '-')); put("id", companyId) })
                            included += resource(name.replace('_', '-'), companyId, JsonObject(emptyMap()), buildJsonObject {
                                putJsonObject("company") { putJsonObject("data") { put("type", "companies"); put("id", companyId) } }
                            })
                            companyIds += companyId
                        }
                    }
                }
            }
        }
        included += companyIds.map { resource("companies", it, buildJsonObject { put("name", api.company(it).text("name")) }) }
        return StubResponse.json(200, buildJsonObject {
            put("data", resource("devices-subscriptions", request.headers["device-id"], JsonObject(emptyMap()), relationships))
            put("included", JsonArray(included))
        })
    }

    /** Stores both flags, sent as "1"/"0", and answers them as booleans. */
    private fun settings(request: StubRequest): StubResponse {
        val device = device(request)
        val attributes = attributes(request)
        fun flag(key: String) = (attributes[key] as? JsonPrimitive)?.let { it.content == "1" || it.booleanOrNull == true } ?: false
        synchronized(device) {
            device.dailyNotifications = flag("daily_notifications")
            device.manualNotifications = flag("manual_notifications")
        }
        return StubResponse.json(200, buildJsonObject {
            put("data", resource("devices-settings", request.headers["device-id"], buildJsonObject {
                put("daily_notifications", device.dailyNotifications)
                put("manual_notifications", device.manualNotifications)
            }))
        })
    }

    private fun log(request: StubRequest): StubResponse {
        val device = device(request)
        val attributes = attributes(request)
        synchronized(device) { device.logs += attributes }
        return StubResponse(204)
    }
}

/** Starts the stand-in on the port in args[0] (8080 by default), prints its base URL and serves until killed. */
fun main(args: Array<String>) {
    val server = StubServer(args.firstOrNull()?.toInt() ?: 8080).start()
    println(server.baseUrl)
    Thread.currentThread().join()
}
