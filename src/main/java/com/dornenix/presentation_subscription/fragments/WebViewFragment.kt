/*
 * Shows a web page whose URL and toolbar title come from the navigation arguments, in a WebView
 * with JavaScript and wide-viewport scaling turned on.
 */
package com.dornenix.presentation_subscription.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.navArgs
import com.raltevia.presentation_common.base.BaseFragment
import app.ui.bindings.WebViewBinding
import app.ui.fragment.WebViewFragmentArgs

class WebViewFragment : BaseFragment<WebViewBinding>() {
    private val navArgs by navArgs<WebViewFragmentArgs>()
    private fun setToolbarTitle() {
        binding.toolbar.title = navArgs.title
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle()
        setupWebView()
    }

    private fun setupWebView() {
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
        }
        binding.webView.requestFocus()
        binding.webView.loadUrl(navArgs.url)
        // Setting a plain WebViewClient keeps links clicked on the page inside this WebView
        // instead of handing them to another app.
        binding.webView.webViewClient = WebViewClient()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): WebViewBinding {
        return WebViewBinding.inflate(layoutInflater)
    }
}
