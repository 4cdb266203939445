/*
 * Contract that returns a flow of Result-wrapped content lists of followed albums for a
 * FollowedAlbumsRequest.
 */
package app.mymusic.repository;

import app.result.Result;

import com.dornenix.domain_musicplayer.entitity.content.Content;
import com.dornenix.domain_mymusic.usecase.GetFollowedAlbumsUseCase;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface FollowedAlbumsRepository {
    Flow<Result<List<Content>>> getFollowedAlbums(GetFollowedAlbumsUseCase.FollowedAlbumsRequest request);
}
