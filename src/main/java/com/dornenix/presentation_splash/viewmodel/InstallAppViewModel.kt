/*
 * Turns an install referrer into campaign data and reports it, exposing the outcome as a stream of
 * UI results. installApp reads the referrer's UTM fields and gclid, stores the campaign, logs the
 * fields to analytics, then sends them to the backend use case and relays each converted result
 * into a shared flow. The other two methods read and clear a stored launched-after-install flag
 * separately from that flow.
 */
package com.dornenix.presentation_splash.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.mapping.UiResult
import app.core.mapping.convert
import com.raltevia.domain_session.usecases.ReportAppInstalledUseCase
import com.dornenix.analytics.analytics.AnalyticsLogger
import converter.InstallAppConverter
import app.preference.AppInstallPreference
import app.preference.AppInstallWriter
import app.preference.CampaignWriter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class InstallAppViewModel(
    private val getAppLaunchedAfterInstallUseCase: AppInstallPreference,
    private val saveAppLaunchedAfterInstallUseCase: AppInstallWriter,
    private val saveCampaignUseCase: CampaignWriter,
    private val reportAppInstalledUseCase: ReportAppInstalledUseCase,
    private val installAppConverter: InstallAppConverter,
    private val analyticsLogger: AnalyticsLogger
)  : ViewModel() {

    /**
     * Has no replay or buffer, so emit waits for current subscribers and values emitted with none
     * are dropped; collect installAppState before calling installApp to see Idle and the results.
     */
    private val installAppEvents = MutableSharedFlow<UiResult<Boolean>>()
    val installAppState: SharedFlow<UiResult<Boolean>> = installAppEvents.asSharedFlow()


    fun installApp(referrerUrl: String) {
        viewModelScope.launch {
            // Idle is emitted before any parsing, so collectors see it ahead of every result from
            // this call.
            installAppEvents.emit(UiResult.Idle)
            // The referrer is a bare query string; prefix a URL so Uri can parse its parameters
            val parsedUri = "https://play.google.com/store/apps/details?$referrerUrl"

            val uri = Uri.parse(parsedUri)

            // Absent parameters become empty strings, so a referrer of utm_source=x gives an empty
            // campaign and a source of x; every field reaches storage, analytics and the request
            // non-null.
            val utmCampaign = uri.getQueryParameter("utm_campaign") ?: ""
            val utmSource = uri.getQueryParameter("utm_source") ?: ""
            val utmMedium = uri.getQueryParameter("utm_medium") ?: ""
            val utmTerm = uri.getQueryParameter("utm_term") ?: ""
            val utmContent = uri.getQueryParameter("utm_content") ?: ""

            val gclidValue = uri.getQueryParameter("gclid") ?: ""

            //save campaign
            saveCampaignUseCase.setCampaign(utmCampaign)
            //and log event
            analyticsLogger.generateCampaign(utmSource, utmMedium, utmTerm, utmContent, utmCampaign, gclidValue )


            //send logging to backend
            val request = ReportAppInstalledUseCase.Request(
                utmSource = utmSource,
                utmMedium = utmMedium,
                utmTerm = utmTerm,
                utmContent = utmContent,
                utmCampaign = utmCampaign,
                gclid = gclidValue
            )

            // Each value the use case flow emits is converted and forwarded in order, and the
            // coroutine stays suspended here until that flow completes.
            reportAppInstalledUseCase.execute(request)
                .map { installAppConverter.convert(it) }
                .collect { installAppEvents.emit(it) }

        }
    }

    fun isAppLaunchedAfterInstall(): Boolean {
        return getAppLaunchedAfterInstallUseCase.isAppInstalled()
    }

    fun resetAppLaunchedAfterInstall() {
        // Only clears the flag to false; nothing in this class sets it to true.
        saveAppLaunchedAfterInstallUseCase.setAppInstalled(false)
    }

}
