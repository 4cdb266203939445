/*
 * Shows a web page inside a fragment: the toolbar title and the URL both come from navigation
 * arguments, and once the view exists the title is set and the web view is configured and pointed
 * at the URL.
 */
package com.dornenix.presentation_settings.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.navigation.fragment.navArgs
import app.ui.bindings.WebViewBinding
import app.ui.fragment.WebViewFragmentArgs
import com.raltevia.presentation_common.base.BaseFragment

class WebViewFragment : BaseFragment<WebViewBinding>(){

    /**
     * The navArgs delegate builds these arguments from the fragment's argument bundle when first
     * read.
     */
    private val navArgs: WebViewFragmentArgs by navArgs<WebViewFragmentArgs>()

    private fun showTitle() {
        binding.toolbar.title = navArgs.title
    }

    /**
     * JavaScript is enabled below, which is what this lint suppression covers.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val web = binding.webView
        web.settings.javaScriptEnabled = true
        // A wide viewport with overview mode lays the page out at its declared width and zooms out
        // so it fits the screen.
        web.settings.useWideViewPort = true
        web.settings.loadWithOverviewMode = true
        binding.webView. requestFocus()
        binding.webView.loadUrl(navArgs.url)
        // A plain WebViewClient keeps links clicked in the page loading inside this view rather
        // than in an external app.
        binding.webView.webViewClient = WebViewClient()

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebViewBinding {
        return WebViewBinding.inflate(layoutInflater)
    }

    /**
     * Both steps read the binding, so they run here, after the view has been created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTitle()
        setupWebView()
    }
}
