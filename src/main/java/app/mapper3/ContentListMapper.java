/*
 * Turns stored download entities back into Content objects for the player and UI. It makes one
 * Content per entity, in the same order, and an empty list gives an empty list.
 */
package app.mapper3;

import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.downloads.db.DownloadedContentEntity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContentListMapper {
    public List<Content> toContents(List<DownloadedContentEntity> domainModel) {
        Intrinsics.checkNotNullParameter(domainModel, "domainModel");
        // The list is pre-sized to the input size, falling back to 10 only when the input is not a
        // Collection.
        ArrayList<Content> contents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(domainModel, 10));
        Iterator<DownloadedContentEntity> iterator = domainModel.iterator();
        while (iterator.hasNext()) {
            // Fields the entity does not hold, such as the two flags and the nested Content list,
            // are passed as false or null.
            DownloadedContentEntity domainModelItem = iterator.next();
            // 7278080 marks the arguments passed as false/null here as left at their defaults
            contents.add(new Content(domainModelItem.getId(), domainModelItem.getTitle(), domainModelItem.getType(), domainModelItem.getImagePathSquare(), domainModelItem.getImagePathHorizontal(), domainModelItem.getTotalAudioContent(), domainModelItem.getTotalFollowers(), domainModelItem.getArtistsName(), domainModelItem.getCategoryId(), false, false, (String) null, domainModelItem.getArtistId(), domainModelItem.getVideoId(), domainModelItem.isFree(), domainModelItem.getRecordLabel(), (List<Content>) null, (String) null, (String) null, (String) null, domainModelItem.getLocalUri(), false, (String) null, 7278080, (DefaultConstructorMarker) null));
        }
        return contents;
    }
}
