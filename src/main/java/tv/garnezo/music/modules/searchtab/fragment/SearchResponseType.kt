package tv.garnezo.music.modules.searchtab.fragment

/**
 * The "type" of a group in the search response; each known type gets its own results tab.
 */
enum class SearchResponseType(val value: String) {
    TOP("TOP"),
    SONGS("SONGS"),
    PLAYLISTS("PLAYLISTS"),
    ALBUMS("ALBUMS"),
    ARTISTS("ARTISTS")
}
