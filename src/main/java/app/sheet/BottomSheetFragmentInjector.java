package app.sheet;

import com.dornenix.presentation_contentoptions.bottomsheets.ContentOptionsBottomSheetFragment;

/**
 * Implemented by the fragment component, which BaseBottomSheetFragment casts to on attach to fill the
 * content options sheet's injected fields.
 */
public interface BottomSheetFragmentInjector {
    void injectContentOptionsBottomSheetFragment(ContentOptionsBottomSheetFragment fragment);
}
