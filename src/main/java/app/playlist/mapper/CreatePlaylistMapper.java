/*
 * Unwraps a CreateUserPlayListsUseCase.Response into the BasicResponse it holds: the map override
 * passes getResponse() straight through, so the result is exactly what the use case set.
 */
package app.playlist.mapper;

import app.core.mapping.ResultConverter;
import app.playlist.model.BasicResponse;
import com.dornenix.domain_mymusic.usecase.CreateUserPlayListsUseCase;

import org.jetbrains.annotations.NotNull;

public final class CreatePlaylistMapper
    extends ResultConverter<CreateUserPlayListsUseCase.Response, BasicResponse> {
  @NotNull
  @Override
  protected BasicResponse map(@NotNull final CreateUserPlayListsUseCase.Response data) {
    return data.getResponse();
  }
}
