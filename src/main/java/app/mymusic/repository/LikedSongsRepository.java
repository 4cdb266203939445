package app.mymusic.repository;

import app.result.Result;

import com.dornenix.domain_musicplayer.entitity.content.Content;
import com.dornenix.domain_mymusic.usecase.GetLikedSongsUseCase;

import java.util.List;

import kotlinx.coroutines.flow.d_2;

/**
 * Streams the liked songs for a request, wrapped in Result.
 */
public interface LikedSongsRepository {
    d_2<Result<List<Content>>> getLikedSongs(GetLikedSongsUseCase.LikedSongsRequest request);
}
