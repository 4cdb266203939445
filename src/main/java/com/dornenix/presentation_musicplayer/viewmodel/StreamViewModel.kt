/*
 * Tracks what the player reports for a track and exposes two shared flows, one for stream lookups
 * and one for listened-duration reports. getStream emits Idle, looks up the user id, requests the
 * stream and forwards each mapped result to streamFlow, logging a radio event when a radio request
 * succeeds. Player callbacks store the content id, end position and listened seconds.
 * getMobileNumberThenUpdateDuration then fetches the mobile number and sends those stored values,
 * so updateListenedInfo has to run first or nothing is reported.
 */
package com.dornenix.presentation_musicplayer.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.mapping.UiResult
import app.core.mapping.convert
import com.raltevia.domain_session.usecases.GetMobileNumberUseCase
import com.dornenix.analytics.analytics.AnalyticsLogger
import com.dornenix.domain_musicplayer.usecase.GetStreamUseCase
import com.dornenix.domain_musicplayer.usecase.UpdateDurationListenedUseCase
import app.preference.CampaignPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import app.auth.usecase.GetUserIdUseCase
import app.usecase.mapper.GetMobileNumberMapper
import app.usecase.mapper.GetStreamMapper
import app.usecase.mapper.UpdateDurationListenedMapper
import app.player.model.Stream

class StreamViewModel (
    private val getStreamUseCase: GetStreamUseCase,
    private val updateDurationListenedUseCase: UpdateDurationListenedUseCase,
    private val streamConverter: GetStreamMapper,
    private val updateDurationListenedConverter: UpdateDurationListenedMapper,
    private val userIdUseCase : GetUserIdUseCase,
    private val getCampaignUseCase : CampaignPreference,
    private val analyticsLogger : AnalyticsLogger,
    private val useCase : GetMobileNumberUseCase,
    private val converter  : GetMobileNumberMapper
) : ViewModel() {
    private var startPosition: Int=0
    private var endPosition: Int=0
    private var listenedSeconds : Long =0
    /**
     * Stays 0 until updateListenedInfo runs, and a report sends whatever value was stored last.
     */
    private var contentId: Long = 0
    /**
     * With no replay, a result is only seen by collectors that are already subscribed when it is
     * emitted.
     */
    private val _streamState = MutableSharedFlow<UiResult<Stream>>()
    val streamFlow: SharedFlow<UiResult<Stream>> = _streamState.asSharedFlow()

    private val _durationState = MutableSharedFlow<UiResult<Boolean>>()
    val durationFlow: SharedFlow<UiResult<Boolean>> = _durationState.asSharedFlow()

    fun setPlaybackPosition(durationListened : Long, startPosition: Int, endPosition: Int) {
        this.startPosition = startPosition
        this.endPosition = endPosition
        this.listenedSeconds = durationListened
    }

    /**
     * Called by the player with the track's id, its position in seconds and the seconds listened.
     */
    fun updateListenedInfo(contentId: Long, endPosition: Int, durationListened: Int) {
        this.contentId = contentId
        // Passes the stored startPosition back unchanged, so only the end position and listened
        // time change, with the Int widened to Long.
        setPlaybackPosition(durationListened.toLong(), startPosition, endPosition)
    }

    override fun onCleared() {
        viewModelScope.cancel()
        super.onCleared()
    }

    /**
     * Calls onCleared directly, which cancels viewModelScope, so getStream launches nothing after
     * this.
     */
    fun close() {
        onCleared()
    }

    fun getMobileNumberThenUpdateDuration() {
        // Runs in a new IO scope that is not tied to viewModelScope, so close does not cancel this
        // work.
        with(CoroutineScope(Dispatchers.IO)) {
            launch {
                useCase.execute(
                    GetMobileNumberUseCase.Request()
                ).map(converter::convert).collect {
                    // Every result the flow emits sends its own report. Any result that is not
                    // Success still reports, using the default empty number.
                    when(it) {
                        is UiResult.Success -> {
                            updateDurationListened(it.data)
                        }
                        else -> updateDurationListened()
                    }
                }
            }
        }
    }

    fun getStream(contentId: Long,type: String?) {
        viewModelScope.launch{
            // Idle goes out before the user id lookup and the request.
            _streamState.emit(UiResult.Idle)
            val userID = userIdUseCase.getUserId()
            // String?.equals returns false for null, so "radio" or "RADIO" sends "Radio", while
            // null or any other type sends an empty string.
            getStreamUseCase.execute(GetStreamUseCase.GetStreamRequest(contentId, userID,
                if(type.equals("RADIO", ignoreCase = true)) "Radio" else "" )).map(streamConverter::convert).collect {
                    _streamState.emit(it)
                    if(it is UiResult.Success && type.equals("RADIO", ignoreCase = true)) {
                        with(it.data.trackDetails) {
                            // The title fills both of the first two arguments.
                            analyticsLogger.radioEvent(title,title,artistsName,albumName)
                        }
                    }
            }
        }
    }

    private fun updateDurationListened(mobileNumber: String = "") {
        // Nothing to report until an end position has been set
        if(endPosition == 0)
            return

        with(CoroutineScope(Dispatchers.IO)) {
            launch {
                // With endPosition 95 and listenedSeconds 60, the request sends durationListened
                // 95 and totalDurationListened 60, with the Long narrowed by toInt.
                updateDurationListenedUseCase.execute(
                    UpdateDurationListenedUseCase.UpdateDurationListenedRequest(
                        userId = userIdUseCase.getUserId(),
                        contentId = contentId,
                        msisdn = mobileNumber,
                        durationListened = endPosition,
                        totalDurationListened = listenedSeconds.toInt(),
                        campaign = getCampaignUseCase.getCampaign()
                    )
                ).map(updateDurationListenedConverter::convert).collect {
                    _durationState.emit(it)
                }
            }
        }
    }
}
