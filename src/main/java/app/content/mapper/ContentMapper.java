/*
 * Converts between NowPlayingContent and Content lists one element at a time, keeping input order,
 * by passing matching getters into each target constructor. Fields with no counterpart receive
 * fixed values, so a round trip through both methods does not restore them.
 */
package app.content.mapper;

import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.ArrayList;
import java.util.List;

import app.nowplaying2.NowPlayingContent;
import kotlin.collections.CollectionsKt;

/**
 * Mapper for Content entity <-> domain model conversions.
 */
public final class ContentMapper {
    public List<Content> toContentList(List<NowPlayingContent> domainModel) {
        // collectionSizeOrDefault returns the list's own size here, because a List is a
        // Collection, so the array is sized exactly; an empty input gives an empty result.
        List<Content> listOfContent = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(domainModel, 10));
        for (NowPlayingContent content : domainModel) {
            // Argument positions with no NowPlayingContent source receive false or null, and the
            // integer 69120 is passed as a constant rather than read from the input.
            listOfContent.add(new Content(
                    content.getId(),
                    content.getTitle(),
                    content.getType(),
                    content.getImagePathSquare(),
                    content.getImagePathHorizontal(),
                    content.getTotalAudioContent(),
                    content.getTotalFollowers(),
                    content.getArtistsName(),
                    content.getCategoryId(),
                    false,
                    false,
                    null,
                    content.getArtistId(),
                    content.getVideoId(),
                    content.getIsFree(),
                    content.getRecordLabel(),
                    null,
                    content.getAlbumName(),
                    content.getCategoryTitle(),
                    content.getSubCategoryTitle(),
                    content.getLocalUri(),
                    content.isPlaying(),
                    content.getHref(),
                    69120,
                    null
            ));
        }
        return listOfContent;
    }

    /**
     * Works in reverse of toContentList and presizes the list the same way; Content's false- and
     * null-filled fields are not read, so they are not carried back.
     */
    public List<NowPlayingContent> toDomainList(List<Content> entity) {
        List<NowPlayingContent> listOfDomainModel = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entity, 10));
        for (Content content : entity) {
            // The first argument is always null and the trailing integer is always 1, so neither
            // reflects the source Content.
            listOfDomainModel.add(new NowPlayingContent(
                    null,
                    content.getContentId(),
                    content.getTitle(),
                    content.getType(),
                    content.getImagePathSquare(),
                    content.getImagePathHorizontal(),
                    content.getTotalAudioContent(),
                    content.getTotalFollowers(),
                    content.getArtistsName(),
                    content.getCategoryId(),
                    content.getArtistId(),
                    content.getVideoId(),
                    content.isFree(),
                    content.getRecordLabel(),
                    content.getLocalUri(),
                    content.isPlaying(),
                    content.getAlbumName(),
                    content.getCategoryTitle(),
                    content.getSubCategoryTitle(),
                    content.getHref(),
                    1,
                    null
            ));
        }
        return listOfDomainModel;
    }
}
