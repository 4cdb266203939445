package contenttype

/**
 * Home content kinds; value is the content type the home sections endpoint takes in its path.
 */
sealed class ContentType(val value: String) {
    object Home : ContentType("FULLTRACK")
    object Playlist : ContentType("PLAYLIST")
    object Radio : ContentType("RADIO")
}
