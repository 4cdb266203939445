/*
 * Returns the list held by a GetRecentlyPlayedUseCase.RecentlyPlayedResponse through
 * getRecentlyPlayed(), unchanged; declaring List<Content> works because it is a subtype of the
 * converter's List<? extends Content> output type.
 */
package app.playlist.mapper;

import app.core.mapping.ResultConverter;
import com.dornenix.domain_musicplayer.entitity.content.Content;
import com.dornenix.domain_mymusic.usecase.GetRecentlyPlayedUseCase;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class GetRecentlyPlayedMapper
    extends ResultConverter<GetRecentlyPlayedUseCase.RecentlyPlayedResponse, List<? extends Content>> {
  @NotNull
  @Override
  protected List<Content> map(@NotNull final GetRecentlyPlayedUseCase.RecentlyPlayedResponse data) {
    return data.getRecentlyPlayed();
  }
}
