/*
 * Declares four asynchronous lookups, each keyed by its own artist request object. Each returns a
 * coroutine Flow of Result, holding either one Content or a list of Content.
 */
package content;

import com.dornenix.domain_contentdetails.usecase.GetArtistDetailsUseCase;
import com.dornenix.domain_contentdetails.usecase.GetArtistLatestReleaseUseCase;
import com.dornenix.domain_contentdetails.usecase.GetArtistSongsUseCase;
import com.dornenix.domain_contentdetails.usecase.GetSimilarArtistsUseCase;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import app.result.Result;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface ArtistContentRepository {
    /**
     * Details and the latest release each yield a single Content. Songs and similar artists yield
     * lists whose elements share that same Content type.
     */
    Flow<Result<Content>> getArtistDetails(GetArtistDetailsUseCase.ArtistDetailsRequest request);
    Flow<Result<List<Content>>> getArtistSongs(GetArtistSongsUseCase.ArtistSongsRequest request);
    Flow<Result<List<Content>>> getSimilarArtists(GetSimilarArtistsUseCase.SimilarArtistsRequest request);
    Flow<Result<Content>> getArtistLatestRelease(GetArtistLatestReleaseUseCase.LatestReleaseRequest request);
}
