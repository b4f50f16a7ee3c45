package com.fenroren.android.njupop.network

/**
 * Build settings. The server address and the API credentials are read from system properties
 * (njupop.baseUrl, njupop.apiKey, njupop.apiSecret, njupop.sitsApiKey, njupop.sitsApiSecret),
 * with defaults that point at the stand-in server on this machine.
 */
object BuildConfig {
    val baseUrl: String get() = System.getProperty("njupop.baseUrl", "http://localhost:8080")
    val apiKey: String get() = System.getProperty("njupop.apiKey", "njupop-client")
    val apiSecret: String get() = System.getProperty("njupop.apiSecret", "njupop-secret")
    val sitsApiKey: String get() = System.getProperty("njupop.sitsApiKey", "njupop-sits")
    val sitsApiSecret: String get() = System.getProperty("njupop.sitsApiSecret", "njupop-sits-secret")
    const val isProduction: Boolean = false
    const val devicePlatform: String = "android"
    const val languageCode: String = "hr"
    const val appsFlyerApiKey: String = "njupop-appsflyer"
    const val appsFlyerDidomiApiKey: String = "njupop-appsflyer-didomi"
    const val didomiApiKey: String = "njupop-didomi"
    const val dotMetricsUrlAndroid: String = "http://localhost:8080/dotmetrics"
}
