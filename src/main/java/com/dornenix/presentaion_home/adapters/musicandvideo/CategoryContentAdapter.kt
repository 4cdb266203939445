/*
 * Shows one category's items as image tiles with a title, a pro marker and a subtitle, and routes
 * taps on them. FULLTRACK and VIDEO taps go through the authority gate and play the whole
 * currentList, using the video callback when one is set and the music callback otherwise. Playlist
 * taps either play the first nested item through the video callback or open playlist details;
 * album and artist taps navigate with generated Args merged into a HomeTabs direction; other types
 * do nothing. State is limited to the submitted list and the callbacks passed in by
 * CategoriesAdapter.
 */
package com.dornenix.presentaion_home.adapters.musicandvideo

import android.content.Context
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
import app.ui.binding3.ImageTitleBinding
import com.raltevia.presentation_common.hide
import com.raltevia.presentation_common.loadResizedImage
import com.raltevia.presentation_common.navigateSafely
import com.raltevia.presentation_common.show
import com.dornenix.domain_musicplayer.entitity.content.Content
import res.StringRes
import callbacks.MusicPlayerCallbacks
import callbacks.VideoPlayerCallbacks

class CategoryContentAdapter(
    performActionBasedOnAuthority: (Boolean, () -> Unit) -> Unit,
    private val contentListener: MusicPlayerCallbacks?,
    private val playlistListener: VideoPlayerCallbacks?
) : ListAdapter<Content, CategoryContentAdapter.ViewHolder>(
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        ImageTitleBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ), parent.context
    )

    inner class ViewHolder(
        private val binding: ImageTitleBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {


        fun bind(item: Content) {
            // Show Image
            binding.ivImage.loadResizedImage(item.imagePathSquare, null, null, 250, 250)
            // Show Title
            binding.subtitleView.text = item.title
            // Show Premium Tag
            (if (item.isFree == 0) binding.ivProContent.show()
            else binding.ivProContent.hide())
            // Show Sub Text
            item.type.takeIf {
                // PLAYLIST tiles hide the subtitle entirely, while every other type shows it with
                // the text derived below.
                it.equals("PLAYLIST", true)
            }?.let {
                binding.tvDescription.hide()
            } ?: run {
                // Example: 12 tracks and 40 followers gives "12 <tracks label> - 40 <followers
                // label>"; with no follower count the text reads "12 <tracks label>"; with
                // no track count it falls back to artistsName.
                val description
                        = item.totalAudioContent?.let {
                    "$it ${context.getString(StringRes.totalAudioLabel)}"
                }?.let { tracks ->
                    val followers = item.totalFollowers?.let {
                        "$it ${context.getString(StringRes.totalFollowersLabel)}"
                    }
                    // Followers are added only inside the tracks branch, so a follower count
                    // without a track count is ignored.
                    followers?.let { "$tracks - $it" } ?: tracks
                } ?: item.artistsName

                binding.tvDescription.text = description
                binding.tvDescription.show()
            }
            // The listener is replaced on every bind, so a tap always acts on the item currently
            // bound.
            registerListeners(item)
        }

        private fun registerListeners(content: Content) {
            binding.root.setOnClickListener(handleClick(content))
        }

        // Unlike BannerAdapter, this queue is the full unfiltered currentList, and only FULLTRACK
        // and VIDEO match here; streaming types fall through to the navigation branch and do
        // nothing.
        private fun handleClick(content: Content) = View.OnClickListener {
            content.type.takeIf {
                it.equals("FULLTRACK", true) || it.equals("VIDEO", true)
            }?.let {
                // Here a null isFree gives false: 1 gives true, and 0 or null gives false.
                val isPremium = content.isFree?.let {
                    it == 1
                } ?: false
                performAction(isPremium) {
                    // The music callback runs when the left side of the elvis is null, which is
                    // the case when playlistListener is null; if both listeners are null, the
                    // gated action does nothing.
                    playlistListener?.playVideo(content, currentList) ?: run {
                        contentListener?.playMusic(content.contentId, currentList)
                    }
                }
            } ?: kotlin.run {
                val direction =
                    when {
                        content.type.equals("PLAYLIST", true) -> {

                            // With a playlist listener, play the first inner item instead of opening details
                            playlistListener?.let { listener ->
                                content.moreContent?.also {
                                    it.firstOrNull()?.also { item ->
                                        listener.playVideo(item, it)
                                        // The label refers to the enclosing kotlin.run block, so
                                        // playback here skips navigation; a null or empty
                                        // moreContent falls through to playlist details.
                                        return@run
                                    }
                                }
                            }

                            val playListDir = HomeTabs.playlistDirections()
                            // Playlist details receive the content object along with its id, which
                            // the banner path does not pass.
                            val bundle = PlayListDetailsFragmentArgs(content.contentId, content).toBundle()
                            playListDir.arguments.putAll(bundle)
                            playListDir
                        }
                        content.type.equals("ALBUM", true) -> {
                            val albumDir = HomeTabs.albumDirections()
                            val bundle = AlbumDetailsFragmentArgs(content.contentId, content).toBundle()
                            albumDir.arguments.putAll(bundle)
                            albumDir
                        }
                        content.type.equals("ARTIST", true) -> {
                            val playListDir = HomeTabs.artistDirections()
                            val bundle = ArtistDetailsFragmentArgs(content.contentId).toBundle()
                            playListDir.arguments.putAll(bundle)
                            playListDir
                        }
                        else -> return@run
                    }
                // findNavController walks up from the tile's view to the controller of the NavHost
                // that contains it.
                binding.root.findNavController().navigateSafely(direction)
            }
        }


    }

}
