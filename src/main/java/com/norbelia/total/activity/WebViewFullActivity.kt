/*
 * Shows a web page full screen in Compose: a top app bar over an embedded WebView that fills the
 * rest. The URL and title are read from the hosting activity's intent. The WebView, once created,
 * is kept in remembered state so the back arrow can ask it for history.
 */
package com.norbelia.total.activity

import android.app.Activity
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

/**
 * The web page of the hosting activity's "url" extra under its "title" extra: the top bar's back
 * arrow goes back in the page's history or, with none, closes the page; the close icon closes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebViewFullScreen() {
    // The composable must be hosted directly by an Activity context, since the intent and finish()
    // both come from it.
    val activity = LocalContext.current as Activity
    // A missing extra yields an empty string instead of null.
    val url = activity.intent.getStringExtra("url").orEmpty()
    val title = activity.intent.getStringExtra("title").orEmpty()
    // This stays null until the AndroidView factory runs. Until then the back arrow simply
    // finishes the activity.
    var webView by remember { mutableStateOf<WebView?>(null) }
    val singletons = `ComposableSingletons$WebViewFullActivityKt`.INSTANCE
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(title, maxLines = 1) },
            navigationIcon = {
                IconButton(
                    onClick = { webView?.takeIf { it.canGoBack() }?.goBack() ?: activity.finish() },
                    content = singletons.`getLambda$386571103$anguo`() as @Composable () -> Unit,
                )
            },
            actions = {
                IconButton(
                    onClick = { activity.finish() },
                    content = singletons.`getLambda$153016455$anguo`() as @Composable () -> Unit,
                )
            },
        )
        // The factory runs once, when the view is first created, so the page is loaded only at
        // that point.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    // A plain WebViewClient keeps link navigation inside this view instead of
                    // handing it to another app.
                    webViewClient = WebViewClient()
                    loadUrl(url)
                    // Publishing the view here lets the navigation icon call canGoBack and goBack
                    // on it.
                    webView = this
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
    }
}
