/*
 * Shows a JazzCash payment page for a package and turns its result redirect into an in-app dialog.
 * When the view is created it wipes stored web data, registers the observer, sets up back handling
 * and asks the view model for a payment URL built from the navigation arguments. The observer
 * reacts to each state of the view model's paymentUrl. While idle it shows progress, on success it
 * loads the URL into the WebView, and on errors it shows an alert or a retry prompt. The WebView
 * client checks each navigation, and a URL carrying respCode and respMsg is caught and shown as a
 * dialog whose confirmation either restarts the host activity or leaves the screen.
 */
package com.dornenix.presentation_subscription.fragments

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import tv.garnezo.music.R
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.dornenix.presentation_subscription.viewmodel.JazzCashViewModel
import app.ui.bindings.FragmentJazzCashWebViewBinding
import app.core.mapping.UiResult
import app.ui.fragment.JazzCashWebViewBaseFragment
import app.ui.fragment.JazzCashWebViewFragmentArgs

class JazzCashWebViewFragment : JazzCashWebViewBaseFragment<FragmentJazzCashWebViewBinding>() {

    /**
     * The runtime simple class name serves as the log tag for every log call here, including those
     * made from the WebView callbacks.
     */
    private val tag = this::class.java.simpleName
    private val navArgs by navArgs<JazzCashWebViewFragmentArgs>()
    private val viewModel by viewModels<JazzCashViewModel>()

    private fun setObservers() {
        // Each paymentUrl state sets the progress bar, and only Success leads to a page load.
        collectLatestLifeCycleFlow(this, viewModel.paymentUrl) { result ->
            when (result) {
                UiResult.Idle -> binding.progressBar.show()
                is UiResult.Success -> {
                    binding.progressBar.hide()
                    loadWebView(result.data)
                }

                is UiResult.Error -> {
                    val message = result.errorMessage
                    val yesButton = getString(R.string.txt_btn_ok)
                    val title = ""
                    // The empty lambda ignores the user's answer, so the dialog only informs and
                    // the screen stays as it is.
                    showAlertSheetWithYesNo(message, yesButton, title) {}
                    binding.progressBar.hide()
                }

                is UiResult.NoInternetError -> {
                    binding.progressBar.hide()
                    // The retry re-sends the request with the same arguments, and its outcome
                    // comes back through this same observer.
                    showInternetErrorAlert {
                        submitPaymentRequest()
                    }
                }
            }
        }
    }

    private fun submitPaymentRequest() {
        val mobile = navArgs.mobileNumber
        val startWith = "92"
        // Bring the number into the local format that starts with 0
        val requiredMobileNumber = if (mobile.startsWith("3")) "0$mobile" else {
            if (mobile.startsWith(startWith, true))
                mobile.replaceFirst(startWith, "0", true)
            else mobile
        }
        // Nothing is returned here, because the result arrives through paymentUrl and is handled
        // in setObservers.
        viewModel.getJazzCashPaymentUrl(navArgs.packageId, requiredMobileNumber)
    }

