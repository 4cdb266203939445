/*
 * Mutable request holder whose contentIds starts as an empty list that callers fill in place.
 */
package tv.garnezo.music.models.search

class DeleteContentApiRequest {
    var contentIds = ArrayList<Long>()
}
