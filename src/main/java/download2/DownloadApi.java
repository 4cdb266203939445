package download2;

import com.dornenix.data_download_remote.networking.model.DownloadApiResponse;

import eo.f_2;
import eo.i_2;

import kotlin.coroutines.Continuation;

public interface DownloadApi {

    /**
     * The id and userId values are sent as query parameters of this path.
     */
    @f_2("link/download")
    Object getDownloadLink(@i_2("id") long idVideo, @i_2("userId") String userId, Continuation<? super DownloadApiResponse> continuation);
}
