/*
 * Converts a create-playlist use case response into its BasicResponse payload by unwrapping the
 * nested response.
 */
package app.playlist.mappers;

import app.core.mapping.ResultConverter;
import app.playlist.model.BasicResponse;

import com.dornenix.domain_mymusic.usecase.CreateUserPlayListsUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class CreateUserPlaylistsMapper extends ResultConverter<CreateUserPlayListsUseCase.Response, BasicResponse> {
    @Override // app.core.mapping.ResultConverter
    protected BasicResponse map(CreateUserPlayListsUseCase.Response data) {
        // A null data argument fails here before unwrapping; the nested response is returned
        // without any change.
        Intrinsics.checkNotNullParameter(data, "data");
        return data.getResponse();
    }
}
