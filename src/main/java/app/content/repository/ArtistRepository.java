/*
 * Declares artist data access as Kotlin Flows, each keyed by a use-case request object. Details
 * and the latest release emit a single Content, while songs and similar artists emit Lists of
 * Content, so a caller collects either one item or a batch per emission.
 */
package app.content.repository;

import com.dornenix.domain_contentdetails.usecase.GetArtistDetailsUseCase;
import com.dornenix.domain_contentdetails.usecase.GetArtistLatestReleaseUseCase;
import com.dornenix.domain_contentdetails.usecase.GetArtistSongsUseCase;
import com.dornenix.domain_contentdetails.usecase.GetSimilarArtistsUseCase;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface ArtistRepository {
    Flow<Content> getArtistDetails(GetArtistDetailsUseCase.ArtistDetailsRequest request);
    Flow<Content> getArtistLatestRelease(GetArtistLatestReleaseUseCase.LatestReleaseRequest request);
    Flow<List<Content>> getArtistSongs(GetArtistSongsUseCase.ArtistSongsRequest request);
    Flow<List<Content>> getSimilarArtists(GetSimilarArtistsUseCase.SimilarArtistsRequest request);
}
