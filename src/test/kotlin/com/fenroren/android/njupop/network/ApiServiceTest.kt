/*
 * Exercises the ApiService built by RemoteDataSourceProvider against real HTTP servers. apiService
 * initializes the app context and the provider on every call, then points the service at the
 * shared test server by default or at any base URL given. One test checks that catalogue list
 * items take their image and company from the response's included resources. The other checks that
 * the cookie fetched by SetAuthCookieUseCase lands in CookieStore and goes out in the Cookie
 * header of a later request, even to a different server.
 */
package com.fenroren.android.njupop.network

import com.fenroren.android.njupop.TestSupport
import com.fenroren.android.njupop.catalogues.data.CataloguesRepositoryImpl
import com.fenroren.android.njupop.network.auth.data.AuthRepositoryImpl
import com.fenroren.android.njupop.network.auth.usecase.SetAuthCookieUseCase
import com.fenroren.android.njupop.network.data.ApiService
import com.fenroren.android.njupop.network.data.provider.RemoteDataSourceProvider
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.network.utils.CookieStore
import com.fenroren.android.njupop.utils.AppContext
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class ApiServiceTest {

    /**
     * Setup runs on every call, so each service, whatever server it targets, is built after
     * AppContext and the provider have been initialized.
     */
    private fun apiService(baseUrl: String = TestSupport.server.baseUrl): ApiService {
        AppContext.setUp(RuntimeEnvironment.getApplication())
        RemoteDataSourceProvider.initialize("network-test-device")
        return RemoteDataSourceProvider.getApiService(baseUrl)
    }

    @Test
    fun listItemsTakeTheirCompanyAndImageFromTheIncludes() {
        val result = runBlocking { CataloguesRepositoryImpl(apiService()).getAllCatalogues(45.81, 15.98) }

        // Picks the item by id rather than by position, so the server's ordering doesn't matter; a
        // Failure result makes the cast throw and fails the test.
        val catalogue = (result as ApiResult.Success).success.data.first { it.id == "1" }
        assertEquals("a5d6a7", catalogue.imageData?.id)
        assertEquals("Mali Dućan", catalogue.company?.name)
        assertEquals("2e7d32", catalogue.company?.logo?.id)
    }

    @Test
    fun theAuthCookieIsStoredAndSentWithLaterRequests() {
        // Clears any cookie left by an earlier test, so the check below sees only the one just
        // fetched.
        CookieStore.authCookie = null
        runBlocking { SetAuthCookieUseCase(AuthRepositoryImpl(apiService())).execute() }
        val cookie = CookieStore.authCookie
        assertTrue(cookie.orEmpty().startsWith("njupop_session="))

        // A server of the test's own that records the Cookie header of the next request.
        var sent: String? = null
        // Port 0 lets the system choose a free port on the loopback address. The handler answers
        // every path with an empty data list, which is enough for getStoreIndustries to complete.
        val recorder = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                sent = exchange.requestHeaders.getFirst("Cookie")
                val body = """{"data":[]}""".toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            runBlocking { apiService("http://localhost:${recorder.address.port}").getStoreIndustries() }
        } finally {
            // stop(0) shuts the recorder down at once, and the finally block runs it even if the
            // request throws.
            recorder.stop(0)
        }
        // The header must carry the cookie string exactly as it was stored.
        assertEquals(cookie, sent)
    }
}
