/*
 * Sets up the Downloaded screen's two pages. createBinding inflates the tab layout. onViewCreated
 * then titles the toolbar, gives the pager an adapter with one entry per page and links the tab
 * strip to it, so each tab takes its label from tabTitles by page position.
 */
package com.dornenix.presentaion_mymusic.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.mymusic.di.HiltDownloadedFragmentBase
import app.ui.binding6.TabPagerBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dornenix.presentaion_mymusic.fragments.viewpagerfragments.DownloadsFragment
import com.dornenix.presentaion_mymusic.fragments.viewpagerfragments.LocalStorageFragment
import dagger.hilt.android.AndroidEntryPoint
import fragments.ViewPagerFragmentAdapter
import tv.garnezo.music.R

/**
 * Downloaded screen reached from My Music: the app's downloaded songs and the songs stored on the
 * device, under a tab strip; the toolbar's back arrow navigates up.
 */
@AndroidEntryPoint
class DownloadedFragment : HiltDownloadedFragmentBase<TabPagerBinding>() {

    /**
     * Indexed by pager position, so its order must follow the page list: 0 is Downloads and 1 is
     * Local storage. A page added without a title here makes configureTab throw
     * ArrayIndexOutOfBoundsException.
     */
    private val tabTitles = intArrayOf(R.string.downloaded_tab_downloads, R.string.downloaded_tab_local_storage)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TabPagerBinding =
        TabPagerBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = getString(R.string.downloaded_title)
        binding.pager.adapter = ViewPagerFragmentAdapter(
            this,
            listOf(
                ViewPagerFragmentAdapter.ViewPagerFragment(DownloadsFragment::class.java, null),
                ViewPagerFragmentAdapter.ViewPagerFragment(LocalStorageFragment::class.java, null)
            )
        )
        // attach must come after setting the adapter, because TabLayoutMediator requires the pager
        // to have one. This constructor also smooth-scrolls the pager when a tab is tapped.
        TabLayoutMediator(binding.tabLayout, binding.pager, ::configureTab).attach()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = getString(tabTitles[position])
    }
}
