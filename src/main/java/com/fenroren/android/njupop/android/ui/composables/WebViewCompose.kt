/*
 * Shows a screen with a top bar holding a back action and, below it, an Android WebView that fills
 * the remaining space. The factory builds the WebView once and enables cookies, JavaScript and DOM
 * storage on it. It also attaches a client that keeps navigation inside the view. The update block
 * then loads the url only once for each url value, guarded by a remembered flag that is keyed on
 * url.
 */
package com.fenroren.android.njupop.android.ui.composables

import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.fenroren.android.njupop.android.R
import com.fenroren.android.njupop.translations.Translations
import com.fenroren.android.njupop.translations.TranslationsKey

/**
 * The title and backClick feed only the top bar, while url feeds only the WebView. backClick runs
 * when the bar's left icon is tapped.
 */
@Composable
fun WebViewScreen(
    title: String,
    url: String,
    backClick: () -> Unit,
) {
    // Keying remember on url means a different url starts with a fresh false flag, so it gets
    // loaded once. Recompositions with the same url skip loadUrl.
    val (hasLoaded, setHasLoaded) = remember(url) { mutableStateOf(false) }
    
    Scaffold(
        modifier = Modifier.background(colorResource(id = R.color.background_default)),
        topBar = {
            NjuTechTopBar(
                title = title,
                leftIcon = R.drawable.ic_back_24,
                leftIconContentDesc = Translations.getValue(TranslationsKey.BACK),
                onLeftClick = backClick,
            )
        }
    ) { contentPadding ->
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // Set background color
                    setBackgroundColor(ContextCompat.getColor(context, R.color.background_default))
                    
                    // Enable cookies
                    CookieManager.getInstance().setAcceptCookie(true)
                    // Third-party cookie acceptance is set per WebView instance, so this call
                    // takes the view being built rather than applying to every WebView.
                    CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
                    
                    // Configure WebView settings
                    settings.apply {
                        javaScriptEnabled = true // Enable JavaScript
                        domStorageEnabled = true // Enable DOM storage
                        loadsImagesAutomatically = true // Load images automatically
                        // Compatibility mode lets the WebView decide which insecure subresources
                        // may load on a secure page, instead of blocking or allowing all of them.
                        mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE // Mixed content in compatibility mode
                    }
                    
                    // Set WebViewClient to handle page loading
                    webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            // Set background color again after page loads
                            view?.setBackgroundColor(ContextCompat.getColor(context, R.color.background_default))
                        }
                        
                        // Returning false for every request keeps link navigation inside this view
                        // rather than handing it to another app.
                        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                            // Allow all URLs to load in WebView
                            return false
                        }
                    }
                    
                    // A plain WebChromeClient supplies default handling of browser UI events such
                    // as JavaScript dialogs and progress.
                    webChromeClient = WebChromeClient()
                }
            },
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.background_default))
                .padding(top = contentPadding.calculateTopPadding()),
            update = { webView ->
                // Load URL only if it hasn't been loaded yet
                if (!hasLoaded) {
                    webView.loadUrl(url)
                    // Setting the flag updates remembered state and triggers recomposition. The
                    // guard above stops that next update pass from reloading the page.
                    setHasLoaded(true)
                }
            }
        )
    }
}
