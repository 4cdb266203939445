/*
 * Data source contract that streams the user's liked songs as a Flow of Content lists for a
 * request.
 */
package mymusic;

import com.dornenix.domain_musicplayer.entitity.content.Content;
import com.dornenix.domain_mymusic.usecase.GetLikedSongsUseCase;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface LikedSongsSource {
    public abstract Flow<List<Content>> getLikedSongs(GetLikedSongsUseCase.LikedSongsRequest request);
}
