/*
 * Asks a server for a JazzCash payment page URL for a subscription package and phone number, then
 * shows that page in an embedded WebView and watches its navigations for a redirect carrying
 * respCode and respMsg query parameters. When the view is created, onViewCreated wipes web data
 * and calls initGui, which starts the request in getPaymentUrl. A successful response goes to
 * loadWebView. Every intercepted navigation passes through checkShouldOverrideUrl, which hands a
 * result to handleCallBack. handleCallBack shows an alert, then either restarts the app from the
 * splash screen or goes back. Web storage and cookies are cleared when the view is created and
 * again when the fragment is destroyed.
 */
package tv.garnezo.music.modules.payments

import android.annotation.SuppressLint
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
import tv.garnezo.music.R
import com.dornenix.presentation_splash.activity.SplashActivity
import com.raltevia.presentation_common.hide
import com.raltevia.presentation_common.show
import tv.garnezo.music.databinding.FragmentJazzCashPaymentWebBinding
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.JazzCashPaymentUrlDto
import tv.garnezo.music.modules.baseclasses.activity.ActivityUtil
import tv.garnezo.music.modules.baseclasses.fragment.BaseFragment
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.analytics.CleverTapEventUtils
import tv.garnezo.music.utils.analytics.FirebaseFunnelEventUtils
import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener
import tv.garnezo.music.utils.views.dialog.GeneralDialogListener
import tv.garnezo.music.webservices.apis.subscription.GetJazzCashPaymentUrlApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

