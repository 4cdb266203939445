/*
 * Converts an add-to-playlist use case response into its BasicResponse payload by unwrapping the
 * nested response.
 */
package app.playlist.mappers;

import app.core.mapping.ResultConverter;
import app.playlist.model.BasicResponse;

import com.dornenix.domain_mymusic.usecase.AddContentToPlaylistUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class AddContentToPlaylistMapper extends ResultConverter<AddContentToPlaylistUseCase.Response, BasicResponse> {
    @Override // app.core.mapping.ResultConverter
    protected BasicResponse map(AddContentToPlaylistUseCase.Response data) {
        // A null data argument fails here before unwrapping; the nested response is returned
        // without any change.
        Intrinsics.checkNotNullParameter(data, "data");
        return data.getResponse();
    }
}
