/*
 * Declares a Retrofit POST that reports listening progress for one user. The user id fills the
 * path segment; the campaign, content id, listened and total durations and subscriber number go as
 * query parameters, and the call resumes with a GenericResponse.
 */
package api2;

import com.raltevia.data_common.entity.GenericResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserListeningApi {

    @POST("user/{userId}/durationListened")
    Object updateListenDuration(@Path("userId") String userId,
                                @Query("utm_campaign") String utmCampaign, @Query("contentId") long contentId,
                                @Query("durationListened") int durationListened,
                                @Query("totalDurationListened") int totalDuration,
                                @Query("msisdn") String subscriberId,
                                Continuation<? super GenericResponse> continuation);
}
