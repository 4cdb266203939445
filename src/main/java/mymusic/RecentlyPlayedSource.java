package mymusic;

import com.dornenix.domain_musicplayer.entitity.content.Content;
import com.dornenix.domain_mymusic.usecase.GetRecentlyPlayedUseCase;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Takes one request object and yields a list of Content.
 */
public interface RecentlyPlayedSource {
    public abstract Flow<List<Content>> getRecentlyPlayed(GetRecentlyPlayedUseCase.RecentlyPlayedRequest request);
}