    private fun loadWebView(data: String) {
        Log.d(tag, "loadWebView: $data")
        // When the fragment is not attached, context is null and the whole setup is skipped, so
        // the WebView is left untouched.
        context?.let {
            binding.webView.apply {
                settings.javaScriptEnabled = true
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                settings.domStorageEnabled = true
                requestFocus()
                webChromeClient = object : WebChromeClient() {
                    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                        Log.d(
                            this@JazzCashWebViewFragment.tag, "${consoleMessage.message()} -- From line " +
                                "${consoleMessage.lineNumber()} of ${consoleMessage.sourceId()}"
                        )
                        return super.onConsoleMessage(consoleMessage)
                    }
                }
                // Only shouldOverrideUrlLoading changes behaviour, and the other overrides just
                // log and then defer to the default handling.
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        Log.d(this@JazzCashWebViewFragment.tag, "shouldOverrideUrlLoading: ${request?.url?.path}")
                        // Returning true stops the WebView from loading this URL, and returning
                        // false lets it load as usual.
                        return checkShouldOverrideUrl(request?.url)
                    }

                    override fun onReceivedHttpError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        errorResponse: WebResourceResponse?
                    ) {
                        Log.d(
                            this@JazzCashWebViewFragment.tag,
                            "onReceivedHttpError: $errorResponse ${errorResponse?.statusCode}"
                        )
                        super.onReceivedHttpError(view, request, errorResponse)
                    }

                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        Log.d(this@JazzCashWebViewFragment.tag, "onReceivedError: $error")
                        super.onReceivedError(view, request, error)
                    }

                    override fun onPageStarted(
                        view: WebView?,
                        url: String?,
                        favicon: Bitmap?
                    ) {
                        super.onPageStarted(view, url, favicon)
                        Log.d(this@JazzCashWebViewFragment.tag, "your current url when webpage loading..$url")
                    }

                    override fun onLoadResource(view: WebView?, url: String?) {
                        super.onLoadResource(view, url)
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        Log.d(this@JazzCashWebViewFragment.tag, "onPageFinished: $url")
                        super.onPageFinished(view, url)
                    }

                    override fun onReceivedSslError(
                        view: WebView?,
                        handler: SslErrorHandler?,
                        error: SslError?
                    ) {
                        Log.d(
                            this@JazzCashWebViewFragment.tag,
                            "onReceivedSslError: $error"
                        )
                        // The default implementation cancels the load, so a page with an SSL error
                        // does not open.
                        super.onReceivedSslError(view, handler, error)
                    }
                }

                loadUrl(data)
            }
        }
    }

    // Intercepts redirects that carry the payment response parameters
    private fun checkShouldOverrideUrl(uri: Uri?): Boolean {
        // Any exception while reading the query yields false, so the WebView loads the URL
        // normally. For example, a URL ending in ?respCode=00&respMsg=Done is caught and shows
        // "Done", while one with only respCode loads as usual.
        try {
            if (uri != null) {
                val queries = uri.queryParameterNames
                Log.d(tag, "checkShouldOverrideUrl: $queries")
                if (queries.contains("respCode") && queries.contains("respMsg")) {
                    showCallbackDialog(uri.getQueryParameter("respCode"), uri.getQueryParameter("respMsg"))
                    return true
                }
            }
        } catch (e: Exception) {
            return false
        }
        return false
    }

    private fun showCallbackDialog(code: String?, message: String?) {
        // Both values are required, and if either is null no dialog appears, even though the
        // caller has already blocked the navigation.
        if (code == null || message == null) return
        val yesButton = getString(R.string.txt_btn_ok)
        val noButton = getString(R.string.btn_cancel)
        showAlertSheetWithYesNo(message, yesButton, noButton) {
            // Only a positive answer acts, and cancelling leaves the screen as it is.
            if (it) {
                // Code "00" finishes the host activity and relaunches it with its own launching
                // intent. Any other code logs a payment failure event and pops this fragment off
                // the back stack.
                if (code == "00") {
                    val intent = requireActivity().intent
                    requireActivity().finish()
                    startActivity(intent)
                } else {
                    analyticsLogger.paymentFailureEvent("jazz_cash")
                    findNavController().popBackStack()
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentJazzCashWebViewBinding {
        return FragmentJazzCashWebViewBinding.inflate(layoutInflater)
    }

    override fun onDestroyView() {
        // Payment session data is wiped when the view goes away, so cookies, storage and cache do
        // not carry over into the next visit.
        clearWebViewData()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clearing runs first so the new session starts without leftover data. Observers are
        // registered before submitPaymentRequest so that the request's result reaches the
        // handlers.
        clearWebViewData()
        setObservers()
        configureBackPress()
        submitPaymentRequest()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun clearWebViewData() {
        // WebStorage and CookieManager are process-wide singletons, so this also clears the data
        // of any other WebView in the app.
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()

        binding.webView.apply {
            clearCache(true)
            clearFormData()
            clearHistory()
            clearSslPreferences()
        }
    }

    private fun configureBackPress() {
        // The callback is tied to viewLifecycleOwner and is removed when the view is destroyed.
        // Back first steps through the WebView's history and only pops the fragment when there is
        // no page left to go back to.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Log.d(tag, "handleOnBackPressed: ")
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack()
                    } else {
                        findNavController().popBackStack()
                    }
                }
            }
        )
        // The toolbar back control goes through the dispatcher, so it follows the same rule as the
        // system back gesture.
        binding.backPress.setOnBackClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
