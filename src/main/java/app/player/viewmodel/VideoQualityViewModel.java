package app.player.viewmodel;

import androidx.lifecycle.ViewModel;

import app.preference.StreamQualityWriter;
import app.preference.StringRepoPreference;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads and saves the video quality the user picked in the quality sheet.
 */
public final class VideoQualityViewModel extends ViewModel {
    private final StringRepoPreference videoStreamQualityUseCase;
    private final StreamQualityWriter saveStreamQualityUseCase;

    public VideoQualityViewModel(StringRepoPreference stringRepoPreference, StreamQualityWriter streamQualityWriter) {
        Intrinsics.checkNotNullParameter(stringRepoPreference, "getVideoStreamQualityUseCase");
        Intrinsics.checkNotNullParameter(streamQualityWriter, "saveVideoStreamQualityUseCase");
        this.videoStreamQualityUseCase = stringRepoPreference;
        this.saveStreamQualityUseCase = streamQualityWriter;
    }

    public final String getSelectedQuality() {
        return this.videoStreamQualityUseCase.getStoredString();
    }

    public final void setSelectedQuality(String quality) {
        this.saveStreamQualityUseCase.setStreamQuality(quality);
    }
}
