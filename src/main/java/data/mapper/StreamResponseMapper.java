/*
 * Converts a network stream response into a player Stream that holds the content id, the audio and
 * video link sets, and a Content built from the same response data. map reads the optional
 * response data field by field and hands it to toStandardLinks and toAudioLinks for the links.
 * Every lookup tolerates null response data, null link groups and null fields, so a missing part
 * yields null or 0 instead of an exception.
 */
package data.mapper;

import com.dornenix.data_player_remote.networking.model.Http;
import com.dornenix.data_player_remote.networking.model.Links;
import com.dornenix.data_player_remote.networking.model.RespData;
import com.dornenix.data_player_remote.networking.model.StreamResponse;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.player.model.AudioQualities;
import app.player.model.Stream;
import app.player.model.VideoQualities;

public final class StreamResponseMapper {
    /**
     * Collects the main audio link and the 64, 128 and 320 quality links. Any link whose chain of
     * holders has a null step comes out null.
     */
    private final AudioQualities toAudioLinks(RespData data) {
        Links links64;
        Links links128;
        Links links320;
        String audioStreamLink;
        String link320 = null;
        // The main link falls back to the station URL when no audio stream link is given; with
        // null data both are null.
        if (data == null || (audioStreamLink = data.getAudioStreamLink()) == null) {
            audioStreamLink = data != null ? data.getStationUrl() : null;
        }
        // Each quality re-checks the whole chain, so a missing links holder makes all three
        // qualities null together.
        String link64 = (data == null || data.getAudioStreamLinks() == null || (links64 = data.getAudioStreamLinks().getLinks()) == null) ? null : links64.get64();
        String link128 = (data == null || data.getAudioStreamLinks() == null || (links128 = data.getAudioStreamLinks().getLinks()) == null) ? null : links128.get128();
        if (!(data == null || data.getAudioStreamLinks() == null || (links320 = data.getAudioStreamLinks().getLinks()) == null)) {
            link320 = links320.get320();
        }
        return new AudioQualities(audioStreamLink, link64, link128, link320);
    }

    /**
     * Collects the adaptive link and the 144p to 720p links. Each is null when the response data,
     * the standard link group or its http holder is missing.
     */
    private final VideoQualities toStandardLinks(RespData data) {
        Http http144;
        Http http240;
        Http http360;
        Http http480;
        Http http720;
        String p720 = null;
        // The adaptive link has no fallback, unlike the main audio link.
        String adaptiveStreamLink = data != null ? data.getAdaptiveStreamLink() : null;
        String p144 = (data == null || data.getStandardStreamLinks() == null || (http144 = data.getStandardStreamLinks().getHttp()) == null) ? null : http144.getP144();
        String p240 = (data == null || data.getStandardStreamLinks() == null || (http240 = data.getStandardStreamLinks().getHttp()) == null) ? null : http240.getP240();
        String p360 = (data == null || data.getStandardStreamLinks() == null || (http360 = data.getStandardStreamLinks().getHttp()) == null) ? null : http360.getP360();
        String p480 = (data == null || data.getStandardStreamLinks() == null || (http480 = data.getStandardStreamLinks().getHttp()) == null) ? null : http480.getP480();
        if (!(data == null || data.getStandardStreamLinks() == null || (http720 = data.getStandardStreamLinks().getHttp()) == null)) {
            p720 = http720.getP720();
        }
        return new VideoQualities(adaptiveStreamLink, p144, p240, p360, p480, p720);
    }

