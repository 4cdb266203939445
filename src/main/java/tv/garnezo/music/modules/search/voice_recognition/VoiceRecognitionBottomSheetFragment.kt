/*
 * Shows a bottom sheet that listens for one spoken phrase with Android's SpeechRecognizer and
 * passes the transcription to the parent search fragment. onViewCreated stores the host activity
 * and wires the buttons, onStart sizes the sheet, onResume expands it and starts a freshly built
 * recognizer, and onStop destroys that recognizer. A result is shown as the searching state, then
 * after two seconds it is handed to SearchTabFragment.userSearchKeyword and the sheet closes. An
 * error switches the layout to a try-again state, whose button restarts the same recognizer;
 * pausing dismisses the sheet.
 */
package tv.garnezo.music.modules.search.voice_recognition

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import tv.garnezo.music.R
import tv.garnezo.music.databinding.VoiceRecognitionSheetLayoutBinding
import tv.garnezo.music.modules.searchtab.fragment.SearchTabFragment
import tv.garnezo.music.utils.Utils

class VoiceRecognitionBottomSheetFragment : BottomSheetDialogFragment(), RecognitionListener {

    /**
     * Passed as EXTRA_MAX_RESULTS when the intent is built; onResults reads only the first entry.
     */
    private val VOICE_SEARCH_CODE = 1001

    companion object {
        @JvmField
        val TAG: String = VoiceRecognitionBottomSheetFragment::class.java.getSimpleName()

        @JvmStatic
        fun getInstance(): VoiceRecognitionBottomSheetFragment {
            return VoiceRecognitionBottomSheetFragment()
        }
    }

    /**
     * Set in onCreateView; every use goes through !!, so view-touching callbacks need the view to
     * exist.
     */
    private var binding: VoiceRecognitionSheetLayoutBinding? = null
    private lateinit var dialogInterface: DialogInterface
    /**
     * Assigned in onCreateDialog and cast to BottomSheetDialog when the sheet is expanded.
     */
    private lateinit var mDialog: Dialog
    /**
     * Both are created in settingUpRecognition on each onResume and reused by the try-again
     * button.
     */
    private lateinit var speech: SpeechRecognizer
    private lateinit var recognizerIntent: Intent
    /**
     * The host activity, set in onViewCreated; onPause and onResume do nothing while it is null.
     */
    private var mContext: Context? = null

    /**
     * The try-again handler restores the views that onError changed to their listening state
     * before restarting recognition.
     */
    private fun applyListener() {
        binding!!.ivClose.setOnClickListener { dismiss() }
        binding!!.llTryAgain.setOnClickListener {
            binding!!.tvRecognitionStatus.setText(mContext!!.resources.getString(R.string.listening))
            binding!!.tvRecognitionResult.visibility = View.VISIBLE
            binding!!.tvRecognitionResult.setText(mContext!!.resources.getString(R.string.say_something))
            binding!!.llTryAgain.visibility = View.GONE
            binding!!.frameAnimation.visibility = View.VISIBLE
            binding!!.tvErrorMessage.visibility = View.GONE

            speech.startListening(recognizerIntent)
        }
    }

    /**
     * With no parent fragment, a toast is shown and the sheet stays open; otherwise the keyword
     * goes to the parent and the sheet closes.
     */
    private fun applySearch(searchFragment: SearchTabFragment?, finalText: String): Runnable? {
        if (searchFragment != null) {
            searchFragment.userSearchKeyword(finalText)
            dismiss()
        } else {
            Toast.makeText(mContext, "Something went wrong!", Toast.LENGTH_SHORT)
                .show()
        }
        return null
    }


    /**
     * Maps SpeechRecognizer error constants to text; any code not listed falls to the generic
     * retry message.
     */
    private fun getErrorText(errorCode: Int): String {
        val message: String
        when (errorCode) {
            SpeechRecognizer.ERROR_AUDIO             -> message = "Audio recording error"
            SpeechRecognizer.ERROR_CLIENT            -> message = "Client side error"
            SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> message = "Insufficient permissions"
            SpeechRecognizer.ERROR_NETWORK           -> message = "Network error"
            SpeechRecognizer.ERROR_NETWORK_TIMEOUT   -> message = "Network timeout"
            SpeechRecognizer.ERROR_NO_MATCH          -> message = "No match"
            SpeechRecognizer.ERROR_RECOGNIZER_BUSY   -> message = "RecognitionService busy"
            SpeechRecognizer.ERROR_SERVER            -> message = "error from server"
            SpeechRecognizer.ERROR_SPEECH_TIMEOUT    -> message = "No speech input"
            else                                     -> message = "Didn't understand, please try again."
        }
        return message
    }

