package tv.garnezo.music.webservices.apis.streaming

import android.content.Context

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.StreamLinkResponseDto
import tv.garnezo.music.modules.nayiawaaz.api.ServiceFactory
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * This object acts as its own callback so that it can record completion and release the caller's
 * listener. mType defaults to an empty string and is sent as the "type" header.
 */
class GetStreamLinkApi(context: Context?, var mType:String?="") : RetroFitCaller<StreamLinkResponseDto>(context!!), ICallBackListener<StreamLinkResponseDto> {
    private var externalCallBackListener: ICallBackListener<StreamLinkResponseDto>? = null
    /**
     * This becomes true after either outcome, but only for calls made through callServer. A
     * cancelled call sets it only if callServer reports the cancellation as a failure.
     */
    var isCallCompleted = false
        private set
    private var streamLinkCall : Call<StreamLinkResponseDto>? = null
    /**
     * The tag is taken from GetDownloadLinkApi, so log lines carry that class name.
     */
    private val TAG = GetDownloadLinkApi::class.java.simpleName

    /**
     * To cancel stream link api call
     */
    fun cancelStreamLinkCall(){
        // This has no effect before getStreamLinkApi has been called.
        streamLinkCall?.cancel()
    }

    /**
     * Gets the content streaming link
     *
     * @param contentId         Identifies the content for which streaming link is required
     * @param userId            User identifier (If required)
     * @param callBackListener  Response callback
     */
    fun getStreamLinkApi(contentId: Long, userId: String?, callBackListener: ICallBackListener<StreamLinkResponseDto>?) {
        streamLinkCall?.cancel()
        isCallCompleted = false
        // A second call replaces the stored listener, so only the latest caller is notified.
        externalCallBackListener = callBackListener
        val streamLink = ServiceFactory.create(IGetStreamLink::class.java)
        val configSharedPref = ConfigSharedPref.getConfiguration()

        // Fallback country and language when no configuration is stored
        var countryId = 2
        var lang: String? = "en"
        // When a configuration is stored, both values come from it. Its defaultLang can still be
        // null.
        configSharedPref?.let {
            countryId = it.countryId
            lang = it.defaultLang
        }
        streamLinkCall =  streamLink.getStreamLink(contentId, userId, countryId, lang, mType)

        callServer(streamLinkCall, this)
    }

    /**
     * Only the latest call's outcome is handled; a replaced call's response or cancellation is
     * dropped, since every call reports to the one stored listener.
     */
    override fun onResponse(call: Call<StreamLinkResponseDto>, response: Response<StreamLinkResponseDto>) {
        if (call === streamLinkCall) super.onResponse(call, response)
    }

    override fun onFailure(call: Call<StreamLinkResponseDto>, t: Throwable) {
        if (call === streamLinkCall) super.onFailure(call, t)
    }

    override fun onFailure(dto: ErrorDto?) {
        isCallCompleted = true
        externalCallBackListener?.let {
            it.onFailure(dto)
        }
        // The listener is cleared after delivery so that each request notifies it at most once and
        // the reference is not kept.
        externalCallBackListener = null
    }

    override fun onSuccess(dto: StreamLinkResponseDto?) {
        isCallCompleted = true
        externalCallBackListener?.let {
            it.onSuccess(dto)
        }
        // This mirrors onFailure. The listener is cleared after delivery.
        externalCallBackListener = null
    }

    interface IGetStreamLink {
        @GET("link/stream")
        fun getStreamLink(@Header("id") contentId: Long, @Header("userId") userID:
        String?, @Header("countryId")countryId: Int,@Header("lang")lang: String?,@Header("type")type:String?): Call<StreamLinkResponseDto>
    }
}