    /**
     * Null response data still maps: both ids and the video id become 0, and every link and most
     * Content fields are null.
     */
    public Stream map(StreamResponse domainModel) {
        RespData respData;
        RespData fallbackRespData;
        Intrinsics.checkNotNullParameter(domainModel, "domainModel");
        Long parsedArtistId = null;
        // The id prefers the content id, then the plain id, then 0. For example, a null content id
        // and an id of 42 give 42.
        long contentId = ((respData = domainModel.getRespData()) == null || respData.getContentId() == null) ? ((fallbackRespData = domainModel.getRespData()) == null || fallbackRespData.getId() == null) ? 0L : fallbackRespData.getId() : respData.getContentId();
        VideoQualities videoQualities = toStandardLinks(domainModel.getRespData());
        AudioQualities audioLinks = toAudioLinks(domainModel.getRespData());
        // Uses the same fallback chain as contentId, so the Stream and its Content carry equal
        // ids.
        long streamContentId = (domainModel.getRespData() == null || domainModel.getRespData().getContentId() == null) ? (domainModel.getRespData() == null || domainModel.getRespData().getId() == null) ? 0L : domainModel.getRespData().getId() : domainModel.getRespData().getContentId();
        // The title falls back to the station name when no content title is given.
        String contentTitle = (domainModel.getRespData() == null || domainModel.getRespData().getContentTitle() == null) ? domainModel.getRespData() != null ? domainModel.getRespData().getStationName() : null : domainModel.getRespData().getContentTitle();
        String contentType = domainModel.getRespData() != null ? domainModel.getRespData().getContentType() : null;
        // The mobile square thumbnail is preferred, then the plain square one. The horizontal
        // image below follows the same order.
        String square = (domainModel.getRespData() == null || domainModel.getRespData().getThumbnailList() == null || domainModel.getRespData().getThumbnailList().getMobileSquare() == null) ? (domainModel.getRespData() == null || domainModel.getRespData().getThumbnailList() == null) ? null : domainModel.getRespData().getThumbnailList().getSquare() : domainModel.getRespData().getThumbnailList().getMobileSquare();
        String horizontal = (domainModel.getRespData() == null || domainModel.getRespData().getThumbnailList() == null || domainModel.getRespData().getThumbnailList().getMobileHorizontal() == null) ? (domainModel.getRespData() == null || domainModel.getRespData().getThumbnailList() == null) ? null : domainModel.getRespData().getThumbnailList().getHorizontal() : domainModel.getRespData().getThumbnailList().getMobileHorizontal();
        String artistTitle = domainModel.getRespData() != null ? domainModel.getRespData().getArtistTitle() : null;
        Long categoryId = domainModel.getRespData() != null ? domainModel.getRespData().getCategoryId() : null;
        String artistId = domainModel.getRespData() != null ? domainModel.getRespData().getArtistId() : null;
        // Only the first of the comma-separated artist ids is kept
        String firstArtistId = artistId != null ? CollectionsKt.firstOrNull(StringsKt.split(artistId, new char[]{','}, false, 0)) : null;
        // The artist id stays null if the first part is not a number, e.g. " 12"
        // with a space, or an empty string from a leading comma.
        if (firstArtistId != null) {
            // For "12,34" the split gives "12" and "34", so the artist id is 12.
            parsedArtistId = StringsKt.toLongOrNull(firstArtistId);
        }
        // The counts of audio items and followers are left null. The video id falls back to 0, and
        // isFree stays null when there is no response data.
        Content content = new Content(contentId, contentTitle, contentType, square, horizontal, (Integer) null, (Long) null, artistTitle, categoryId, false, false, (String) null, parsedArtistId, (domainModel.getRespData() == null || domainModel.getRespData().getVideoId() == null) ? 0L : domainModel.getRespData().getVideoId(), domainModel.getRespData() != null ? domainModel.getRespData().isFree() : null, domainModel.getRespData() != null ? domainModel.getRespData().getLabelTitle() : null, (java.util.List<Content>) null, domainModel.getRespData() != null ? domainModel.getRespData().getAlbumTitle() : null, domainModel.getRespData() != null ? domainModel.getRespData().getCategoryTitle() : null, domainModel.getRespData() != null ? domainModel.getRespData().getSubcategoryTitle() : null, (String) null, false, (String) null, 7409152, (DefaultConstructorMarker) null);
        return new Stream(streamContentId, audioLinks, videoQualities, content);
    }
}
