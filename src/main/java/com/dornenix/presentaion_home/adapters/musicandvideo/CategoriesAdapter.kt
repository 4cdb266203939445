/*
 * Drives the home feed: each Category becomes one row whose layout is chosen by its id, and each
 * row hosts a nested adapter fed with that category's contentList. Id 0 yields a titled user
 * playlist row, id -1 a banner pager linked to a tab strip, and any other id a titled list backed
 * by CategoryContentAdapter. Each nested adapter is created once per holder in onCreateViewHolder,
 * and bind only casts it and resubmits the list, so a recycled holder swaps content without
 * rebuilding its inner adapter. The callbacks and the authority gate are handed down to the banner
 * and category adapters.
 */
package com.dornenix.presentaion_home.adapters.musicandvideo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.PagerTabsBinding
import app.ui.binding3.RecyclerEmptyTextBinding
import app.ui.binding3.RecyclerTextBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.raltevia.presentation_common.hide
import com.raltevia.presentation_common.show
import com.dornenix.analytics.analytics.AnalyticsLogger
import com.dornenix.domain_musicplayer.entitity.content.Category
import com.dornenix.presentaion_home.adapters.banner.BannerAdapter
import ui.adapter.ContentAdapter as UserPlaylistAdapter
import callbacks.MusicPlayerCallbacks
import callbacks.VideoPlayerCallbacks

/**
 * Both listeners default to null, and which of them a screen passes decides the playback path used
 * by the nested category lists.
 */
class CategoriesAdapter(
    private val contentListener: MusicPlayerCallbacks? = null,
    private val playlistListener: VideoPlayerCallbacks? = null,
    performActionBasedOnAuthority: (Boolean, () -> Unit) -> Unit,
    private val analyticsLogger: AnalyticsLogger
) : ListAdapter<Category, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<Category>() {
        override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean {
            return oldItem.id == newItem.id
        }

    }
) {

    private val performAction = performActionBasedOnAuthority

    // The category id itself serves as the item id, so the special 0 and -1 rows use those values
    // as ids too.
    override fun getItemId(position: Int): Long = currentList[position].id

    // Example: ids [-1, 0, 42] give a Banner, a GreetingPlaylist and a Categories row; the enum
    // ordinal is the view type number on both sides, so creation and lookup stay consistent.
    override fun getItemViewType(position: Int): Int {
        return when (currentList[position].id) {
            0L -> ViewType.GreetingPlaylist.ordinal
            -1L -> ViewType.Banner.ordinal
            else -> ViewType.Categories.ordinal
        }
    }

    // The holder class is matched instead of the view type because each holder class comes from
    // exactly one layout branch, and every branch receives the whole Category.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CategoryHolder -> holder.bind(getItem(position))
            is PlaylistHolder -> holder.bind(getItem(position))
            is BannerHolder -> holder.bind(getItem(position))
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ViewType.GreetingPlaylist.ordinal -> {
                val binding = RecyclerEmptyTextBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // UserPlaylistAdapter is an alias of ContentAdapter, built without arguments, so
                // none of this adapter's listeners or its gate reach the playlist row.
                binding.rvPlaylist.adapter = UserPlaylistAdapter()
                PlaylistHolder(binding)
            }

            ViewType.Banner.ordinal -> {
                val binding = PagerTabsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                binding.viewPager.adapter = BannerAdapter(
                    performAction, contentListener, playlistListener, analyticsLogger
                )
                // The mediator links the tab strip to the pager, and attach creates one tab per
                // banner page and keeps the tabs in step as the banner list changes.
                TabLayoutMediator(binding.tabLayout, binding.viewPager, ::configureTab).attach()
                BannerHolder(binding)
            }

            else -> {
                val binding = RecyclerTextBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                binding.recyclerView.adapter = CategoryContentAdapter(
                    performAction,
                    contentListener,
                    if (contentListener == null) playlistListener else null
                )
                CategoryHolder(binding)
            }
        }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {

    }

    inner class CategoryHolder(
        private val binding: RecyclerTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Category) {
            // Show Title
            binding.textView.text = item.title
            // Submit Content
            (binding.recyclerView.adapter as CategoryContentAdapter).submitList(item.contentList)
        }
    }

    inner class BannerHolder(
        private val binding: PagerTabsBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Category) {
            // Submit Content
            (binding.viewPager.adapter as BannerAdapter).submitList(item.contentList)
        }
    }

    inner class PlaylistHolder(
        private val binding: RecyclerEmptyTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Category) {
            // Show Title
            binding.textView.text = item.title
            // Hidden If Empty
            (if (item.contentList.isEmpty()) binding.rvPlaylist.hide()
            else binding.rvPlaylist.show())
            // Submit Content
            (binding.rvPlaylist.adapter as UserPlaylistAdapter).submitList(item.contentList)
        }
    }

    private enum class ViewType {
        GreetingPlaylist, Categories, Banner
    }
}
