package mymusic;

import com.dornenix.domain_musicplayer.entitity.content.Content;
import com.dornenix.domain_mymusic.usecase.GetLikedSongsUseCase;

import java.util.List;

import kotlinx.coroutines.flow.d_2;

/**
 * Takes one request object and yields a list of Content.
 */
public interface LikedSongsSource {
    public abstract d_2<List<Content>> getLikedSongs(GetLikedSongsUseCase.LikedSongsRequest request);
}
