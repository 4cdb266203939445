package search;

import com.dornenix.presentation_search.bottomsheets.VoiceRecognitionBottomSheet;

/**
 * Entry point the voice recognition sheet's Hilt base casts its component to.
 */
public interface VoiceRecognitionBottomSheetInjector {
    void injectVoiceRecognitionBottomSheet(VoiceRecognitionBottomSheet sheet);
}
