/*
 * Data source contract that streams the user's followed artists as a Flow of Content lists for a
 * request.
 */
package mymusic;

import com.dornenix.domain_musicplayer.entitity.content.Content;
import com.dornenix.domain_mymusic.usecase.GetFollowedArtistsUseCase;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface FollowedArtistsSource {
    public abstract Flow<List<Content>> getFollowedArtists(GetFollowedArtistsUseCase.FollowedArtistsRequest request);
}
