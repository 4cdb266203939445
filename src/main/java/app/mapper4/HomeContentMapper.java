/*
 * Converts between stored HomeEntity rows with their ContentEntity items and the domain Category
 * and Content types, in both directions. Each public method checks that its arguments are
 * non-null, then maps every element in order and keeps the output order the same as the input.
 * Content mapping recurses into each item's moreContent list, so nested items of any depth are
 * converted the same way as top-level ones. The class holds no state, so one instance can serve
 * any number of calls.
 */
package app.mapper4;

import com.dornenix.domain_musicplayer.entitity.content.Category;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.ArrayList;
import java.util.List;

import content.data.ContentEntity;
import content.data.HomeEntity;

import kotlin.collections.CollectionsKt;

public final class HomeContentMapper {

    /**
     * Entry point toward the domain. It throws if domainModel is null, and an empty list gives an
     * empty result.
     */
    public List<Category> toCategories(List<HomeEntity> domainModel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(domainModel, "domainModel");
        return mapDomainCategories(domainModel);
    }

    /**
     * Entry point toward storage. Both arguments must be non-null, and additionalInfo becomes the
     * remoteKey of every HomeEntity produced.
     */
    public List<HomeEntity> toEntities(List<Category> entity, String additionalInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entity, "entity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(additionalInfo, "additionalInfo");
        return mapEntityCategories(entity, additionalInfo);
    }

    private List<Category> mapDomainCategories(List<HomeEntity> homeEntity) {

        // collectionSizeOrDefault presizes the list to the input's size when the input is a
        // Collection, or to 10 otherwise. This affects only capacity, not the result.
        ArrayList<Category> list = new ArrayList(CollectionsKt.collectionSizeOrDefault(homeEntity, 10));
        for (HomeEntity item : homeEntity) {
            // A null title becomes an empty string, and a null content list is replaced by
            // CollectionsKt.emptyList().
            list.add(new Category(
                    item.getId(),
                    item.getTitle() == null ? "" : item.getTitle(),
                    mapDomainContents(item.getContentList()) == null ? CollectionsKt.emptyList() : mapDomainContents(item.getContentList()), // Map content
                    item.getImagePath()
            ));
        }
        return list;
    }

    private List<Content> mapDomainContents(List<ContentEntity> contentList) {
        // A null list returns null here. The category-level caller swaps in an empty list, but a
        // null moreContent reaches the nested Content as null.
        if (contentList == null) return null;
        ArrayList<Content> list = new ArrayList(CollectionsKt.collectionSizeOrDefault(contentList, 10));
        for (ContentEntity content : contentList) {
            list.add(new Content(
                    content.getId() != null ? content.getId() : 0L,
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
                    content.getFree(),
                    content.getRecordLabel(),
                    mapDomainContents(content.getMoreContent()), // Map nested content if any
                    content.getAlbumName(),
                    null,
                    null,
                    null,
                    false,
                    null,
                    8130048, // bitmask of parameters left at their defaults
                    null
            ));
        }
        return list;
    }

    private List<HomeEntity> mapEntityCategories(List<Category> categories, String remoteKey) {
        ArrayList<HomeEntity> list2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(categories, 10));

        for (Category category : categories) {
            // The leading null and the trailing 1 and null are the same for every row. Only the
            // id, title, contents, image path and the shared remote key vary.
            list2.add(new HomeEntity(null, category.getId(),
                    category.getTitle(),
                    mapEntityContents(category.getContentList()),
                    category.getImagePath(),
                    remoteKey,
                    1,
                    null));
        }
        return list2;
    }

    private List<ContentEntity> mapEntityContents(List<Content> contentList) {
        // Unlike the domain direction, a null list maps to CollectionsKt.emptyList() rather than null, at every
        // nesting level.
        if (contentList == null) return CollectionsKt.emptyList();
        ArrayList<ContentEntity> list = new ArrayList(CollectionsKt.collectionSizeOrDefault(contentList, 10));

        for (Content content : contentList) {
            list.add(new ContentEntity(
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
                    mapEntityContents(content.getMoreContent()), // Map nested content if any
                    content.getAlbumName(),
                    null,
                    null,
                    98304, // bitmask of parameters left at their defaults
                    null
            ));
        }
        return list;
    }
}
