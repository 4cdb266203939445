/*
 * Extracts an artist's latest release from its use case response and yields it as the single
 * Content this converter produces, via getLatestRelease.
 */
package app.mapper;

import app.core.mapping.ResultConverter;

import com.dornenix.domain_contentdetails.usecase.GetArtistLatestReleaseUseCase;
import com.dornenix.domain_musicplayer.entitity.content.Content;

public final class ArtistLatestReleaseMapper extends ResultConverter<GetArtistLatestReleaseUseCase.LatestReleaseResponse, Content> {
    @Override
    protected Content map(GetArtistLatestReleaseUseCase.LatestReleaseResponse data) {
        return data.getLatestRelease();
    }
}
