/*
 * A response model with no fields beyond the inherited message, code and success.
 */
package tv.garnezo.music.models.feedback;

import tv.garnezo.music.models.CommonResponse;

public final class PostFeedbackResponse extends CommonResponse {
}
