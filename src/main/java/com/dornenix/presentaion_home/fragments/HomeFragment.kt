package com.dornenix.presentaion_home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.home.di.HiltBaseFragment
import app.ui.binding3.PagerTabsBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dornenix.presentaion_home.fragments.viewpagerfragments.MusicFragment
import com.dornenix.presentaion_home.fragments.viewpagerfragments.RadioFragment
import com.dornenix.presentaion_home.fragments.viewpagerfragments.VideoFragment
import dagger.hilt.android.AndroidEntryPoint
import fragments.ViewPagerFragmentAdapter
import tv.garnezo.music.R

/**
 * Home tab of the bottom navigation: music, video and radio pages under a tab strip.
 */
@AndroidEntryPoint
class HomeFragment : HiltBaseFragment<PagerTabsBinding>() {

    private val tabTitles = intArrayOf(R.string.home_tab_music, R.string.home_tab_video, R.string.home_tab_radio)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PagerTabsBinding =
        PagerTabsBinding.bind(inflater.inflate(R.layout.home_tabs, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.adapter = ViewPagerFragmentAdapter(
            this,
            listOf(
                ViewPagerFragmentAdapter.ViewPagerFragment(MusicFragment::class.java, null),
                ViewPagerFragmentAdapter.ViewPagerFragment(VideoFragment::class.java, null),
                ViewPagerFragmentAdapter.ViewPagerFragment(RadioFragment::class.java, null)
            )
        )
        // A tapped tab shows its page at once: a page the pager takes off in mid-scroll while its
        // list waits to lay out new rows (a swipe-refresh list asks for layout as it leaves) would
        // come back with them unlaid.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true, false, ::configureTab).attach()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = getString(tabTitles[position])
    }
}
