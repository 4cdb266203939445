/*
 * Turns a Content into the entity stored for a download, keeping only the fields the entity holds.
 */
package app.mapper3;

import com.dornenix.domain_musicplayer.entitity.content.Content;

import app.downloads.db.DownloadedContentEntity;

import kotlin.jvm.internal.Intrinsics;

public final class ContentModelMapper {
    public DownloadedContentEntity toModel(Content entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        // The contentId becomes the entity id that ContentListMapper reads back through getId. A
        // round trip through both mappers leaves the album, category and subcategory titles null.
        return new DownloadedContentEntity(entity.getContentId(), entity.getTitle(), entity.getType(), entity.getImagePathSquare(), entity.getImagePathHorizontal(), entity.getTotalAudioContent(), entity.getTotalFollowers(), entity.getArtistsName(), entity.getCategoryId(), entity.getArtistId(), entity.getVideoId(), entity.isFree(), entity.getLocalUri(), entity.getRecordLabel());
    }
}
