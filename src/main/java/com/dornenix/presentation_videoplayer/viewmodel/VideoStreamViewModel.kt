/*
 * Loads a playable stream for a content item into observable state and reports how much of a video
 * was watched. getVideoStream looks up the user id, picks the request type, runs the stream use
 * case and copies each converted emission into streamState. setPlaybackContent must run before
 * getMobileNumberThenUpdateDuration, because updateDurationListened reads the stored content. That
 * path fetches the mobile number, logs an analytics event and sends the duration request, and
 * emits each converted result on durationUpdateResults.
 */
package com.dornenix.presentation_videoplayer.viewmodel

import streaming.StreamTokenizer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.mapping.UiResult
import com.raltevia.domain_session.usecases.GetMobileNumberUseCase
import com.dornenix.analytics.analytics.AnalyticsLogger
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.domain_musicplayer.usecase.GetStreamUseCase
import com.dornenix.domain_musicplayer.usecase.UpdateDurationListenedUseCase
import app.preference.CampaignPreference
import app.preference.ConfigurationValuePreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.auth.usecase.GetUserIdUseCase
import app.usecase.mapper.GetMobileNumberMapper
import app.usecase.mapper.GetStreamMapper
import app.usecase.mapper.UpdateDurationListenedMapper
import app.player.model.Stream

class VideoStreamViewModel(
    private val useCase: GetStreamUseCase,
    private val converter: GetStreamMapper,
    private val userIdUseCase: GetUserIdUseCase,
    private val getIpUseCase: ConfigurationValuePreference,
    private val updateDurationListenedUseCase: UpdateDurationListenedUseCase,
    private val updateDurationListenedConverter: UpdateDurationListenedMapper,
    private val getCampaignUseCase: CampaignPreference,
    private val analyticLogger: AnalyticsLogger,
    private val getMobileNumberUseCase: GetMobileNumberUseCase,
    private val mobileNumberConverter: GetMobileNumberMapper,
) : ViewModel() {

    /**
     * Sent to the backend as durationListened, while listenedDuration is sent as
     * totalDurationListened.
     */
    private var startPosition: Int = 0
    /**
     * Stays 0 until setPlaybackContent runs, and that call also sets content, so a nonzero value
     * means content is initialised.
     */
    private var listenedDuration: Int = 0
    private lateinit var content: Content

    private val mutableStreamState = MutableStateFlow<UiResult<Stream>>(UiResult.Idle)
    val streamState = mutableStreamState.asStateFlow()

    /**
     * Has no replay, so results emitted while nothing is collecting are not kept for later
     * collectors.
     */
    private val durationUpdateEvents = MutableSharedFlow<UiResult<Boolean>>()

    val durationUpdateResults = durationUpdateEvents.asSharedFlow()

    private fun updateDurationListened(mobileNumber: String = "") {
        // Skips both the analytics event and the request, and keeps the lateinit content from
        // being read before setPlaybackContent runs.
        if (listenedDuration == 0) return

        // Uses a new scope rather than viewModelScope, so clearing the ViewModel does not cancel
        // this work.
        CoroutineScope(Dispatchers.IO).launch {
            // Logged before the request is sent, using the total duration rather than the start
            // position.
            analyticLogger.playVideoEvent(
                video = content,
                durationListened = listenedDuration,
            )

            val userId = userIdUseCase.getUserId()
            val contentId = content.contentId

            updateDurationListenedUseCase.execute(
                request = UpdateDurationListenedUseCase.UpdateDurationListenedRequest(
                    userId = userId,
                    contentId = contentId,
                    msisdn = mobileNumber,
                    durationListened = startPosition,
                    totalDurationListened = listenedDuration,
                    campaign = getCampaignUseCase.getCampaign()
                )
            ).map(updateDurationListenedConverter::convert).collect(durationUpdateEvents::emit)
        }
    }

    fun setPlaybackContent(
        content: Content,
        startPosition: Int,
        listenedDuration: Int,
    ) {
        this.startPosition = startPosition
        this.listenedDuration = listenedDuration
        this.content = content
    }

    /**
     * Each emission of the mobile-number flow leads to one updateDurationListened call. A Success
     * passes its number, and any other result makes the call without one.
     */
    fun getMobileNumberThenUpdateDuration() {
        CoroutineScope(Dispatchers.IO).launch {
            getMobileNumberUseCase.execute(GetMobileNumberUseCase.Request())
                .map(mobileNumberConverter::convert)
                .collect { result ->
                    if (result is UiResult.Success) {
                        updateDurationListened(mobileNumber = result.data)
                    } else {
                        updateDurationListened()
                    }
                }
        }
    }

    fun appendIpToUrl(simpleUrl: String): String {
        // The configured value is read on every call, so a changed preference applies to the next
        // URL built.
        val ipAddress = getIpUseCase.getConfigurationValue()
        return StreamTokenizer.INSTANCE.buildWowzaUrl(simpleUrl, ipAddress)
    }

    fun getVideoStream(contentId: Long, type: String?) {
        viewModelScope.launch {
            // Resets the state to Idle before each request, so observers do not keep the previous
            // item's stream.
            mutableStreamState.value = UiResult.Idle

            val userId = userIdUseCase.getUserId()

            // Radio content is requested with its own stream type
            val requestType = if (type.equals("RADIO", ignoreCase = true)) "Radio" else ""

            // Every converted emission overwrites the state, so observers see the last one.
            useCase.execute(
                GetStreamUseCase.GetStreamRequest(
                    contentId = contentId,
                    userId = userId,
                    type = requestType,
                )
            ).map(converter::convert).collect { state ->
                mutableStreamState.value = state
            }
        }
    }

}
