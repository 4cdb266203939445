/*
 * Casts a user's vote for one artist in one round by POSTing to nayiAwaaz/vote. The user, round
 * and artist identifiers travel only as HTTP headers, so the request has no body; the Retrofit
 * call goes through the inherited callServer, and each outcome is passed unchanged to the caller's
 * listener.
 */
package tv.garnezo.music.modules.nayiawaaz.api

import android.content.Context

import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST

import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.modules.nayiawaaz.models.vote.NayiAwaazVoteResponse
import tv.garnezo.music.webservices.helpers.ICallBackListener
import tv.garnezo.music.webservices.helpers.RetroAPIClient
import tv.garnezo.music.webservices.helpers.RetroFitCaller

/**
 * A null context throws NullPointerException at construction.
 */
class NayiAwaazVoteApi(context: Context?) : RetroFitCaller<NayiAwaazVoteResponse>(context!!) {

    fun nayiAwaazVote(
        userId: String,
        roundId: Int,
        artistId: Int,
        listener: ICallBackListener<NayiAwaazVoteResponse>?
    ) {
        // A null client from getApiClient throws NullPointerException before any vote is sent.
        val apiService = RetroAPIClient.getApiClient()!!.create(INayiAwaazVote::class.java)
        callServer(apiService.nayiAwaazVote(userId, roundId, artistId), object : ICallBackListener<NayiAwaazVoteResponse> {
            override fun onFailure(errorDto: ErrorDto?) {
                listener?.onFailure(errorDto)
            }

            override fun onSuccess(response: NayiAwaazVoteResponse?) {
                listener?.onSuccess(response)
            }

        })
    }

    interface INayiAwaazVote {
        @POST("nayiAwaaz/vote")
        fun nayiAwaazVote(
            @Header("userId") userId: String,
            @Header("roundId") roundId: Int,
            @Header("artistId") artistId: Int
        ): Call<NayiAwaazVoteResponse>
    }
}
