/*
 * Passes the nine id lists of a DormeTorEntity row to a FavoriteResponse by position. Their order
 * here, with dormeTorIds seventh, must match the FavoriteResponse constructor.
 */
package mapper;

import app.dormetor.DormeTorEntity;
import app.favorites.FavoriteResponse;

public final class DormeTorMapper {

  /** A missing row gives a null response. */
  public FavoriteResponse toFavoriteResponse(DormeTorEntity entity) {
    if (entity == null) {
      return null;
    }
    return new FavoriteResponse(entity.getFollowedAlbumIds(), entity.getFollowedArtistIds(),
        entity.getFollowedContentIds(), entity.getFollowedPlaylistIds(), entity.getLikedAlbumIds(),
        entity.getLikedArtistIds(), entity.getDormeTorIds(), entity.getLikedPlaylistIds(),
        entity.getMostPlayedIds());
  }
}
