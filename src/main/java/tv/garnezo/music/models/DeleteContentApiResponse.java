/*
 * A response model that adds a nullable list of Long values to the inherited message, code and
 * success fields.
 */
package tv.garnezo.music.models;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class DeleteContentApiResponse extends CommonResponse {

    @Nullable
    private ArrayList<Long> respData;

    public DeleteContentApiResponse() {
    }

    @Nullable
    public final ArrayList<Long> getRespData() {
        return this.respData;
    }
}
