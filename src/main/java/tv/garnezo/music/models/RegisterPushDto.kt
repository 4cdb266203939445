/*
 * Push-registration reply carrying status fields only; without annotations, each property keeps
 * its own name as its JSON key.
 */
package tv.garnezo.music.models

data class RegisterPushDto(
    val isSuccess: Boolean,
    val msg: String,
    val respCode: String
) {
    override fun toString(): String {
        // trimIndent drops the blank first and last lines and the shared leading spaces, leaving
        // one field per line.
        return """
               RegisterPushDto{,
               isSuccess: $isSuccess,
               msg: $msg,
               respCode: $respCode
               """.trimIndent()
    }
}
