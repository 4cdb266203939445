/*
 * Holds API response objects in an in-memory LRU cache, shared through one lazily created
 * instance, so fetched data can be reused for the life of the process. Each put stores under a
 * fixed string key, and the matching get casts back with as?, which gives null on a miss or a type
 * mismatch. The clear methods remove chosen keys, or everything, so the next get on those keys
 * misses.
 */
package tv.garnezo.music.sharedprefs

import android.graphics.Bitmap
import android.util.LruCache

import tv.garnezo.music.models.AlbumApiResponse
import tv.garnezo.music.models.BannersApiResponseDto
import tv.garnezo.music.models.ContentApiResponseDto
import tv.garnezo.music.models.HomeSectionResponseDto
import tv.garnezo.music.models.MoodApiResponseDto
import tv.garnezo.music.models.SectionsApiResponseDto
import tv.garnezo.music.models.USerSectionResponseDto
import tv.garnezo.music.models.genres.GetAllGenresResponse
import tv.garnezo.music.models.playlist.GetPlayListContentResponse

class CacheManager private constructor() {

    // 10 MB cache; bitmaps are weighed by their byte count
    private val cache: LruCache<String, Any>? = object : LruCache<String, Any>(1024 * 1024 * 10) {

        // Bitmaps weigh their byte count. Every other value falls back to LruCache's default
        // weight of 1, so the 10,485,760 budget allows that many response objects before eviction.
        override fun sizeOf(key: String, value: Any): Int {
            return if (value is Bitmap) {
                value.byteCount
            } else {
                super.sizeOf(key, value)
            }
        }

    }

    fun getAllTrending(): GetPlayListContentResponse? {
        return cache?.get("trending") as? GetPlayListContentResponse
    }

    fun getAllBanners(): BannersApiResponseDto? {
        return cache?.get("banners") as? BannersApiResponseDto
    }

    fun putAllTrending(obj: GetPlayListContentResponse) {
        cache?.put("trending", obj)
    }

    fun putAllBanners(obj: BannersApiResponseDto) {
        cache?.put("banners", obj)
    }

    fun getSectionContent(num: Int): ContentApiResponseDto? {
        return cache?.get("section:$num") as? ContentApiResponseDto
    }

    fun getSectionPlayListContent(num: Int): AlbumApiResponse? {
        return cache?.get("album:$num") as? AlbumApiResponse
    }

    fun getAllGenres(): GetAllGenresResponse? {
        return cache?.get("genres") as? GetAllGenresResponse
    }

    fun getActiveMoods(): MoodApiResponseDto? {
        return cache?.get("moods") as? MoodApiResponseDto
    }

    fun putSectionContent(num: Int, obj: ContentApiResponseDto) {
        cache?.put("section:$num", obj)
    }

    fun putSectionPlayListContent(num: Int, obj: AlbumApiResponse) {
        cache?.put("album:$num", obj)
    }

    fun putAllGenres(obj: GetAllGenresResponse) {
        cache?.put("genres", obj)
    }

    fun putActiveMoods(obj: MoodApiResponseDto) {
        cache?.put("moods", obj)
    }

    /**
     * These keys are "sections:TYPE" with no space. They are separate from the "sections: TYPE"
     * keys used by getAllSections and the clear methods, so these entries survive clearHomeCache,
     * clearRadioCache and clearVideoCache.
     */
    fun getSections(sectionType: String): SectionsApiResponseDto? {
        return cache?.get("sections:$sectionType") as? SectionsApiResponseDto
    }

    fun putSections(sectionType: String, obj: SectionsApiResponseDto) {
        cache?.put("sections:$sectionType", obj)
    }

    fun getUserSections(): USerSectionResponseDto? {
        return cache?.get("sections: HOME_USER_SECTION") as? USerSectionResponseDto
    }

    /**
     * A sectionType of "HOME", "RADIO" or "VIDEO" gives the keys that the matching clear methods
     * remove.
     */
    fun getAllSections(sectionType: String): HomeSectionResponseDto? {
        return cache?.get("sections: $sectionType") as? HomeSectionResponseDto
    }

    fun putUserSections(obj: USerSectionResponseDto) {
        cache?.put("sections: HOME_USER_SECTION", obj)
    }

    fun putAllSections(sectionType: String, obj: HomeSectionResponseDto) {
        cache?.put("sections: $sectionType", obj)
    }

    /**
     * Drops the home sections, banners and user sections together, so each misses on its next get
     * until it is put again.
     */
    fun clearHomeCache() {
        cache?.remove("sections: HOME")
        cache?.remove("banners")
        clearUserSection()
    }

    fun clearRadioCache() {
        cache?.remove("sections: RADIO")
    }

    fun clearVideoCache() {
        cache?.remove("sections: VIDEO")
    }

    private fun clearUserSection() {
        cache?.remove("sections: HOME_USER_SECTION")
    }

    /**
     * Empties the whole cache, including trending, genres, moods, section and album entries, which
     * no targeted clear removes.
     */
    fun clear() {
        cache?.evictAll()
    }

    companion object {
        private var cacheManager: CacheManager? = null
        private val TAG = "CacheManager"

        /**
         * Creates the instance on the first call and returns the same one afterwards. The result
         * is never null despite the nullable type.
         */
        fun getInstance(): CacheManager? {
                if (cacheManager == null) {
                    cacheManager = CacheManager()
                }

                return cacheManager
            }
    }
}
