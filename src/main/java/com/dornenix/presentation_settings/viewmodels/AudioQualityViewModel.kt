/*
 * Gives the settings screen the stored streaming quality and saves a new one; the view model keeps
 * no copy of its own.
 */
package com.dornenix.presentation_settings.viewmodels

import androidx.lifecycle.ViewModel
import app.preference.DeviceIdentityPreference
import app.preference.QualityWriter

/**
 * Reads and saves the chosen audio streaming quality ("auto", "quality_320", "quality_128",
 * "quality_64").
 */
class AudioQualityViewModel(
    private val getAudioQualityUseCase: DeviceIdentityPreference,
    private val saveAudioQualityUseCase: QualityWriter
) : ViewModel() {

    /**
     * Read through getAudioQuality on every access rather than cached.
     */
    val quality: String
        get() = getAudioQuality()

    fun getAudioQuality(): String = getAudioQualityUseCase.deviceIdentity

    fun setQuality(quality: String) = saveAudioQualityUseCase.setQuality(quality)
}
