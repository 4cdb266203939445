/*
 * Runs a single speech-recognition pass in a bottom sheet and hands the top transcript to the
 * search callback, tagged with the source "Voice". onViewCreated makes the sheet's container
 * transparent, expands it, builds the recognizer and wires the buttons, and onResume then starts
 * listening. The recognizer's listener switches the card between listening, error and result
 * states. A result triggers the search after a pause and closes the sheet, and closing the sheet
 * destroys the recognizer.
 */
package com.dornenix.presentation_search.bottomsheets

import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.ui.binding5.LottieCardBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.raltevia.presentation_common.hide
import com.raltevia.presentation_common.show
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import resources.StringRes

class VoiceRecognitionBottomSheet(private val search: (String, String) -> Unit) : HiltVoiceRecognitionBottomSheet() {
    private val tag = VoiceRecognitionBottomSheet::class.java.simpleName
    private lateinit var binding: LottieCardBinding

    private lateinit var speechRecognizer: SpeechRecognizer
    private val requestCode = 1001
    /**
     * Free-form English recognition; the value of requestCode is passed as the maximum result
     * count, but onResults only reads the first entry.
     */
    private val recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
        putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "en")
        putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, requestCode)
    }

    private fun setupSpeechRecognition() {
        // Built from the fragment's context each time the view is created, which replaces the
        // lateinit value that onDismiss later destroys.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
        speechRecognizer.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) {
            }
            override fun onBeginningOfSpeech() {

            }
            override fun onRmsChanged(rmsdB: Float) {
            }
            override fun onBufferReceived(buffer: ByteArray?) {
            }
            override fun onEndOfSpeech() {
            }
            // Switches the card to its error state and shows the secondary button, whose click
            // listener calls startListening again to retry.
            override fun onError(error: Int) {
                TransitionManager.beginDelayedTransition(binding.root)
                binding.durationText.text = getString(StringRes.errorTitle)
                binding.subtitleText.hide()
                binding.titleText.text = getString(StringRes.errorMessage)
                binding.titleText.show()
                binding.animation.hide()
                binding.thumbImage.hide()
                binding.secondaryButton.show()

            }
            override fun onResults(bundle: Bundle?) {
                TransitionManager.beginDelayedTransition(binding.root)
                val data = bundle?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                // A null bundle, a missing key or an empty list all give "", and that empty query
                // is still passed to search after the delay.
                val matches = data?.getOrNull(0) ?: ""


                binding.durationText.text = getString(StringRes.resultTitle)
                binding.subtitleText.show()
                binding.subtitleText.text = matches

                // Give the user a moment to see the recognized text before searching
                lifecycleScope.launch {
                    delay(2000)
                    search(matches, "Voice")
                    dismiss()
                }
            }
            override fun onPartialResults(partialResults: Bundle?) {
            }
            override fun onEvent(eventType: Int, params: Bundle?) {
            }
        })

    }

    /**
     * Resets the card from any earlier error or result state before a new session, hiding the
     * retry button and title; shared by onResume and the retry button.
     */
    private fun startListening() {
        TransitionManager.beginDelayedTransition(binding.root)
        binding.durationText.text = getString(StringRes.listeningTitle)
        binding.subtitleText.text = getString(StringRes.listeningHint)
        binding.secondaryButton.hide()
        binding.animation.show()
        binding.thumbImage.show()
        binding.titleText.hide()

        speechRecognizer.startListening(recognizerIntent)
    }

    private fun setupClickListeners() {
        binding.primaryButton.setOnClickListener {
            dismiss()
        }
        binding.secondaryButton.setOnClickListener {
            startListening()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LottieCardBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Listening restarts every time the sheet resumes, for example after the app comes back from
     * the background.
     */
    override fun onResume() {
        super.onResume()
        startListening()
    }

    /**
     * Clears the parent container's background so only the card's own layout is visible, and
     * disables hiding so the expanded sheet cannot be dragged to the hidden state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parent = view.parent as View
        parent.setBackgroundTintMode(PorterDuff.Mode.CLEAR)
        parent.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        parent.setBackgroundColor(Color.TRANSPARENT)
        val bottomSheetDialog = dialog as? BottomSheetDialog
        val behavior = bottomSheetDialog?.behavior
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        behavior?.isHideable = false

        // onViewCreated runs before onResume, so speechRecognizer is set before startListening
        // first uses it.
        setupSpeechRecognition()
        setupClickListeners()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops any recognition session still running and releases the recognizer when the sheet closes.
        speechRecognizer.destroy()
    }


}
