/*
 * Retrofit suspend endpoint that does a GET on link/download, sending the video id and user id as
 * request headers rather than query parameters.
 */
package download2;

import com.dornenix.data_download_remote.networking.model.DownloadApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;

import kotlin.coroutines.Continuation;

public interface DownloadApi {

    @GET("link/download")
    Object getDownloadLink(@Header("id") long idVideo, @Header("userId") String userId, Continuation<? super DownloadApiResponse> continuation);
}
