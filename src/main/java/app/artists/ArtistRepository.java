package app.artists;

import com.raltevia.domain_choose_artists.usecases.GetArtistsCategoriesUseCase;
import com.raltevia.domain_choose_artists.usecases.GetFollowedArtistsUseCase;
import com.raltevia.domain_choose_artists.usecases.GetRecommendedArtistsUseCase;
import com.raltevia.domain_choose_artists.usecases.LikeArtistsUseCase;
import com.raltevia.domain_choose_artists.usecases.SearchArtistsUseCase;

import app.calbelia.Artist;
import app.calbelia.CalbeLia;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Every call takes its use-case request type and returns a Flow, so results arrive by collecting
 * it. likeArtist emits a String rather than artists.
 */
public interface ArtistRepository {
    /**
     * Get recommended artists
     */
    Flow<List<Artist>> getRecommendedArtists(GetRecommendedArtistsUseCase.RecommendedArtistsRequest request);

    /**
     * Search for artists according to search input
     */
    Flow<List<Artist>> searchArtists(SearchArtistsUseCase.SearchArtistsRequest request);

    /**
     * Get list of artist categories
     */
    Flow<List<CalbeLia>> getArtistsCategories(GetArtistsCategoriesUseCase.ArtistsCategoriesRequest request);

    /**
     * Get List of User followed Artist
     */
    Flow<List<Artist>> getFollowedArtists(GetFollowedArtistsUseCase.FollowedArtistsRequest request);

    /**
     * Action of artist selection
     */
    Flow<String> likeArtist(LikeArtistsUseCase.LikeArtistsRequest request);

}
