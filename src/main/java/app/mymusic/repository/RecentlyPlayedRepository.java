/*
 * Contract that returns a flow of Result-wrapped content lists of recently played items for a
 * RecentlyPlayedRequest.
 */
package app.mymusic.repository;

import app.result.Result;

import com.dornenix.domain_musicplayer.entitity.content.Content;
import com.dornenix.domain_mymusic.usecase.GetRecentlyPlayedUseCase;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface RecentlyPlayedRepository {
    Flow<Result<List<Content>>> getRecentlyPlayed(GetRecentlyPlayedUseCase.RecentlyPlayedRequest request);
}
