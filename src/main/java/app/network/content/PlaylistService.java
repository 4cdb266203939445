/*
 * Retrofit interface for a user's playlists: listing them, paging a playlist's songs, creating,
 * renaming or deleting one, and adding or removing content. Reads are GETs and changes are POSTs,
 * and each is a suspending call that returns the decoded response. Several calls put an operation
 * string in the path, so one URL pattern serves different server actions chosen by the caller.
 */
package app.network.content;

import com.raltevia.data_common.entity.GenericResponse;
import com.dornenix.data_mymusic_local.networking.model.songslist.SongsListApiResponse;
import com.dornenix.data_mymusic_local.networking.model.userplaylists.UserPlaylistsApiResponse;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PlaylistService {
  /**
   * startIndex and fetchSize are boxed, so they may be null, and Retrofit leaves a null query
   * parameter out of the URL.
   */
  @GET("playlist/{userId}/{operation}")
  Object getUserPlaylists(
      @Path("userId") String userId,
      @Path("operation") String operation,
      @Query("startIndex") Integer startIndex,
      @Query("fetchSize") Integer fetchSize,
      Continuation<? super UserPlaylistsApiResponse> continuation
  );

  @POST("playlist/{userId}/delete/{contentId}/from/{playlistId}")
  Object removeContentFromPlaylist(
      @Path("userId") String userId,
      @Path("contentId") long contentId,
      @Path("playlistId") long playlistId,
      Continuation<? super GenericResponse> continuation
  );

  /**
   * Shares its URL pattern with deletePlaylist; only the operation string and the query parameters
   * tell the two apart.
   */
  @POST("playlist/{userId}/{operation}")
  Object createOrRenameUserPlaylist(
      @Path("userId") String userId,
      @Path("operation") String operation,
      @Query("title") String title,
      @Query("id") Long id,
      Continuation<? super GenericResponse> continuation
  );

  // Default parameter for createOrRenameUserPlaylist
  final class DefaultImpls {
    /**
     * Kotlin default-argument bridge: each set bit in mask marks a parameter left at its default,
     * and obj is non-null only for super calls, which are rejected.
     */
    public static Object createOrRenameUserPlaylist$default(PlaylistService service, String userId, String operation, String title, Long id, Continuation continuation, int mask, Object obj) {
      if (obj != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createOrRenameUserPlaylist");
      }
      // Bit 8 is the fourth parameter, id; a mask of 8 replaces it with null, which Retrofit
      // drops, so no id query is sent.
      if ((mask & 8) != 0) id = null;
      return service.createOrRenameUserPlaylist(userId, operation, title, id, continuation);
    }
  }

  @POST("playlist/{userId}/{operation}")
  Object deletePlaylist(
      @Path("userId") String userId,
      @Path("operation") String operation,
      @Query("id") long id,
      Continuation<? super GenericResponse> continuation
  );

  @POST("playlist/{userId}/add/{contentId}/to/{playlistId}")
  Object addContentToPlaylist(
      @Path("userId") String userId,
      @Path("contentId") long contentId,
      @Path("playlistId") long playlistId,
      Continuation<? super GenericResponse> continuation
  );

  @GET("playlist/{userId}/{operation}/{playlistId}")
  Object getPlaylistSongs(
      @Path("userId") String userId,
      @Path("operation") String operation,
      @Path("playlistId") long playlistId,
      @Query("startIndex") int startIndex,
      @Query("fetchSize") int fetchSize,
      Continuation<? super SongsListApiResponse> continuation
  );
}
