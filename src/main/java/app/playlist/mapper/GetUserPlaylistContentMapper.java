/*
 * Converts a GetUserPlayListContentUseCase.PlaylistContentResponse by handing back
 * getPlaylistsContent() with no filtering or reordering; the List<Content> return type satisfies
 * the List<? extends Content> output type argument as a subtype.
 */
package app.playlist.mapper;

import app.core.mapping.ResultConverter;
import com.dornenix.domain_musicplayer.entitity.content.Content;
import com.dornenix.domain_mymusic.usecase.GetUserPlayListContentUseCase;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class GetUserPlaylistContentMapper
    extends ResultConverter<GetUserPlayListContentUseCase.PlaylistContentResponse, List<? extends Content>> {
  @NotNull
  @Override
  protected List<Content> map(@NotNull final GetUserPlayListContentUseCase.PlaylistContentResponse data) {
    return data.getPlaylistsContent();
  }
}
