/*
 * A response model whose payload is a nullable list of FeedbackOptions, alongside the inherited
 * message, code and success fields; the list can be read and replaced.
 */
package tv.garnezo.music.models.feedback;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import tv.garnezo.music.models.CommonResponse;
import tv.garnezo.music.models.FeedbackOptions;

public final class GetFeedbackOptionsResponse extends CommonResponse {
    @Nullable
    private ArrayList<FeedbackOptions> respData;

    @Nullable
    public final ArrayList<FeedbackOptions> getRespData() {
        return this.respData;
    }

    /**
     * Stores the reference as given and accepts null.
     */
    public final void setRespData(@Nullable ArrayList<FeedbackOptions> respData) {
        this.respData = respData;
    }
}
