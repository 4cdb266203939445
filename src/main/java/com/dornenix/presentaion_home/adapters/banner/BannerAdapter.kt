/*
 * Backs a horizontally paged banner: each Content item is shown as a square image card, and a tap
 * is routed by the item's type string. Audio and video types go through the performAction gate
 * with a lambda that hands the item to the music or video callback together with the same-type
 * items of currentList. Playlist, album and artist types build a HomeTabs direction, merge a
 * generated Args bundle into its arguments and navigate from the card's view. Redirect types open
 * the item's href with an ACTION_VIEW intent, and every tap is logged to analytics first.
 */
package com.dornenix.presentaion_home.adapters.banner

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.home.di.HomeTabs
import app.navigation2.AlbumDetailsFragmentArgs
import app.navigation2.ArtistDetailsFragmentArgs
import app.navigation2.PlayListDetailsFragmentArgs
import app.ui.binding3.CardImageBinding
import com.raltevia.presentation_common.loadUrlImage
import com.raltevia.presentation_common.navigateSafely
import com.dornenix.analytics.analytics.AnalyticsLogger
import com.dornenix.domain_musicplayer.entitity.content.Content
import res.DimenRes
import callbacks.MusicPlayerCallbacks
import callbacks.VideoPlayerCallbacks

/**
 * The gate function receives a flag and an action, and the playback callbacks are called only
 * inside that action, so the caller's function decides whether and when playback starts.
 */
class BannerAdapter(
    performActionBasedOnAuthority: (Boolean, () -> Unit) -> Unit,
    private val contentListener: MusicPlayerCallbacks?,
    private val playlistListener: VideoPlayerCallbacks?,
    private val analyticsLogger: AnalyticsLogger
) : ListAdapter<Content, BannerAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<Content>() {
        override fun areItemsTheSame(oldItem: Content, newItem: Content): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: Content, newItem: Content): Boolean =
            oldItem.contentId == newItem.contentId
    }
) {

    private val performAction = performActionBasedOnAuthority

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    // Each holder keeps the parent's context so that a redirect tap can start an activity from it.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        CardImageBinding.inflate(LayoutInflater.from(parent.context), parent, false), parent.context
    )

    inner class ViewHolder(
        private val binding: CardImageBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        // Each bind replaces the card's click listener, so a recycled holder acts only on the item
        // it is currently showing.
        fun bind(item: Content) {
            binding.ivBannerImage.loadUrlImage(item.imagePathSquare, DimenRes.bannerImage, DimenRes.bannerImage)
            registerListeners(item)
        }

        private fun registerListeners(content: Content) {
            binding.cardView.setOnClickListener(handleClick(content))
        }

        // Type matching is case-insensitive, and a type that matches no branch still logs the
        // click but does nothing else.
        private fun handleClick(content: Content) = View.OnClickListener {
            analyticsLogger.bannerClick()
            val type = content.type
            // Example: isFree 1 gives true, isFree null gives true, and isFree 0 or any other
            // number gives false; this flag is what the gate receives.
            val isPremium = content.isFree?.let {
                it == 1
            } ?: (content.isFree == null)

            when {
                type.equals("FULLTRACK", true) || content.type.equals("STREAM_URL_AUDIO", true) -> {
                    performAction(isPremium) {
                        // The queue holds only items whose type equals the tapped item's type
                        // exactly and case-sensitively, so a FULLTRACK tap queues no
                        // STREAM_URL_AUDIO banners even though both take this branch.
                        contentListener?.playMusic(content.contentId, currentList.filter { it.type == content.type })
                    }
                }
                content.type.equals("VIDEO", true) || content.type.equals("STREAM_URL_VIDEO", true) -> {
                    performAction(isPremium) {
                        playlistListener?.playVideo(content, currentList.filter { it.type == content.type })
                    }
                }
                content.type.equals("PLAYLIST", true) -> {
                    val direction = HomeTabs.playlistDirections()
                    val bundle = PlayListDetailsFragmentArgs(content.contentId).toBundle()
                    // The Args bundle is merged into the direction's own argument bundle, so the
                    // destination reads the content id from the navigation arguments.
                    direction.arguments.putAll(bundle)
                    binding.root.findNavController().navigateSafely(direction)
                }
                content.type.equals("ALBUM", true) -> {
                    val direction = HomeTabs.albumDirections()
                    // Unlike the playlist and artist branches, album details also receive the
                    // whole content object.
                    val bundle = AlbumDetailsFragmentArgs(content.contentId, content).toBundle()
                    direction.arguments.putAll(bundle)
                    binding.root.findNavController().navigateSafely(direction)
                }
                content.type.equals("ARTIST", true) -> {
                    val direction = HomeTabs.artistDirections()
                    val bundle = ArtistDetailsFragmentArgs(content.contentId).toBundle()
                    direction.arguments.putAll(bundle)
                    binding.root.findNavController().navigateSafely(direction)
                }
                content.type.equals("REDIRECT_URL", true) -> {
                    val i = Intent(Intent.ACTION_VIEW)
                    // The href is parsed without any check, and startActivity throws
                    // ActivityNotFoundException if no installed app handles the intent.
                    i.data = Uri.parse(content.href)
                    context.startActivity(i)
                }
            }
        }
    }
}
