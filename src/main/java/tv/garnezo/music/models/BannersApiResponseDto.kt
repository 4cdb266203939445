/*
 * Wraps a banner reply: a success flag, message, code and the list of banners.
 */
package tv.garnezo.music.models

data class BannersApiResponseDto(val isSuccess: Boolean,
                                 val msg: String,
                                 val respCode: String,
                                 val respData: ArrayList<BannerDataDto>)
