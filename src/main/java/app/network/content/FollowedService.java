/*
 * Retrofit interface for paged, suspending fetches of the artists and the albums a user follows;
 * both calls share one path shape and the same paging parameters.
 */
package app.network.content;

import com.dornenix.data_mymusic_local.networking.model.followeddartists.FollowedArtistsResponse;
import com.dornenix.data_mymusic_local.networking.model.follwedalbums.FollowedAlbumsResponse;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FollowedService {
  @GET("{userId}/artists/followed")
  Object getFollowedArtists(
      @Path("userId") String userId,
      @Query("startIndex") int startIndex,
      @Query("fetchSize") int fetchSize,
      Continuation<? super FollowedArtistsResponse> continuation
  );

  /**
   * Mirrors getFollowedArtists with albums in the path; for userId u, startIndex 10 and fetchSize
   * 10 it requests u/albums/followed?startIndex=10&fetchSize=10.
   */
  @GET("{userId}/albums/followed")
  Object getFollowedAlbums(
      @Path("userId") String userId,
      @Query("startIndex") int startIndex,
      @Query("fetchSize") int fetchSize,
      Continuation<? super FollowedAlbumsResponse> continuation
  );
}