    /**
     * Returns 80% of the display height using integer math, e.g. 2000 px gives 2000 - 400 = 1600.
     * The context must be an AppCompatActivity or the cast throws.
     */
    private fun getScreenHeight(context: Context?): Int {
        val displayMetrics = DisplayMetrics()
        (context as AppCompatActivity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels - (20 * displayMetrics.heightPixels / 100)
    }

    private fun setBottomSheetDialogExpandState() {
        // design_bottom_sheet is the container BottomSheetDialog wraps the content in; its
        // behaviour controls the sheet state.
        var bottomSheet = (mDialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
        var mBehavior = BottomSheetBehavior.from(bottomSheet as View)
        // Expanding stops the tall sheet from opening at its shorter peek height.
        mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Non-positive heights leave the layout untouched; the result reports whether the height was
     * applied.
     */
    private fun setBottomSheetDialogHeight(height: Int): Boolean {
        var isBottomSheetDialogHeightSet = false
        if (height > 0) {
            binding!!.llRoot.layoutParams.height = height
            isBottomSheetDialogHeightSet = true
        }
        return isBottomSheetDialogHeightSet
    }

    /**
     * A new recognizer is built each time and paired with destroy in onStop, so resuming never
     * reuses a destroyed instance.
     */
    private fun settingUpRecognition() {
        speech = SpeechRecognizer.createSpeechRecognizer(mContext)
        speech.setRecognitionListener(this)
        recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        recognizerIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE,
            "en"
        )
        recognizerIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )

        recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, VOICE_SEARCH_CODE)
    }

    // A dialog is the default appearance of a modal bottom sheet
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Kept so the expand state can be applied once the dialog is showing.
        val dialog = super.onCreateDialog(savedInstanceState)
        mDialog = dialog
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.voice_recognition_sheet_layout, container, false)
        return binding?.root
    }

    override fun onBeginningOfSpeech() {
    }

    override fun onBufferReceived(buffer: ByteArray) {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onEndOfSpeech() {
    }

    /**
     * The error code is mapped but the layout shows the fixed repeat string; the animation is
     * hidden and try-again is offered.
     */
    override fun onError(errorCode: Int) {
        var errorMessage = getErrorText(errorCode)
        binding!!.tvRecognitionStatus.setText(mContext!!.resources.getString(R.string.sorry))
        binding!!.tvRecognitionResult.visibility = View.GONE
        binding!!.tvErrorMessage.visibility = View.VISIBLE
        binding!!.tvErrorMessage.text = mContext!!.resources.getString(R.string.repeat)
        binding!!.llTryAgain.visibility = View.VISIBLE
        binding!!.frameAnimation.visibility = View.GONE

    }

    override fun onEvent(p0: Int, params: Bundle) {
    }

    override fun onPartialResults(partialResults: Bundle) {
    }

    override fun onPause() {
        super.onPause()
        // isVisible limits this to a showing sheet, so leaving the screen closes it instead of
        // resuming into a stale listen.
        if (mContext != null && this.isAdded && this.isVisible) {
            dismiss()
        }
    }

    override fun onReadyForSpeech(params: Bundle) {
    }

    override fun onResults(results: Bundle) {
        // The recognizer's list is normally ordered best first, so index 0 is the preferred
        // transcription.
        val strlist = results
            .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        var finalText: String = ""
        // A missing or empty list leaves finalText empty, and that empty string is still searched.
        if (strlist != null && strlist.size > 0) {
            finalText = strlist[0]
        }
        binding!!.tvRecognitionStatus.setText(mContext!!.resources.getString(R.string.searching))
        binding!!.tvRecognitionResult.setText(finalText)


        // Null when the sheet has no parent fragment; a parent of another type makes this cast
        // throw.
        val searchFragment = parentFragment as SearchTabFragment?

        // Give the user a moment to see the recognized text before searching
        Handler().postDelayed({ applySearch(searchFragment, finalText) }, 2000)
    }

    /**
     * Runs after onStart, so the sheet is sized before it is expanded and listening starts.
     */
    override fun onResume() {
        super.onResume()
        if (mContext != null && this.isAdded) {
            setBottomSheetDialogExpandState()
            settingUpRecognition()
            // A failure to start is only logged, leaving the sheet in its listening state without
            // input.
            try {
                speech.startListening(recognizerIntent)
            } catch (e: Exception) {
                Utils.errorLogDebug(
                    TAG,
                    "onResume: Exception occurred while starting speech recognition, Error => " + e.message
                )
            }

        }
    }

    override fun onRmsChanged(p0: Float) {
    }

    override fun onStart() {
        super.onStart()
        // Passes the framework context, which getScreenHeight casts to the activity type.
        val screenHeight = getScreenHeight(context)
        setBottomSheetDialogHeight(screenHeight)
    }

    override fun onStop() {
        // The recognizer is released before super.onStop; a failure here is logged and does not
        // stop the fragment from stopping.
        if (speech != null) {
            try {
                speech.destroy()
            } catch (e: Exception) {
                Utils.errorLogDebug(
                    TAG,
                    "onStop: Exception occurred while destroying speechRecognizer, Error => " + e.message
                )
            }
        }

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The click handlers set below read mContext only when tapped, by which time it is set.
        mContext = activity
        applyListener()
    }
}
