/*
 * Unwraps a GetFollowedAlbumsUseCase.Response by returning getFollowedAlbums() from the map
 * override; its List<Content> return type is a subtype of the List<? extends Content> output type
 * argument.
 */
package app.playlist.mapper;

import app.core.mapping.ResultConverter;
import com.dornenix.domain_musicplayer.entitity.content.Content;
import com.dornenix.domain_mymusic.usecase.GetFollowedAlbumsUseCase;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class GetFollowedAlbumsMapper
    extends ResultConverter<GetFollowedAlbumsUseCase.Response, List<? extends Content>> {
  @NotNull
  @Override
  protected List<Content> map(@NotNull final GetFollowedAlbumsUseCase.Response data) {
    return data.getFollowedAlbums();
  }
}
