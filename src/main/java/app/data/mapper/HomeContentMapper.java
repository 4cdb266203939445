/*
 * Converts the home-content API response into categories, each holding a flat list of Content
 * entries built from its playlists and their items. mapHomeContent hands the response items to
 * mapCategories, which builds one Category per item and asks mapContents for its contents.
 * mapContents picks one of three layouts from the category type. PLAYLIST wraps each playlist's
 * items inside one playlist entry, NONE adds the items directly, and any other type also adds them
 * directly but with a different id and title preference and its own counts. Missing ids become 0,
 * and a null response list ends as an empty list.
 */
package app.data.mapper;

import com.dornenix.data_home_remote.networking.model.homecontent.Data;
import com.dornenix.data_home_remote.networking.model.homecontent.DataX;
import com.dornenix.data_home_remote.networking.model.homecontent.HomeContentApiResponse;
import com.dornenix.data_home_remote.networking.model.homecontent.PlayLists;
import com.dornenix.data_home_remote.networking.model.homecontent.RespData;
import com.dornenix.data_home_remote.networking.model.homecontent.ThumbnailListX;
import com.dornenix.domain_musicplayer.entitity.content.Category;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class HomeContentMapper {
    /**
     * Returns null, not an empty list, when the response has no items, and mapHomeContent is the
     * one that turns that into an empty list. Categories keep the response order.
     */
    private final List<Category> mapCategories(List<RespData> respData) {
        List<Category> categories;
        if (respData != null) {
            // Presized to the item count, since one Category is added per response item.
            categories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(respData, 10));
            for (RespData data : respData) {
                Long id = data.getId();
                String title = data.getTitle();
                // A missing id becomes 0 and a missing title an empty string, so every Category
                // has non-null values for both, while the playlist image is passed through as is.
                Category category = new Category(
                        (id == null ? 0L : id),
                        (title == null ? "" : title),
                        mapContents(data),
                        data.getPlaylistImage()
                );
                categories.add(category);
            }
        } else {
            categories = null;
        }
        return categories;
    }

    /**
     * Builds the contents of one category, appending entries playlist by playlist in response
     * order. The result is never null, and a category without playlists gives an empty list.
     */
    private final List<Content> mapContents(RespData data) {
        List<Content> contents = new ArrayList<>();
        List<PlayLists> playLists = data.getPlayLists();
        if (playLists != null) {
            for (PlayLists playList : playLists) {
                // The branch depends on the category's type, not the playlist's, so every playlist
                // of one category takes the same branch. Matching ignores case, so "playlist" also
                // enters here, and one Content per playlist is added.
                if (StringsKt.equals(data.getType(), "PLAYLIST", true)) {
                    Long playlistId = playList.getId();
                    ThumbnailListX thumbnails = playList.getThumbnailList();
                    // Each thumbnail prefers the mobile variant and falls back to the general one,
                    // and with no thumbnail list both stay null.
                    String square = thumbnails != null ? thumbnails.getMobileSquare() : null;
                    if (square == null) {
                        square = thumbnails != null ? thumbnails.getSquare() : null;
                    }
                    String horizontal = thumbnails != null ? thumbnails.getMobileHorizontal() : null;
                    if (horizontal == null) {
                        horizontal = thumbnails != null ? thumbnails.getHorizontal() : null;
                    }
                    // A playlist without its own section id inherits the category id, e.g. section
                    // null in category 7 gives 7.
                    Long sectionId = playList.getSectionId();
                    if (sectionId == null) {
                        sectionId = data.getId();
                    }
                    List<Data> dataList = playList.getDataList();
                    // Stays null when the playlist has no data list, and the playlist entry is
                    // then still added, carrying a null nested list.
                    List<Content> items = null;
                    if (dataList != null) {
                        // Presized because each data entry yields exactly one Content.
                        items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dataList, 10));
                        for (Data item : dataList) {
                            // An entry whose data object is null is still kept: every field below
                            // reads as null, and the Content gets id 0 and video id 0.
                            DataX itemData = item.getData();
                            // The content id wins over the plain id here, and an item with neither
                            // gets id 0 below.
                            Long itemId = itemData != null ? itemData.getContentId() : null;
                            if (itemId == null) {
                                itemId = itemData != null ? itemData.getId() : null;
                            }
                            String itemTitle;
                            // Radio items are titled by station name. A null content type does not
                            // match "RADIO" in this case-insensitive compare, so the content title
                            // is used.
                            if (StringsKt.equals(itemData != null ? itemData.getContentType() : null, "RADIO", true)) {
                                itemTitle = itemData != null ? itemData.getStationName() : null;
                            } else {
                                itemTitle = itemData != null ? itemData.getContentTitle() : null;
                            }
                            // Items without their own content type take the category type, which
                            // in this branch is the PLAYLIST type string as the response spells
                            // it.
                            String contentType = itemData != null ? itemData.getContentType() : null;
                            if (contentType == null) {
                                contentType = data.getType();
                            }
                            // Item thumbnails follow the same mobile-first fallback as the
                            // playlist's, read from the item's own thumbnail list.
                            ThumbnailListX itemThumbnails = itemData != null ? itemData.getThumbnailList() : null;
                            String itemSquare = itemThumbnails != null ? itemThumbnails.getMobileSquare() : null;
                            if (itemSquare == null) {
                                itemSquare = itemThumbnails != null ? itemThumbnails.getSquare() : null;
                            }
                            String itemHorizontal = itemThumbnails != null ? itemThumbnails.getMobileHorizontal() : null;
                            if (itemHorizontal == null) {
                                itemHorizontal = itemThumbnails != null ? itemThumbnails.getHorizontal() : null;
                            }
                            // Same rule as the playlist's section id, evaluated again for every
                            // item.
                            Long itemSectionId = playList.getSectionId();
                            if (itemSectionId == null) {
                                itemSectionId = data.getId();
                            }
                            // only one of the comma separated artist ids is kept
                            Long artistId = null;
                            String artistIds = itemData != null ? itemData.getArtistId() : null;
                            if (artistIds != null) {
                                // Split "12,34" gives ["12","34"] and N keeps one element; a
                                // non-numeric or blank value leaves the artist id null.
                                String firstArtistId = (String) CollectionsKt.firstOrNull(
                                        StringsKt.split(artistIds, new char[]{','}, false, 0));
                                if (firstArtistId != null) {
                                    // toLongOrNull does not trim, so "12, 34" gives 12 but "
                                    // 12,34" gives null.
                                    artistId = StringsKt.toLongOrNull(firstArtistId);
                                }
                            }
                            // A missing video id is stored as 0, like a missing item id.
                            Long videoId = itemData != null ? itemData.getVideoId() : null;
                            // Each item carries its thumbnails, artist title, section id, parsed
                            // artist id, video id, free flag, label title and album title, while
                            // its count slots stay null.
                            items.add(new Content(
                                    (itemId == null ? 0L : itemId),
                                    itemTitle,
                                    contentType,
                                    itemSquare,
                                    itemHorizontal,
                                    null,
                                    null,
                                    itemData != null ? itemData.getArtistTitle() : null,
                                    itemSectionId,
                                    false,
                                    false,
                                    null,
                                    artistId,
                                    (videoId == null ? 0L : videoId),
                                    itemData != null ? itemData.isFree() : null,
                                    itemData != null ? itemData.getLabelTitle() : null,
                                    null,
                                    itemData != null ? itemData.getAlbumTitle() : null,
                                    null,
                                    null,
                                    null,
                                    false,
                                    null,
                                    8195584,
                                    null
                            ));
                        }
                    }
                    // The playlist entry holds the item list built above as its nested contents,
                    // along with the playlist's content and follower counts and the category type.
                    // It has no artist or video data, and its video id is 0.
                    Content playlist = new Content(
                            (playlistId == null ? 0L : playlistId),
                            playList.getTitle(),
                            data.getType(),
                            square,
                            horizontal,
                            playList.getTotalContent(),
                            playList.getTotalFollowers(),
                            null,
                            sectionId,
                            false,
                            false,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            items,
                            null,
                            null,
                            null,
                            null,
                            false,
                            null,
                            8322560,
                            null
                    );
                    contents.add(playlist);
                } else if (StringsKt.equals(data.getType(), "NONE", true)) {
                    List<Data> dataList = playList.getDataList();
                    List<Content> contentsList = null;
                    if (dataList != null) {
                        contentsList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dataList, 10));
                        for (Data item : dataList) {
                            DataX itemData = item.getData();
                            Long itemId = itemData != null ? itemData.getContentId() : null;
                            if (itemId == null) {
                                itemId = itemData != null ? itemData.getId() : null;
                            }
                            String itemTitle;
                            if (StringsKt.equals(itemData != null ? itemData.getContentType() : null, "RADIO", true)) {
                                itemTitle = itemData != null ? itemData.getStationName() : null;
                            } else {
                                itemTitle = itemData != null ? itemData.getContentTitle() : null;
                            }
                            String contentType = itemData != null ? itemData.getContentType() : null;
                            if (contentType == null) {
                                contentType = data.getType();
                            }
                            ThumbnailListX itemThumbnails = itemData != null ? itemData.getThumbnailList() : null;
                            String itemSquare = itemThumbnails != null ? itemThumbnails.getMobileSquare() : null;
                            if (itemSquare == null) {
                                itemSquare = itemThumbnails != null ? itemThumbnails.getSquare() : null;
                            }
                            String itemHorizontal = itemThumbnails != null ? itemThumbnails.getMobileHorizontal() : null;
                            if (itemHorizontal == null) {
                                itemHorizontal = itemThumbnails != null ? itemThumbnails.getHorizontal() : null;
                            }
                            Long itemSectionId = playList.getSectionId();
                            if (itemSectionId == null) {
                                itemSectionId = data.getId();
                            }
                            Long artistId = null;
                            String artistIds = itemData != null ? itemData.getArtistId() : null;
                            if (artistIds != null) {
                                String firstArtistId = (String) CollectionsKt.firstOrNull(
                                        StringsKt.split(artistIds, new char[]{','}, false, 0));
                                if (firstArtistId != null) {
                                    artistId = StringsKt.toLongOrNull(firstArtistId);
                                }
                            }
                            Long videoId = itemData != null ? itemData.getVideoId() : null;
                            contentsList.add(new Content(
                                    (itemId == null ? 0L : itemId),
                                    itemTitle,
                                    contentType,
                                    itemSquare,
                                    itemHorizontal,
                                    null,
                                    null,
                                    itemData != null ? itemData.getArtistTitle() : null,
                                    itemSectionId,
                                    false,
                                    false,
                                    null,
                                    artistId,
                                    (videoId == null ? 0L : videoId),
                                    itemData != null ? itemData.isFree() : null,
                                    itemData != null ? itemData.getLabelTitle() : null,
                                    null,
                                    itemData != null ? itemData.getAlbumTitle() : null,
                                    null,
                                    null,
                                    null,
                                    false,
                                    null,
                                    8195584,
                                    null
                            ));
                        }
                    }
                    // A playlist without a data list adds nothing here, unlike the PLAYLIST
                    // branch, which still adds the playlist entry.
                    if (contentsList == null) {
                        continue;
                    }
                    // Items keep their order and follow those of earlier playlists in the same
                    // category.
                    contents.addAll(contentsList);
                } else {
                    // Any other type, including a null type, also flattens items into the category
                    // list. This branch differs from the two above in its id order, title choice
                    // and counts.
                    List<Data> dataList = playList.getDataList();
                    List<Content> contentsList = null;
                    if (dataList != null) {
                        contentsList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dataList, 10));
                        for (Data item : dataList) {
                            DataX itemData = item.getData();
                            // The order is reversed from the other branches: the plain id wins
                            // over the content id, e.g. id 3 with content id 9 gives 3 here but 9
                            // under NONE.
                            Long itemId = itemData != null ? itemData.getId() : null;
                            if (itemId == null) {
                                itemId = itemData != null ? itemData.getContentId() : null;
                            }
                            String itemTitle;
                            if (StringsKt.equals(itemData != null ? itemData.getContentType() : null, "RADIO", true)) {
                                itemTitle = itemData != null ? itemData.getStationName() : null;
                            } else {
                                // Non-radio items prefer the plain title and fall back to the
                                // content title.
                                itemTitle = itemData != null ? itemData.getTitle() : null;
                                if (itemTitle == null) {
                                    itemTitle = itemData != null ? itemData.getContentTitle() : null;
                                }
                            }
                            // Content type, thumbnails and section id follow the same fallbacks as
                            // in the other branches.
                            String contentType = itemData != null ? itemData.getContentType() : null;
                            if (contentType == null) {
                                contentType = data.getType();
                            }
                            ThumbnailListX itemThumbnails = itemData != null ? itemData.getThumbnailList() : null;
                            String itemSquare = itemThumbnails != null ? itemThumbnails.getMobileSquare() : null;
                            if (itemSquare == null) {
                                itemSquare = itemThumbnails != null ? itemThumbnails.getSquare() : null;
                            }
                            String itemHorizontal = itemThumbnails != null ? itemThumbnails.getMobileHorizontal() : null;
                            if (itemHorizontal == null) {
                                itemHorizontal = itemThumbnails != null ? itemThumbnails.getHorizontal() : null;
                            }
                            Long itemSectionId = playList.getSectionId();
                            if (itemSectionId == null) {
                                itemSectionId = data.getId();
                            }
                            // The artist id is taken from the first comma-separated value, parsed
                            // as in the PLAYLIST branch.
                            Long artistId = null;
                            String artistIds = itemData != null ? itemData.getArtistId() : null;
                            if (artistIds != null) {
                                String firstArtistId = (String) CollectionsKt.firstOrNull(
                                        StringsKt.split(artistIds, new char[]{','}, false, 0));
                                if (firstArtistId != null) {
                                    artistId = StringsKt.toLongOrNull(firstArtistId);
                                }
                            }
                            Long videoId = itemData != null ? itemData.getVideoId() : null;
                            // Unlike the other branches, each item here carries its own total
                            // content and follower counts and no label title.
                            contentsList.add(new Content(
                                    (itemId == null ? 0L : itemId),
                                    itemTitle,
                                    contentType,
                                    itemSquare,
                                    itemHorizontal,
                                    itemData != null ? itemData.getTotalContent() : null,
                                    itemData != null ? itemData.getTotalFollowers() : null,
                                    itemData != null ? itemData.getArtistTitle() : null,
                                    itemSectionId,
                                    false,
                                    false,
                                    null,
                                    artistId,
                                    (videoId == null ? 0L : videoId),
                                    itemData != null ? itemData.isFree() : null,
                                    null,
                                    null,
                                    itemData != null ? itemData.getAlbumTitle() : null,
                                    null,
                                    null,
                                    null,
                                    false,
                                    null,
                                    8228352,
                                    null
                            ));
                        }
                    }
                    // As in the NONE branch, a playlist with no data list contributes nothing.
                    if (contentsList == null) {
                        continue;
                    }
                    contents.addAll(contentsList);
                }
            }
        }
        return contents;
    }

    /**
     * Entry point, which throws on a null response. It maps the response items into categories and
     * replaces a null result with an empty read-only list, so callers never get null.
     */
    public List<Category> mapHomeContent(HomeContentApiResponse domainModel) {
        Intrinsics.checkNotNullParameter(domainModel, "domainModel");
        List<Category> categories = mapCategories(domainModel.getRespData());
        if (categories == null) {
            categories = CollectionsKt.emptyList();
        }

        return categories;
    }
}
