/*
 * Contract that returns a flow of Result-wrapped content lists of liked songs for a
 * LikedSongsRequest.
 */
package app.mymusic.repository;

import app.result.Result;

import com.dornenix.domain_musicplayer.entitity.content.Content;
import com.dornenix.domain_mymusic.usecase.GetLikedSongsUseCase;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface LikedSongsRepository {
    Flow<Result<List<Content>>> getLikedSongs(GetLikedSongsUseCase.LikedSongsRequest request);
}
