/*
 * Extracts the BasicResponse from a RenameUserPlayListUseCase.RenameResponse; map returns
 * getResponse() directly, so the converter contributes only the change of type.
 */
package app.playlist.mapper;

import app.core.mapping.ResultConverter;
import app.playlist.model.BasicResponse;
import com.dornenix.domain_mymusic.usecase.RenameUserPlayListUseCase;

import org.jetbrains.annotations.NotNull;

public final class RenameUserPlaylistMapper
    extends ResultConverter<RenameUserPlayListUseCase.RenameResponse, BasicResponse> {
  @NotNull
  @Override
  protected BasicResponse map(@NotNull final RenameUserPlayListUseCase.RenameResponse data) {
    return data.getResponse();
  }
}
