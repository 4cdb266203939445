/*
 * Declares asynchronous album lookups: details come back as one Content, songs as a list of
 * Content, each wrapped in a Result inside a coroutine Flow.
 */
package content;

import com.dornenix.domain_contentdetails.usecase.GetAlbumDetailsUseCase;
import com.dornenix.domain_contentdetails.usecase.GetAlbumSongsUseCase;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import app.result.Result;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface AlbumContentRepository {
    Flow<Result<Content>> getAlbumDetails(GetAlbumDetailsUseCase.GetAlbumDetailsRequest request);
    Flow<Result<List<Content>>> getAlbumSongs(GetAlbumSongsUseCase.GetAlbumSongsRequest request);
}
