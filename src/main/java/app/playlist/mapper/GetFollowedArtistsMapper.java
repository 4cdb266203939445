/*
 * Unwraps a GetFollowedArtistsUseCase.Response into its content list via getFollowedArtists(); the
 * override's List<Content> return is a subtype of the declared List<? extends Content> output
 * type.
 */
package app.playlist.mapper;

import app.core.mapping.ResultConverter;
import com.dornenix.domain_musicplayer.entitity.content.Content;
import com.dornenix.domain_mymusic.usecase.GetFollowedArtistsUseCase;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class GetFollowedArtistsMapper
    extends ResultConverter<GetFollowedArtistsUseCase.Response, List<? extends Content>> {
  @NotNull
  @Override
  protected List<Content> map(@NotNull final GetFollowedArtistsUseCase.Response data) {
    return data.getFollowedArtists();
  }
}
