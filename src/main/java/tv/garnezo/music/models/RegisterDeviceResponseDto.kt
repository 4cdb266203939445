/*
 * Holds the device-registration reply parsed by Gson, which maps the JSON key respData onto
 * registerDeviceDto.
 */
package tv.garnezo.music.models

import com.google.gson.annotations.SerializedName

data class RegisterDeviceResponseDto(
    @SerializedName("msg")
    val msg: String,
    @SerializedName("respData")
    val registerDeviceDto: RegisterDeviceDto,
    @SerializedName("respCode")
    val respCode: String,
    @SerializedName("isSuccess")
    val isSuccess: Boolean
) {
    /**
     * Replaces the data-class toString, listing the same four fields in the same order.
     */
    override fun toString(): String {
        return "RegisterDeviceResponseDto{msg='$msg', registerDeviceDto=$registerDeviceDto, respCode='$respCode', isSuccess=$isSuccess}"
    }
}
