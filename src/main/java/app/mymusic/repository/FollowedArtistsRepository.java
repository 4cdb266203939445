/*
 * Contract that returns a flow of Result-wrapped content lists of followed artists for a
 * FollowedArtistsRequest.
 */
package app.mymusic.repository;

import app.result.Result;

import com.dornenix.domain_musicplayer.entitity.content.Content;
import com.dornenix.domain_mymusic.usecase.GetFollowedArtistsUseCase;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface FollowedArtistsRepository {
    Flow<Result<List<Content>>> getFollowedArtists(GetFollowedArtistsUseCase.FollowedArtistsRequest request);
}
