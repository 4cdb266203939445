/*
 * Retrofit interface for a suspending, paged fetch of one user's content within a given section
 * type.
 */
package app.network.content;

import com.dornenix.data_mymusic_local.networking.model.songslist.SongsListApiResponse;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ContentService {
  /**
   * For userId u, startIndex 0 and fetchSize 20, the request is GET
   * u/content?startIndex=0&fetchSize=20&sectionType=… with the section type appended.
   */
  @GET("{userId}/content")
  Object getUserContent(
      @Path("userId") String userId,
      @Query("startIndex") int startIndex,
      @Query("fetchSize") int fetchSize,
      @Query("sectionType") String sectionType,
      Continuation<? super SongsListApiResponse> continuation
  );
}
