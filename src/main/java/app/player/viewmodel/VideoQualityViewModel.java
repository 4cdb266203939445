/*
 * Turns a stored quality string into a stream link. Two injected preference objects hold the
 * state: one reads the stored string and the other writes it. getStreamLink reads that string on
 * each call, so a setSelectedQuality call changes which link the next lookup picks.
 */
package app.player.viewmodel;

import androidx.lifecycle.ViewModel;

import app.player.model.VideoQualities;
import app.preference.StreamQualityWriter;
import app.preference.StringRepoPreference;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Reads and saves the video quality the user picked in the quality sheet.
 */
public final class VideoQualityViewModel extends ViewModel {
    private final StringRepoPreference videoStreamQualityUseCase;
    private final StreamQualityWriter saveStreamQualityUseCase;

    public VideoQualityViewModel(StringRepoPreference stringRepoPreference, StreamQualityWriter streamQualityWriter) {
        // Construction fails with a NullPointerException when either dependency is null.
        Intrinsics.checkNotNullParameter(stringRepoPreference, "getVideoStreamQualityUseCase");
        Intrinsics.checkNotNullParameter(streamQualityWriter, "saveVideoStreamQualityUseCase");
        this.videoStreamQualityUseCase = stringRepoPreference;
        this.saveStreamQualityUseCase = streamQualityWriter;
    }

    /**
     * This is read fresh from the preference on every call and is not cached.
     */
    public final String getSelectedQuality() {
        return this.videoStreamQualityUseCase.getStoredString();
    }

    public final void setSelectedQuality(String quality) {
        this.saveStreamQualityUseCase.setStreamQuality(quality);
    }

    /** The link of the selected quality, or the automatic one when the stream has no link at it. */
    public final String getStreamLink(VideoQualities videoQualities) {
        String link;
        // The stored string must be non-null, because a switch on a null String throws
        // NullPointerException before any case is tried.
        switch (getSelectedQuality()) {
            case "quality_144": link = videoQualities.getQ144p(); break;
            case "quality_240": link = videoQualities.getQ240p(); break;
            case "quality_360": link = videoQualities.getQ360p(); break;
            case "quality_480": link = videoQualities.getQ480p(); break;
            case "quality_720": link = videoQualities.getQ720p(); break;
            // Any string that matches no case exactly, including one that differs only in letter
            // case, leaves link null and so falls back to the automatic link.
            default: link = null; break;
        }
        // For example, if quality_720 is stored and getQ720p() returns " ", the blank check
        // selects getAutoQualityLink().
        return link == null || StringsKt.isBlank(link) ? videoQualities.getAutoQualityLink() : link;
    }
}
