/*
 * Turns an album-details use case response into one Content by overriding ResultConverter's map to
 * return getDetails, with no conversion of its own.
 */
package app.mapper;

import app.core.mapping.ResultConverter;

import com.dornenix.domain_contentdetails.usecase.GetAlbumDetailsUseCase;
import com.dornenix.domain_musicplayer.entitity.content.Content;

public final class AlbumDetailsMapper extends ResultConverter<GetAlbumDetailsUseCase.GetAlbumDetailsResponse, Content> {
    @Override
    protected Content map(GetAlbumDetailsUseCase.GetAlbumDetailsResponse data) {
        return data.getDetails();
    }
}
