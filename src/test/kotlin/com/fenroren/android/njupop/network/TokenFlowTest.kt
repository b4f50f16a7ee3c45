package com.fenroren.android.njupop.network

import com.fenroren.android.njupop.network.auth.TokenManager
import com.fenroren.android.njupop.network.data.provider.RemoteDataSourceProvider
import com.fenroren.android.njupop.network.utils.ApiResult
import com.fenroren.android.njupop.utils.AppContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.net.ServerSocket

private const val SERVER_SECRET = "secret-of-the-other-server"

/**
 * The client holds no token yet only in a fresh class loader, so this class asks for a sandbox of
 * its own (the extra instrumented package, unused here, sets it apart). The stand-in runs in a
 * process of its own, started with an API secret that the client doesn't send until told to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["stubs.server"])
class TokenFlowTest {

    @Test
    fun wrongCredentialsFailAndTheRightOnesFetchATokenAfterThe401() {
        val port = ServerSocket(0).use { it.localPort }
        val process = ProcessBuilder(
            File(System.getProperty("java.home"), "bin/java").path,
            "-cp", System.getProperty("java.class.path"),
            "-Dnjupop.apiSecret=$SERVER_SECRET",
            "stubs.server.StubServerKt", "$port",
        ).redirectErrorStream(true).start()
        val previousBaseUrl = System.getProperty("njupop.baseUrl")
        try {
            val baseUrl = process.inputStream.bufferedReader().lineSequence().first { it.startsWith("http://") }
            System.setProperty("njupop.baseUrl", baseUrl)
            AppContext.setUp(RuntimeEnvironment.getApplication())
            RemoteDataSourceProvider.initialize("token-test-device")
            val apiService = RemoteDataSourceProvider.getApiService()

            runBlocking {
                assertTrue(withTimeout(10_000) { apiService.getStoreIndustries() } is ApiResult.Failure)
                assertTrue(TokenManager.tokens.accessToken.isBlank())

                System.setProperty("njupop.apiSecret", SERVER_SECRET)
                assertTrue(withTimeout(10_000) { apiService.getStoreIndustries() } is ApiResult.Success)
            }
            assertFalse(TokenManager.tokens.accessToken.isBlank())
            assertEquals(TokenManager.tokens, TokenManager.getTokens())
        } finally {
            System.clearProperty("njupop.apiSecret")
            previousBaseUrl?.let { System.setProperty("njupop.baseUrl", it) } ?: System.clearProperty("njupop.baseUrl")
            process.destroy()
        }
    }
}
