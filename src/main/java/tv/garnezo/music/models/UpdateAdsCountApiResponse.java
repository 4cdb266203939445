/*
 * A response model carrying only the inherited message, code and success fields.
 */
package tv.garnezo.music.models;

public final class UpdateAdsCountApiResponse extends CommonResponse {
}
