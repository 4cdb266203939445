/*
 * Runs a Retrofit call and turns its outcome into an ICallBackListener callback. callServer stores
 * the listener and enqueues the call with this instance as the Retrofit Callback. onResponse and
 * onFailure then report to that listener through responseSuccess or responseFailure. There is one
 * listener field per instance, so only the listener from the last callServer call hears back.
 * Successful responses also update the global Constants.publicIP from the X-Request-From header.
 */
package tv.garnezo.music.webservices.helpers

import android.accounts.NetworkErrorException
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.annotation.WorkerThread
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tv.garnezo.music.models.Constants
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.utils.Utils
import java.io.IOException

abstract class RetroFitCaller<T>(val mContext: Context?) : Callback<T> {
    /**
     * Set by callServer and read by the result methods. When it is null, results are silently
     * dropped.
     */
    private var iCallBackListener: ICallBackListener<T>? = null

    companion object {
        private val TAG: String = "RetroFitCaller"
    }

    /**
     * Shape of the JSON error body. Only msg is read.
     */
    inner class ServerErrorResponse {
        var msg: String? = null
        var respCode: String? = null
        var isSuccess = false
    }

    /**
     * Parses the error body and uses its msg. A null body, unreadable JSON or a null msg all land
     * in the catch. For example, a 404 with no usable body yields the message "Error Code: 404".
     */
    @Synchronized
    private fun getErrorFromResponse(code: Int, errorBody: ResponseBody?): ErrorDto {
        try {
            val gson = Gson()
            val serverErrorResponse = gson.fromJson(errorBody!!.string(), ServerErrorResponse::class.java)
            return ErrorDto(-1, code, serverErrorResponse.msg!!)
        } catch (e: Exception) {
            // falls back to a generic message below
        }
        return ErrorDto(-1, code, "Error Code: $code")
    }

    /**
     * Nothing is enqueued, and no callback ever fires, when call is null, when it has already been
     * executed, or when enqueue throws. The listener is still replaced in all of these cases.
     */
    fun <CALL : Call<T>?> callServer(call: CALL?, iCallBackListener: ICallBackListener<T>?) {
        this.iCallBackListener = iCallBackListener
        if (call != null && !call.isExecuted) {
            try {
                call.enqueue(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Blocking variant that returns the raw Response, or null when the call is null, already
     * executed, or throws. It bypasses onResponse, so no listener is called and the public IP is
     * not tracked.
     */
    @WorkerThread
    fun <CALL : Call<T>?> callServerSync(call: CALL?): Response<T>? {
        if (call != null && !call.isExecuted) {
            try {
                return call.execute()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Network I/O failures map to 500 and NetworkErrorException maps to 502. Anything else gets
     * -1.
     */
    @Synchronized
    override fun onFailure(call: Call<T>, t: Throwable) {
        try {
            if (t is IOException) {
                responseFailure(ErrorDto(-1, 500, ""))
            } else if (t is NetworkErrorException) {
                responseFailure(ErrorDto(-1, 502, ""))
            } else {
                responseFailure(ErrorDto(-1, -1, "Server Failed to Respond."))
            }
            t.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Synchronized
    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            val headers = response.headers()
            // The first comma-separated entry of the header becomes the public IP, so "X, Y"
            // becomes "X". If the first entry is empty, as in ", Y", the whole raw header value is
            // kept.
            if (headers["X-Request-From"] != null) {
                var publicIP: String? = headers["X-Request-From"]
                if (publicIP != null && publicIP.isNotEmpty()) {
                    if (publicIP.contains(",")) { // comma-separated IPs: the first one is used
                        val ips: Array<String?> = publicIP.split(',').toTypedArray()
                        if (ips.isNotEmpty()) {
                            for (i in ips.indices) {
                                if (ips[i] != null && ips[i]!!.isNotEmpty()) {
                                    Utils.errorLogDebug(TAG, "onResponse: comma-separated IPs case => ip[$i] = ${ips[i]!!.trim { it <= ' ' }}")
                                }
                            }
                            if (ips[0] != null && ips[0]!!.isNotEmpty()) {
                                publicIP = ips[0]!!.trim { it <= ' ' }
                            }
                        }
                    }
                    // The flag and the local broadcast fire only when an IP was stored before and
                    // the new one differs from it, ignoring case. The very first value is only
                    // stored.
                    if (Constants.publicIP.isNotEmpty() && !publicIP.equals(Constants.publicIP, ignoreCase = true)) {
                        Constants.publicIpChanged = true
                        val mNetworkIpChangedAction = Intent("tv.garnezo.music.NETWORK_IP_CHANGED.ACTION")
                        if (mContext != null) {
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(mNetworkIpChangedAction)
                        }
                    }
                    Constants.publicIP = publicIP
                }
            }
            responseSuccess(response.body())
        } else {
            // Non-2xx responses become an ErrorDto built from the error body.
            responseFailure(getErrorFromResponse(response.code(), response.errorBody()))
        }
    }

    /**
     * Errors whose httpStatus is -1 reach the listener whatever their serverCode. Every other
     * error produces no callback. Exceptions thrown by the listener are swallowed.
     */
    @Synchronized
    fun responseFailure(t: ErrorDto) {
        try {
            if (t.httpStatus == -1) {
                when (t.serverCode) {
                    404, 500, 502 -> iCallBackListener?.onFailure(t)
                    else -> iCallBackListener?.onFailure(t)
                }
            } else {
                TextUtils.isEmpty(t.message)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Forwards the body, which may be null. Unlike responseFailure, this method does not catch
     * exceptions thrown by the listener.
     */
    @Synchronized
    fun responseSuccess(response: T?) {
        if (iCallBackListener != null) {
            iCallBackListener!!.onSuccess(response)
        }
    }
}
