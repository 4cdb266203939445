/*
 * Works out the playable URL for a content item. A radio item takes its auto-quality link as it
 * is. Any other item picks a link by the quality key in preferences, falls back through lower
 * qualities, and then passes through StreamTokenizer.addIpAuthToken with a configuration value.
 * The quality key is read again on every call, so a new preference applies to the next call with
 * no other step.
 */
package app.player.viewmodel;

import androidx.lifecycle.ViewModel;

import com.dornenix.domain_musicplayer.entitity.content.Content;

import app.player.model.AudioQualities;

import app.preference.ConfigurationValuePreference;
import app.preference.DeviceIdentityPreference;
import app.preference.QualityWriter;

import kotlin.text.StringsKt;

import streaming.StreamTokenizer;

import kotlin.jvm.internal.Intrinsics;

public final class AudioStreamQualityViewModel extends ViewModel {
    /**
     * Its getDeviceIdentity result is the quality key that resolveStreamUrl switches on.
     */
    private final DeviceIdentityPreference audioStreamQualityUseCase;
    /**
     * Stored by the constructor. resolveStreamUrl does not use it.
     */
    private final QualityWriter saveStreamQualityUseCase;
    /**
     * Supplies the configuration value that goes to addIpAuthToken with the chosen link.
     */
    private final ConfigurationValuePreference ipUseCase;

    public AudioStreamQualityViewModel(DeviceIdentityPreference deviceIdentityPreference, QualityWriter qualityWriter, ConfigurationValuePreference configurationValuePreference) {
        Intrinsics.checkNotNullParameter(deviceIdentityPreference, "getAudioStreamQualityUseCase");
        Intrinsics.checkNotNullParameter(qualityWriter, "saveAudioStreamQualityUseCase");
        Intrinsics.checkNotNullParameter(configurationValuePreference, "getIpUseCase");
        this.audioStreamQualityUseCase = deviceIdentityPreference;
        this.saveStreamQualityUseCase = qualityWriter;
        this.ipUseCase = configurationValuePreference;
    }

    /**
     * Must not return null, because a switch on a null String throws NullPointerException.
     */
    private final String getQuality() {
        return this.audioStreamQualityUseCase.getDeviceIdentity();
    }

    /**
     * Returns the link for content at the stored quality. The result can be an empty string, but
     * never null.
     */
    public final String resolveStreamUrl(Content content, AudioQualities audioQualities) {
        String autoQualityLink;
        Intrinsics.checkNotNullParameter(content, "currentSong");
        Intrinsics.checkNotNullParameter(audioQualities, "stream");
        // Matches "RADIO" without regard to case, so "radio" also takes this path. Radio links
        // skip both the quality choice and the token step.
        if (StringsKt.equals(content.getType(), "RADIO", true)) {
            autoQualityLink = audioQualities.getAutoQualityLink();
            if (autoQualityLink == null) {
                // A radio item with no auto link returns "" at once, with no token.
                return "";
            }
        } else {
            StreamTokenizer streamTokenizer = StreamTokenizer.INSTANCE;
            String quality = getQuality();
            // Each quality falls back to the lower ones, then to the auto link; unknown qualities give an empty link.
            switch (quality) {
                case "quality_320":
                    String q320p = audioQualities.getQ320p();
                    // A link that is null, empty or only whitespace counts as missing. With
                    // quality_320, q320p "  ", q128 null and q64 "u" the result is "u" before the
                    // token step.
                    if (q320p == null || StringsKt.isBlank(q320p)) {
                        String q128 = audioQualities.getQ128();
                        if (q128 == null || StringsKt.isBlank(q128)) {
                            String q64 = audioQualities.getQ64();
                            if (q64 == null || StringsKt.isBlank(q64)) {
                                autoQualityLink = audioQualities.getAutoQualityLink();
                                if (autoQualityLink == null) {
                                    autoQualityLink = "";
                                }
                            } else {
                                autoQualityLink = audioQualities.getQ64();
                                // The getter is read a second time. The check passes as long as it
                                // returns the same non-blank value that was just tested.
                                Intrinsics.checkNotNull(autoQualityLink);
                            }
                        } else {
                            autoQualityLink = audioQualities.getQ128();
                            Intrinsics.checkNotNull(autoQualityLink);
                        }
                    } else {
                        autoQualityLink = audioQualities.getQ320p();
                        Intrinsics.checkNotNull(autoQualityLink);
                    }
                    break;
                case "quality_128":
                    String q1282 = audioQualities.getQ128();
                    if (q1282 == null || StringsKt.isBlank(q1282)) {
                        String q642 = audioQualities.getQ64();
                        if (q642 == null || StringsKt.isBlank(q642)) {
                            autoQualityLink = audioQualities.getAutoQualityLink();
                            if (autoQualityLink == null) {
                                autoQualityLink = "";
                            }
                        } else {
                            autoQualityLink = audioQualities.getQ64();
                            Intrinsics.checkNotNull(autoQualityLink);
                        }
                    } else {
                        autoQualityLink = audioQualities.getQ128();
                        Intrinsics.checkNotNull(autoQualityLink);
                    }
                    break;
                case "quality_64":
                    String q643 = audioQualities.getQ64();
                    if (q643 == null || StringsKt.isBlank(q643)) {
                        autoQualityLink = audioQualities.getAutoQualityLink();
                        if (autoQualityLink == null) {
                            autoQualityLink = "";
                        }
                    } else {
                        autoQualityLink = audioQualities.getQ64();
                        Intrinsics.checkNotNull(autoQualityLink);
                    }
                    break;
                // The auto key uses only the auto link, and a missing auto link becomes "".
                case "auto":
                    autoQualityLink = audioQualities.getAutoQualityLink();
                    if (autoQualityLink == null) {
                        autoQualityLink = "";
                    }
                    break;
                default:
                    // An unknown key gives "", which still goes through the token step below.
                    autoQualityLink = "";
                    break;
            }
            // The token step runs on every non-radio result, an empty link included, and its
            // output is what the method returns.
            autoQualityLink = streamTokenizer.addIpAuthToken(autoQualityLink, this.ipUseCase.getConfigurationValue());
        }
        return autoQualityLink;
    }
}
