/*
 * Bundles a success flag, message and response code; respData is an ArrayList of untyped Any
 * elements.
 */
package tv.garnezo.music.models

data class GeneralDto(
    val isSuccess: Boolean,
    val msg: String,
    val respCode: String,
    val respData: ArrayList<Any>,

)
