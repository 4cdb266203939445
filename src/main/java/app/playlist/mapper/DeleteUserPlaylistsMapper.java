/*
 * Pulls the BasicResponse out of a DeleteUserPlayListsUseCase.Response: the map override returns
 * getResponse() as is, so this converter adds nothing beyond the change of type.
 */
package app.playlist.mapper;

import app.core.mapping.ResultConverter;
import app.playlist.model.BasicResponse;
import com.dornenix.domain_mymusic.usecase.DeleteUserPlayListsUseCase;

import org.jetbrains.annotations.NotNull;

public final class DeleteUserPlaylistsMapper
    extends ResultConverter<DeleteUserPlayListsUseCase.Response, BasicResponse> {
  @NotNull
  @Override
  protected BasicResponse map(@NotNull final DeleteUserPlayListsUseCase.Response data) {
    return data.getResponse();
  }
}
