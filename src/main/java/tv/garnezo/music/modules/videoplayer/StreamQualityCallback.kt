package tv.garnezo.music.modules.videoplayer

import tv.garnezo.music.models.ContentDataDto

/**
 * Told which stream quality the user picked (its tag) and the content as it now plays.
 */
interface StreamQualityCallback {
    fun onSelected(tag: String, contentDataDto: ContentDataDto?)
}
