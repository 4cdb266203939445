/*
 * Declares album data access as Kotlin Flows: the details call emits a single Content and the
 * songs call emits a List of Content, each built from a use-case request object.
 */
package app.content.repository;

import com.dornenix.domain_contentdetails.usecase.GetAlbumDetailsUseCase;
import com.dornenix.domain_contentdetails.usecase.GetAlbumSongsUseCase;
import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface AlbumRepository {
    Flow<Content> getAlbumDetails(GetAlbumDetailsUseCase.GetAlbumDetailsRequest request);
    Flow<List<Content>> getAlbumSongs(GetAlbumSongsUseCase.GetAlbumSongsRequest request);
}
