package mymusic;

import com.dornenix.domain_musicplayer.entitity.content.Content;
import com.dornenix.domain_mymusic.usecase.GetRecentlyPlayedUseCase;

import java.util.List;

import kotlinx.coroutines.flow.d_2;

/**
 * Takes one request object and yields a list of Content.
 */
public interface RecentlyPlayedSource {
    public abstract d_2<List<Content>> getRecentlyPlayed(GetRecentlyPlayedUseCase.RecentlyPlayedRequest request);
}