class JazzCashPaymentWebView : BaseFragment() {
    val TAG = "JazzCashPaymentWebView"
    /**
     * Non-null only between onCreateView and onDestroyView. Network and WebView callbacks can
     * arrive outside that window, so they reach the views through ?. or binding?.let.
     */
    private var binding: FragmentJazzCashPaymentWebBinding? = null
    /**
     * If getExtras never gets a non-empty list, 0 and an empty number are what getPaymentUrl
     * sends.
     */
    private var subscriptionPackageID: Int = 0
    private var jazCashNumber: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentJazzCashPaymentWebBinding.inflate(layoutInflater)
        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding already exists here, so besides global storage and cookies, the WebView's
        // own cache, form data, history and SSL preferences are cleared too.
        clearWebCache()
        initGui()
    }
    //-------------------------------------------------------------------------------
    //region ~~~~~~~~~~~~~~~~~~~~~~~~~~ Life CyCle Methods ~~~~~~~~~~~~~~~~~~~~~~~~~~
    //-------------------------------------------------------------------------------

    override fun onDestroyView() {
        // The WebView is cleared and destroyed before binding is dropped. After that, every
        // binding-guarded callback does nothing.
        binding?.webView?.clearCache(true)
        binding?.webView?.destroy()
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // onDestroyView has already set binding to null, so only the global WebStorage and cookie
        // store are cleared here.
        clearWebCache()
        super.onDestroy()
    }


    //-------------------------------------------------------------------------------
    //endregion
    //-------------------------------------------------------------------------------


    //-------------------------------------------------------------------------------
    //region ~~~~~~~~~~~~~~~~~~~~~~~~~~ Get Intent Methods ~~~~~~~~~~~~~~~~~~~~~~~~~~
    //-------------------------------------------------------------------------------

    override fun getExtras(arrayList: ArrayList<Any>?) {
        // The list is read as [package id as Int, JazzCash number as String]. A null or empty list
        // leaves the defaults in place.
        if (arrayList != null && arrayList.isNotEmpty()) {
            subscriptionPackageID = (arrayList[0]) as Int
            jazCashNumber = arrayList[1] as String
            Log.d(TAG, "getExtras: $jazCashNumber")
        }
    }
    //-------------------------------------------------------------------------------
    //endregion
    //-------------------------------------------------------------------------------


    //-------------------------------------------------------------------------------
    //region ~~~~~~~~~~~~~~~~~~~~~~~~~~ Click Listeners ~~~~~~~~~~~~~~~~~~~~~~~~~~
    //-------------------------------------------------------------------------------
    private fun applyListeners() {
        // Only logs the package id; no view listeners are attached here.
        Log.d(TAG, "applyListeners: $subscriptionPackageID")
    }

    //-------------------------------------------------------------------------------
    //endregion
    //-------------------------------------------------------------------------------



    //--------------------------------------------------------------------------------
    //region ---------------------------- Call Services -----------------------------
    //--------------------------------------------------------------------------------
    internal fun getPaymentUrl() {
        showWaitDialog()
        // With no stored user details, an empty user id is sent.
        GetJazzCashPaymentUrlApi(requireContext()).getJazzCashPaymentUrl(ProfileSharedPref.getUserDetails()?.userId
                ?: "", subscriptionPackageID, jazCashNumber, object : ICallBackListener<JazzCashPaymentUrlDto> {
            override fun onFailure(errorDto: ErrorDto?) {
                dismissWaitDialog()
                // The fragment may have left its activity while the request was pending.
                // requireContext would throw then, so the alert is skipped.
                if (activity == null || view == null) return
                AlertOP.showInternetAlert(requireContext(), object : ConfirmOrCancelDialogListener {
                    override fun onPositiveButtonPressed() {
                        // The retry re-enters this method and shows the wait dialog again, as many
                        // times as the user confirms.
                        getPaymentUrl()
                    }
                })
            }

            override fun onSuccess(respJazzCashData: JazzCashPaymentUrlDto?) {
                dismissWaitDialog()
                // A null response or null respData does nothing more, so the wait dialog is gone
                // and the WebView stays empty.
                if (activity != null && view != null) {
                    if (respJazzCashData != null) {
                        if (respJazzCashData.respData != null) {
                            loadWebView(respJazzCashData.respData!!)
                        }
                    }
                }
            }
        })
    }

    //--------------------------------------------------------------------------------
    //endregion
    //--------------------------------------------------------------------------------


    //-------------------------------------------------------------------------------
    //region ~~~~~~~~~~~~~~~~~~~~~~~~~ Helping Methods ~~~~~~~~~~~~~~~~~~~~~~~~~~~
    //-------------------------------------------------------------------------------
    @SuppressLint("SetJavaScriptEnabled")
    fun loadWebView(url: String) {
        Log.d(TAG, "loadWebView: $url")
        if (activity != null) {
            binding?.let {
                // Lets the page run scripts and use DOM storage. Wide viewport with overview mode
                // scales the page to fit the screen width.
                it.webView.settings.javaScriptEnabled = true
                it.webView.settings.loadWithOverviewMode = true
                it.webView.settings.useWideViewPort = true
                it.webView.settings.domStorageEnabled = true

                it.webView.requestFocus()
                it.webView.webChromeClient = object : WebChromeClient() {
                    override fun onConsoleMessage(cm: ConsoleMessage): Boolean {
                        Log.d("$TAG ------Console message-------\n",
                                cm.message() + " -- From line " + cm.lineNumber() + " of " + cm.sourceId())
                        return super.onConsoleMessage(cm)
                    }
                }
                it.webView.webViewClient = object : WebViewClient() {
                    override fun onLoadResource(view: WebView?, url: String?) {
                        super.onLoadResource(view, url)
                    }

                    // Returning true stops the WebView from loading that URL; false lets it load
                    // normally.
                    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                        Log.d(TAG, "shouldOverrideUrlLoading: ${request?.url?.path}")
                        return checkShouldOverrideUrl(request?.url)
                    }

                    // The progress bar is shown on each page start and hidden on each finish, so
                    // redirect chains toggle it several times.
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        binding?.let {
                            binding!!.pbJazCashWeb.show()
                        }
                        Log.d(TAG, "your current url when webpage loading.." + url)
                        super.onPageStarted(view, url, favicon)
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        Log.d(TAG, "onPageFinished: $url")
                        binding?.let {
                            binding!!.pbJazCashWeb.hide()
                        }
                        super.onPageFinished(view, url)
                    }

                    // This and the two HTTP and SSL error handlers below only log before calling
                    // the default behaviour; for SSL errors the default cancels the load.
                    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                        Log.d(TAG, "onReceivedError: $error ${error?.description} ${error?.errorCode}")
                        super.onReceivedError(view, request, error)
                    }

                    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                        Log.d(TAG, "onReceivedHttpError: $errorResponse ${errorResponse?.statusCode}")
                        super.onReceivedHttpError(view, request, errorResponse)
                    }

                    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                        Log.d(TAG, "onReceivedSslError: $error")
                        super.onReceivedSslError(view, handler, error)
                    }
                }
                it.webView.loadUrl(url)
            }
        }
    }

    /**
     * Example: a redirect to ...?respCode=00&respMsg=Paid gives names {respCode, respMsg}, calls
     * handleCallBack("00", "Paid") and returns true, so the WebView never loads that page. A
     * non-hierarchical URI such as mailto: makes queryParameterNames throw; the catch then returns
     * false and the load goes ahead.
     */
    private fun checkShouldOverrideUrl(requestUrl: Uri?): Boolean {
        try {
            if (requestUrl != null) {
                val params: Set<String> =
                        requestUrl.queryParameterNames
                Log.d(TAG, "checkShouldOverrideUrl: $params")
                // Both names must be present. A URL with only respCode is loaded as an ordinary
                // page.
                if (params.contains("respCode") && params.contains("respMsg")) {
                    Log.d(TAG, "checkShouldOverrideUrl: true")
                    handleCallBack(requestUrl.getQueryParameter("respCode"), requestUrl.getQueryParameter("respMsg"))
                    dismissWaitDialog()
                    return true
                }
            }
            return false
        } catch (ignore: Exception) {
        }
        return false
    }

    /**
     * Nothing is shown unless both values are non-null. Only the positive button acts; the
     * negative one is empty, so closing that way leaves the user on the WebView.
     */
    private fun handleCallBack(responseCode: String?, responseMessage: String?) {
        if (responseCode != null && responseMessage != null) {
            AlertOP.showResponseAlertOK(requireContext(), getString(R.string.app_name), responseMessage, object : GeneralDialogListener {
                override fun onPositiveButtonPressed() {
                    context?.let {
                        // An exact string match. "00" counts as success; any other code, such as
                        // "0" or "124", takes the failure branch.
                        if (responseCode == "00") {
                            CleverTapEventUtils.chargedEvent(it, "Jazz Cash", "", null)
                            // Clears the whole activity stack and restarts at the splash screen.
                            ActivityUtil.launchActivityAndClearAll(it, SplashActivity::class.java)
                        } else {
                            // This back press goes through the dispatcher, so while this
                            // fragment's callback is still enabled and the WebView has history, it
                            // steps back inside the WebView instead of leaving the fragment.
                            requireActivity().onBackPressed()
                            FirebaseFunnelEventUtils.generatePaymentFailedEvent(it, "jazz_cash")
                            CleverTapEventUtils.chargedFailedEvent(it, "Jazz Cash")
                        }
                    }
                }

                override fun onNegativeButtonPressed() {
                }
            })
        }
    }

    //-------------------------------------------------------------------------------
    //endregion
    //-------------------------------------------------------------------------------


    private fun clearWebCache() {
        // WebStorage and CookieManager are process-wide, so this wipes data for every WebView in
        // the app, not only this one.
        WebStorage.getInstance().deleteAllData() //Clear web storage
        // A null callback means no notification when removal completes; flush then writes the
        // cookie store to disk.
        CookieManager.getInstance().removeAllCookies(null) //Clear Cookie
        CookieManager.getInstance().flush() //Flush changes to persistance storage
        binding?.webView?.let {
            it.clearCache(true)
            it.clearFormData()
            it.clearHistory()
            it.clearSslPreferences()
        }
    }

    private fun initBackPressListener() {
        // Bound to viewLifecycleOwner, so the callback is removed automatically when this view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        Log.d(TAG, "Fragment back pressed invoked")
                        // While the WebView has history, back steps through pages inside it rather
                        // than closing the fragment.
                        if (binding?.webView?.canGoBack() == true) {
                            binding!!.webView.goBack()
                        } else {
                            // The callback disables itself before re-dispatching, so the
                            // dispatcher skips it and the next handler runs instead of this one
                            // being called again. It then stays disabled for this view, so later
                            // back presses skip WebView history.
                            isEnabled = false
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                    }
                })
    }

    private fun initGui() {
        // The request is asynchronous, so the listeners and toolbar below are set up before its
        // result arrives.
        getPaymentUrl()
        initBackPressListener()
        applyListeners()
        setUpToolbar()
    }

    private fun setUpToolbar() {
        // The toolbar's navigation icon uses the same dispatcher as the system back button, so it
        // also walks WebView history first.
        binding?.toolbar?.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
