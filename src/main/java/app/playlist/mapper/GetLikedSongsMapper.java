/*
 * Turns a GetLikedSongsUseCase.LikedSongsResponse into the list from getLikedSongs(), returned as
 * is; List<Content> is accepted as the return because it is a subtype of List<? extends Content>.
 */
package app.playlist.mapper;

import app.core.mapping.ResultConverter;
import com.dornenix.domain_musicplayer.entitity.content.Content;
import com.dornenix.domain_mymusic.usecase.GetLikedSongsUseCase;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class GetLikedSongsMapper
    extends ResultConverter<GetLikedSongsUseCase.LikedSongsResponse, List<? extends Content>> {
  @NotNull
  @Override
  protected List<Content> map(@NotNull final GetLikedSongsUseCase.LikedSongsResponse data) {
    return data.getLikedSongs();
  }
}
