/*
 * Shows a swipeable pager of artist entries, one TikTokDetailFragment page per entry, starting at
 * a chosen index. Callers pass the list, start index and round id through getExtras before the
 * view exists. onViewCreated then builds the adapter, and initView fills it and jumps to the start
 * page. On destroy the pager's views are cleared and the callback set with setCallback runs.
 */
package tv.garnezo.music.modules.nayiawaaz.tikTokLikeVideoScroller.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import tv.garnezo.music.R
import tv.garnezo.music.modules.baseclasses.fragment.BaseFragment
import tv.garnezo.music.modules.nayiawaaz.models.artist.NayiAwaazArtistModel

@Suppress("DEPRECATION")
class TikTokLikeVideoScrollerFragment : BaseFragment() {
    /**
     * Run once from onDestroy, after the pager's views are removed.
     */
    private var mCallback: (() -> Unit)? = null
    private var list: ArrayList<NayiAwaazArtistModel> = ArrayList()
    private var position: Int = 0
    private var mContext: Context? = null
    private var mAdapter: TikTokLikeFragmentPagerAdapter? = null
    private var viewpager: ViewPager2? = null
    private var roundId: Int = 0

    private fun initView() {
        viewpager = view?.findViewById(R.id.viewpager)
        viewpager?.adapter = mAdapter
        if (list.isNotEmpty()) {
            mAdapter?.addItems(list)
            // Jumps without animation and only for an index in range: with 5 entries, position 3
            // opens the fourth page, while position 5 leaves the pager on page 0.
            if (list.size > position)
                viewpager?.setCurrentItem(position, false)
        }
    }

    /**
     * Expects [entries, start index, round id] in that order; a failed cast is caught silently,
     * and any field not yet assigned keeps its earlier value.
     */
    override fun getExtras(list: ArrayList<Any>?) {
        if (!list.isNullOrEmpty()) {
            try {
                this.list = list[0] as ArrayList<NayiAwaazArtistModel>
                this.position = list[1] as Int
                this.roundId = list[2] as Int
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tik_tok_like_video_scroller, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.run {
            mContext = this
            // The adapter exists only from here on, so initView must come after this block; with
            // no activity the adapter stays null and the pager stays empty.
            mAdapter = TikTokLikeFragmentPagerAdapter(this@TikTokLikeVideoScrollerFragment)
        }
        initView()
    }

    fun setCallback(callback: () -> Unit) {
        this.mCallback = callback
    }

    inner class TikTokLikeFragmentPagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {

        private var list: ArrayList<NayiAwaazArtistModel>? = ArrayList()

        fun addItems(list: List<NayiAwaazArtistModel>) {
            this.list?.addAll(list)
        }

        /**
         * Each page gets its own entry plus the shared roundId as extras; an index past the list
         * gets a detail fragment with no extras.
         */
        override fun createFragment(position: Int): Fragment {
            val fragment: BaseFragment = TikTokDetailFragment()
            if (!list.isNullOrEmpty()) {
                if (list!!.size > position) {
                    val model = list!![position]
                    val arrayList = ArrayList<Any>()
                    arrayList.add(model)
                    arrayList.add(roundId)
                    fragment.addExtras(arrayList)
                }
            }

            return fragment
        }

        override fun getItemCount(): Int {
            return list?.size ?: 0
        }

        /**
         * Dropping the list makes getItemCount return 0, so the pager shows no pages.
         */
        fun removeList() {
            list = null
            notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        viewpager?.let { viewpager!!.removeAllViews() }
        mCallback?.invoke()
        super.onDestroy()
    }
}
