/*
 * Runs the app's launch screen and decides whether the user goes to the offline screen or the
 * dashboard. After a connectivity check, the first launch after install reports the install
 * referrer, and every other launch loads the configuration session directly. A successful
 * configuration starts watching billing setup. A ready billing client queries purchases,
 * acknowledges the first one if needed and sends it for subscription. Every subscription result
 * then opens the dashboard. The collectors are registered before any work is started, and the
 * billing client is created before any configuration result can read it.
 */
package com.dornenix.presentation_splash.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.core.mapping.UiResult
import app.presentation.util.InternetUtils
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.dornenix.presentaion_mymusic.activity.OfflineActivity
import com.dornenix.presentation_dashboard.activity.DashboardActivity
import com.dornenix.presentation_splash.viewmodel.ConfigurationViewModel
import com.dornenix.presentation_splash.viewmodel.InstallAppViewModel
import com.dornenix.presentation_subscription.billing.BillingClientLifecycle
import com.dornenix.presentation_subscription.viewmodel.BillingViewModel
import com.dornenix.presentation_subscription.viewmodel.SubscriptionViewModel
import java.io.Serializable
import javax.inject.Inject

class SplashActivity : BaseSplashActivity() {

    /**
     * Log tag for every Log.e call in this activity.
     */
    private val tag: String = SplashActivity::class.java.simpleName

    private val configurationViewModel by viewModels<ConfigurationViewModel>()

    /**
     * Assigned in setupBillingClient, which onCreate runs before configuration can succeed;
     * setBillingClientSetupObserver and startPurchasesObservation read it, and reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var billingClientLifecycle: BillingClientLifecycle
    private val subscriptionViewModel by viewModels<SubscriptionViewModel>()
    private val billingViewModel by viewModels<BillingViewModel>()
    private val installAppViewModel by viewModels<InstallAppViewModel>()

    /**
     * Read by the connectivity check after super.onCreate, so it must already be set by then.
     */
    @Inject
    lateinit var internetUtils: InternetUtils

