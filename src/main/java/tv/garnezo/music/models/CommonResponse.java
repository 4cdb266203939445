/*
 * Base for API response models, holding a message, a response code and a success flag; it exposes
 * only getters.
 */
package tv.garnezo.music.models;

import org.jetbrains.annotations.Nullable;

public class CommonResponse {
    @Nullable
    private String msg;
    @Nullable
    private String respCode;
    /**
     * Defaults to false when nothing assigns it.
     */
    private boolean isSuccess;

    @Nullable
    public final String getMsg() {
        return this.msg;
    }

    @Nullable
    public final String getRespCode() {
        return this.respCode;
    }

    public final boolean isSuccess() {
        return this.isSuccess;
    }
}
