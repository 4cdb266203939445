/*
 * Shows a web page full screen with no toolbar, taking its address from the fragment's arguments
 * rather than from getExtras. onViewCreated reads the arguments first and then sets up the
 * WebView, so the URL is known before loadUrl runs. A down-arrow button closes the screen through
 * FragmentUtil.
 */
package tv.garnezo.music.modules.nayiawaaz.tikTokLikeVideoScroller.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import tv.garnezo.music.R
import tv.garnezo.music.databinding.FragmentWebviewNoToolbarBinding
import tv.garnezo.music.modules.baseclasses.fragment.BaseFragment
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil

class WebViewFragmentNoToolbar : BaseFragment() {

    companion object {
        var TAG = WebViewFragmentNoToolbar::class.java.simpleName
    }

    private var binding: FragmentWebviewNoToolbarBinding? = null
    private var url: String = ""
    private var webViewTitle: String? = ""
    private fun initData() {
        // A missing WEBVIEW argument leaves the URL as an empty string.
        url = arguments?.getString("WEBVIEW") ?: ""
        webViewTitle = arguments?.getString("WEBVIEWTITLE")
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initGui() {
        val tempActivity = activity

        if (tempActivity != null) {

            // The settings below are applied to the bound webView that actually loads the page.
            val webView: WebView = binding!!.webView

            webView.settings.javaScriptEnabled = true

            webView.settings.useWideViewPort = true /* enable responsive layout*/

            webView.settings.loadWithOverviewMode = true /* zoom out web view */


            binding!!.webView.requestFocus()
            binding!!.webView.loadUrl(url)

            // With a plain WebViewClient, links tapped in the page open inside this WebView
            // instead of being handed to another app.
            binding!!.webView.webViewClient = WebViewClient()
        }
        binding?.ivDownArrow?.setOnClickListener {
            // Closes the screen by asking FragmentUtil to remove the current fragment of the
            // hosting activity.
            val clickActivity = activity as AppCompatActivity
            val fragmentUtil = FragmentUtil(clickActivity)
            fragmentUtil.removeCurrentFragment()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_webview_no_toolbar, container, false)
        return binding?.root
    }

    /**
     * Left empty because all input arrives through the arguments bundle read in initData.
     */
    override fun getExtras(list: ArrayList<Any>?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initGui()
    }

}
