/*
 * Shows the audio quality options as a radio group, restoring the stored choice and saving new
 * ones through the view model. When the view is created, the stored string decides which button is
 * checked. A change listener then turns each newly checked id back into a quality string and hands
 * it to the view model.
 */
package com.dornenix.presentation_settings.fragments

import ids.AudioQualityRadioIds
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import app.ui.binding.SortOptionsBinding
import app.ui.fragments.AudioQualitySettingBaseFragment
import com.dornenix.presentation_settings.viewmodels.AudioQualityViewModel

class AudioQualitySettingFragment : AudioQualitySettingBaseFragment<SortOptionsBinding>() {

    private val viewModel: AudioQualityViewModel by viewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SortOptionsBinding =
        SortOptionsBinding.inflate(layoutInflater)


    /**
     * The selection is restored before the listener is attached, so the restored check does not
     * call setQuality again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        restoreSelection()
        setupCheckedListener()
    }

    private fun setupCheckedListener() {
        binding.optionsGroup.setOnCheckedChangeListener { group, checkedId ->
            onQualityChecked(group, checkedId)
        }
    }

    private fun onQualityChecked(
        group: RadioGroup,
        checkedId: Int
    ) {
        // Ids outside the four known options return early and leave the stored quality unchanged.
        val quality = when (checkedId) {
            AudioQualityRadioIds.AUTO -> "auto"
            AudioQualityRadioIds.QUALITY_320 -> "quality_320"
            AudioQualityRadioIds.QUALITY_128 -> "quality_128"
            AudioQualityRadioIds.QUALITY_64 -> "quality_64"
            else -> return
        }

        viewModel.setQuality(quality)
    }


    private fun restoreSelection() {
        // A value that matches none of the four strings leaves every button unchecked.
        when (viewModel.quality) {
            "auto" -> binding.firstOptionButton.isChecked = true
            "quality_320" -> binding.secondOptionButton.isChecked = true
            "quality_64" -> binding.thirdOptionButton.isChecked = true
            "quality_128" -> binding.fourthOptionButton.isChecked = true
        }
    }


}