    @SuppressLint("VisibleForTests")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The AndroidX splash screen API requires installSplashScreen to run before
        // super.onCreate.
        val splashScreen = installSplashScreen()
        // Keep the splash screen visible until this activity navigates away
        splashScreen.setKeepOnScreenCondition { true }
        super.onCreate(savedInstanceState)
        // When offline, the activity returns right away, so no observers, billing client or
        // session request are created.
        if (!internetUtils.isConnected()) {
            startActivity(Intent(this, OfflineActivity::class.java))
            finish()
            return
        }
        // Observers go first so that the results of getSession, installApp and the billing flows
        // are collected once they are produced.
        setObservers()
        setupBillingClient()
        // The flag is reset before the referrer request, so only this first launch reports the
        // referrer. The referrer path still reaches getSession, either through the installAppState
        // observer or through the listener's fallback branches.
        if (installAppViewModel.isAppLaunchedAfterInstall()) {
            installAppViewModel.resetAppLaunchedAfterInstall()
            requestInstallReferrer()
        } else {
            configurationViewModel.getSession()
        }
    }

    private fun setObservers() {
        // Every state starts the configuration session, including Idle and Error.
        // This lets a failed install report still continue the launch.
        collectLatestLifeCycleFlow(installAppViewModel.installAppState) { installAppState ->
            when (installAppState) {
                else -> {
                    configurationViewModel.getSession()
                }
            }
        }

        // Idle does nothing. Success moves on to billing. Both error kinds send the user to the
        // offline screen and end this activity.
        collectLatestLifeCycleFlow(configurationViewModel.state) { configurationState ->
            when (configurationState) {
                is UiResult.Idle -> {}

                is UiResult.Success -> {
                    Log.e(tag, "configurationFlow: ${configurationState.data}")
                    // Navigation waits for billing setup here instead of happening on
                    // configuration success.
                    setBillingClientSetupObserver()
                }

                is UiResult.Error -> {
                    startActivity(Intent(this, OfflineActivity::class.java))
                    finish()
                    Log.e(tag, "configurationFlow: ERROR ${configurationState.errorMessage}")
                }

                is UiResult.NoInternetError -> {
                    startActivity(Intent(this, OfflineActivity::class.java))
                    finish()
                    Log.e(tag, "configurationFlow: NoInternetServerError ${configurationState.errorMessage}")
                }
            }
        }
        // Success and both error kinds all lead to the dashboard, so a failed subscription check
        // never blocks the launch; errors are only logged.
        collectLatestLifeCycleFlow(
            subscriptionViewModel.inAppBillingEventsFlow,
        ) { subscribeState ->
            when (subscribeState) {
                is UiResult.Idle -> {}
                is UiResult.Success -> {
                    proceedToDashboard()
                }

                is UiResult.Error -> {
                    Log.e(
                        tag,
                        "subscribeUserInAppFlow: ${subscribeState.errorMessage}",
                    )
                    proceedToDashboard()
                }

                is UiResult.NoInternetError -> {
                    proceedToDashboard()
                    Log.e(
                        tag,
                        "subscribeUserInAppFlow: ${subscribeState.errorMessage}",
                    )
                }
            }
        }

        // The acknowledgement result is only logged and has no effect on navigation.
        collectLatestLifeCycleFlow(
            billingViewModel.acknowledgedState,
        ) { acknowledgedStatus ->
            Log.e(tag, "acknowledgedStatusFlow: $acknowledgedStatus")
        }
    }

    private fun setupBillingClient() {
        // Registering the client as a lifecycle observer ties it to this activity's lifecycle.
        // Passing it to billingViewModel lets acknowledgePurchase reach the same client.
        billingClientLifecycle = BillingClientLifecycle.getInstance(this)
        lifecycle.addObserver(billingClientLifecycle)
        billingViewModel.setBillingClientLifecycle(billingClientLifecycle)
    }

    private fun setBillingClientSetupObserver() {
        collectLatestLifeCycleFlow(billingClientLifecycle.billingSetupFlow) {
            Log.e(tag, "setBillingClientSetupObserver: $it")
            // true means billing is ready, so purchases are queried and observed. false skips the
            // subscription check and goes straight to the dashboard.
            if (it) {
                billingClientLifecycle.queryPurchases()
                startPurchasesObservation()
            } else {
                proceedToDashboard()
            }
        }
    }

    private fun startPurchasesObservation() {
        collectLatestLifeCycleFlow(billingClientLifecycle.purchaseUpdates) { purchases ->
            Log.e(tag, "PlayStore purchases: $purchases")
            if (purchases.isNotEmpty()) {
                // Only the first purchase in the list is used. It is acknowledged only when it is
                // not already acknowledged, and its token and purchase time are sent for
                // subscription either way.
                if (!purchases.first().isAcknowledged) {
                    billingViewModel.acknowledgePurchase(purchases.first().purchaseToken)
                }
                subscriptionViewModel.subscribeUserInAppBilling(purchases.first().purchaseToken, purchases.first().purchaseTime)
            } else {
                // An empty purchase list still produces a subscription request, with no purchase
                // token and no expiry date. Its Error or NoInternetError result reaches
                // inAppBillingEventsFlow and from there the dashboard.
                subscriptionViewModel.subscribeUserInAppBilling("", null)
            }
        }
    }

    private fun requestInstallReferrer() {
        // The referrer client is local to this method and its connection is ended inside the setup
        // callback.
        val referrerClient = InstallReferrerClient.newBuilder(this).build()
        referrerClient.startConnection(
            object : InstallReferrerStateListener {
                // A dropped referrer service still loads the configuration, so the launch goes on.
                override fun onInstallReferrerServiceDisconnected() {
                    configurationViewModel.getSession()
                }

                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            // Connection established, get Install-referrer data
                            val response: ReferrerDetails = referrerClient.installReferrer
                            val referrerUrl: String = response.installReferrer
                            // The installApp result arrives through installAppState, whose
                            // observer then calls getSession.
                            installAppViewModel.installApp(referrerUrl)
                        }

                        // Every other response code (FEATURE_NOT_SUPPORTED, SERVICE_UNAVAILABLE,
                        // DEVELOPER_ERROR, ...) goes on to load the configuration.
                        else -> {
                            configurationViewModel.getSession()
                        }
                    }

                    // End the connection
                    referrerClient.endConnection()
                }
            },
        )
    }

    private fun proceedToDashboard() {
        // The local intent targets the dashboard, while this.intent is the intent that launched
        // the splash screen and may carry notification extras.
        val intent = Intent(this, DashboardActivity::class.java)

        val extras = this.intent.extras
        if (extras != null) {
            var notificationType: String?
            var notificationId: Serializable? = 0L
            if (extras.getString("content")?.isNotBlank() == true) {
                notificationType = "content"
                // Only the first non-blank key among content, playlist, album and artist is used,
                // checked in that order. Its value is parsed as a Long; "42" becomes 42L, and a
                // non-numeric value becomes null.
                notificationId = extras.getString("content")?.toLongOrNull()
            } else if (extras.getString("playlist")?.isNotBlank() == true) {
                notificationType = "playlist"
                notificationId = extras.getString("playlist")?.toLongOrNull()
            } else if (extras.getString("album")?.isNotBlank() == true) {
                notificationType = "album"
                notificationId = extras.getString("album")?.toLongOrNull()
            } else if (extras.getString("artist")?.isNotBlank() == true) {
                notificationType = "artist"
                notificationId = extras.getString("artist")?.toLongOrNull()
            } else if (extras.getString("webURL")?.isNotBlank() == true) {
                notificationType = "webURL"
            } else {
                notificationType = null
            }

            // When a type was found, extraNotificationId holds the parsed Long. When the id is
            // still 0L, as after the webURL branch, it holds the webURL string instead. For
            // example, playlist "42" sends 42L with type "playlist", and webURL alone sends the
            // URL with type "webURL".
            if (!notificationType.isNullOrBlank()) {
                intent.putExtra(
                    "extraNotificationId",
                    if (notificationId == 0L) extras.getString("webURL") else notificationId,
                )
                intent.putExtra("extraNotificationType", notificationType)
            }
        }
        startActivity(intent)
        // Finishing removes the splash screen from the back stack, so Back from the dashboard does
        // not return here.
        finish()
    }
}
