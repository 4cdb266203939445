/*
 * Unwraps a DeleteContentFromPlaylistUseCase.Response into its BasicResponse; map overrides the
 * converter hook and returns getResponse() directly, adding no checks or conversion of its own.
 */
package app.playlist.mapper;

import app.core.mapping.ResultConverter;
import app.playlist.model.BasicResponse;
import com.dornenix.domain_mymusic.usecase.DeleteContentFromPlaylistUseCase;

import org.jetbrains.annotations.NotNull;

public final class DeleteContentFromPlaylistMapper
    extends ResultConverter<DeleteContentFromPlaylistUseCase.Response, BasicResponse> {
  @NotNull
  @Override
  protected BasicResponse map(@NotNull final DeleteContentFromPlaylistUseCase.Response data) {
    return data.getResponse();
  }
}
