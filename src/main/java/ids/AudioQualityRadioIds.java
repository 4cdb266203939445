package ids;

import res.Ids;

/**
 * Ids of the audio quality screen's radio buttons, handed on from R in the order the screen
 * restores them (auto, 320, 64, 128).
 */
public final class AudioQualityRadioIds {
    public static final int AUTO = Ids.firstOptionButton;
    public static final int QUALITY_320 = Ids.secondOptionButton;
    public static final int QUALITY_64 = Ids.thirdOptionButton;
    public static final int QUALITY_128 = Ids.fourthOptionButton;

    private AudioQualityRadioIds() {
    }
}
