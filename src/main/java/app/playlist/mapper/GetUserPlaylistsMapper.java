/*
 * Unwraps a GetUserPlayListsUseCase.PlaylistResponse by returning getPlaylist() from map; that
 * List<Content> return type is a subtype of the List<? extends Content> output type argument.
 */
package app.playlist.mapper;

import app.core.mapping.ResultConverter;
import com.dornenix.domain_musicplayer.entitity.content.Content;
import com.dornenix.domain_mymusic.usecase.GetUserPlayListsUseCase;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class GetUserPlaylistsMapper
    extends ResultConverter<GetUserPlayListsUseCase.PlaylistResponse, List<? extends Content>> {
  @NotNull
  @Override
  protected List<Content> map(@NotNull final GetUserPlayListsUseCase.PlaylistResponse data) {
    return data.getPlaylist();
  }
}
