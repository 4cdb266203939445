/*
 * Holds an HTTP status, a server code and a message text.
 */
package tv.garnezo.music.models

data class ErrorDto(
    val httpStatus:Int,
    val serverCode:Int,
    val message:String
    )
