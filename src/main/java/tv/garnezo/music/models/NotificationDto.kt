/*
 * Carries one notification's fields as a Parcelable value that can ride in an Intent or Bundle;
 * Parcelize generates the parcel code from the constructor properties.
 */
package tv.garnezo.music.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every property is nullable with a default, so the no-argument constructor gives zero ids and
 * empty strings; only id is read-only.
 */
@Parcelize
data class NotificationDto(
        val id: Int? = 0,
        var notificationTitle: String? = "",
        var notificationContent: String? = "",
        var notificationDescription: String? = "",
        var notificationPlaylist: Int? = 0,
        var notificationArtist: Int? = 0,
        var notificationAlbum: Int? = 0,
        var notificationContentId: Long? = 0,
        var notificationVideoContentId: Long? = 0,
        var notificationThumb: String? = "",
        var notificationURL: String? = ""
) : Parcelable {


    /**
     * Lists each property by hand, so any new constructor field must also be added here to appear
     * in the string.
     */
    override fun toString(): String {
        return "NotificationDto(id=$id, notificationTitle=$notificationTitle, notificationContent=$notificationContent, notificationDescription=$notificationDescription, notificationPlaylist=$notificationPlaylist, notificationArtist=$notificationArtist, notificationAlbum=$notificationAlbum, notificationContentId=$notificationContentId, notificationVideoContentId=$notificationVideoContentId, notificationThumb=$notificationThumb, notificationURL=$notificationURL)"
    }
}
