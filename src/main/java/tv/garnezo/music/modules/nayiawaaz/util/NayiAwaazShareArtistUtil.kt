package tv.garnezo.music.modules.nayiawaaz.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import tv.garnezo.music.modules.nayiawaaz.models.artist.NayiAwaazArtistModel

/**
 * Opens the share sheet for a contestant. The artist link has the shape the dashboard's deep-link
 * handler reads for votes: host music-app.example, second path segment "vote", roundId and
 * artistId as query parameters.
 */
object NayiAwaazShareArtistUtil {

    fun shareArtist(context: Context, roundId: Int, artist: NayiAwaazArtistModel) {
        val link = Uri.Builder()
            .scheme("https")
            .authority("music-app.example")
            .appendPath("nayiawaaz")
            .appendPath("vote")
            .appendQueryParameter("roundId", roundId.toString())
            .appendQueryParameter("artistId", artist.id.toString())
            .build()
        val text = listOfNotNull(artist.name, artist.coverName, link.toString()).joinToString("\n")
        share(context, text)
    }

    fun shareFbVideo(context: Context, videoUrl: String) {
        share(context, videoUrl)
    }

    private fun share(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        val chooser = Intent.createChooser(intent, null)
        if (context !is android.app.Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
