/*
 * Turns an artist-details response into one Content; map only returns getDetails, so whatever that
 * holds, null included, passes through as is.
 */
package app.mapper;

import app.core.mapping.ResultConverter;

import com.dornenix.domain_contentdetails.usecase.GetArtistDetailsUseCase;
import com.dornenix.domain_musicplayer.entitity.content.Content;

public final class ArtistDetailsMapper extends ResultConverter<GetArtistDetailsUseCase.ArtistDetailsResponse, Content>  {
    @Override
    protected Content map(GetArtistDetailsUseCase.ArtistDetailsResponse data) {
        return data.getDetails();
    }
}
