/*
 * Bundles a success flag, message, response code and the liked and followed content lists.
 */
package tv.garnezo.music.models

data class FollowLikeApiResponseDto(

    val isSuccess: Boolean,
    val msg: String,
    val respCode: String,
    val respData: LikedFollowedContentListsDto,
)
