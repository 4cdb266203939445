/*
 * Holds one banner's title, image, type, section, link and ids as plain values.
 */
package tv.garnezo.music.models

data class BannerDataDto(
    val title: String,
    val albumId: Long,
    val imageName: String,
    val type: String,
    val section: String,
    val href: String,
    val contentId: Long,
    val artistId: Long,
    val playlistId: Long
) {
    /**
     * Replaces the generated toString and prints only title, type and imageName, so the other six
     * fields never show in logs.
     */
    override fun toString(): String {
        return """
               BannerDataDto => {title: ${title},
               type: ${type},
               imageName: ${imageName},

               """.trimIndent()
    }
}
