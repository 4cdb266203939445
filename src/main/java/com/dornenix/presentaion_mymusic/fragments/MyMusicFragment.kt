/*
 * Sets up the My Music tab's three pages. createBinding inflates the tab layout. onViewCreated
 * then sets the heading, gives the pager an adapter with one entry per page and links the tab
 * strip to it, so each tab takes its label from tabTitles by position.
 */
package com.dornenix.presentaion_mymusic.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.mymusic.di.HiltMyMusicFragmentBase
import app.ui.binding6.TabPagerBinding2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dornenix.presentaion_mymusic.fragments.viewpagerfragments.FollowedAlbumsFragment
import com.dornenix.presentaion_mymusic.fragments.viewpagerfragments.FollowedArtistsFragment
import com.dornenix.presentaion_mymusic.fragments.viewpagerfragments.PlayListsFragment
import dagger.hilt.android.AndroidEntryPoint
import fragments.ViewPagerFragmentAdapter
import tv.garnezo.music.R

/**
 * My Music tab of the bottom navigation: playlists, followed albums and followed artists pages
 * under a tab strip.
 */
@AndroidEntryPoint
class MyMusicFragment : HiltMyMusicFragmentBase<TabPagerBinding2>() {

    /**
     * Position i labels page i: 0 is playlists, 1 is albums and 2 is artists. This array and the
     * page list must change together, or configureTab indexes past the end.
     */
    private val tabTitles = intArrayOf(R.string.my_music_tab_playlists, R.string.my_music_tab_albums, R.string.my_music_tab_artists)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TabPagerBinding2 =
        TabPagerBinding2.inflateWithParent(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleView.text = getString(R.string.tab_my_music)
        binding.pager.adapter = ViewPagerFragmentAdapter(
            this,
            listOf(
                ViewPagerFragmentAdapter.ViewPagerFragment(PlayListsFragment::class.java, null),
                ViewPagerFragmentAdapter.ViewPagerFragment(FollowedAlbumsFragment::class.java, null),
                ViewPagerFragmentAdapter.ViewPagerFragment(FollowedArtistsFragment::class.java, null)
            )
        )
        // Attached only after the adapter is set, which TabLayoutMediator requires. Tapping a tab
        // smooth-scrolls the pager, which is the three-argument constructor's default.
        TabLayoutMediator(binding.tabLayout, binding.pager, ::configureTab).attach()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = getString(tabTitles[position])
    }
}
