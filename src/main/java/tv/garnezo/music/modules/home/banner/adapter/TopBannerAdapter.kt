/*
 * Pages TopBannerFragment instances in a ViewPager, backed by a mutable list. getItemPosition
 * returns POSITION_NONE, so every notifyDataSetChanged rebuilds all pages. getItemId uses each
 * fragment's hash code, so an id follows the fragment rather than its index. setPager must be
 * called before remove(fragment).
 */
package tv.garnezo.music.modules.home.banner.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import tv.garnezo.music.modules.home.banner.TopBannerFragment

class TopBannerAdapter(manager: FragmentManager?) : FragmentPagerAdapter(manager!!) {
    private var mPager: ViewPager? = null
    private var mFragments: ArrayList<TopBannerFragment>? = ArrayList()

    fun add(topBannerFragment: TopBannerFragment) {
        mFragments!!.add(topBannerFragment)
    }

    /**
     * Swaps in a fresh list without notifying the pager.
     */
    fun clearItems() {
        mFragments = ArrayList()
    }

    override fun getCount(): Int {
        return mFragments!!.size
    }

    override fun getItem(i: Int): Fragment {
        return mFragments!![i] as Fragment
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun getItemId(position: Int): Long {
        return mFragments!![position].hashCode().toLong()
    }


    /**
     * An out-of-range index throws inside the try and is only printed. The pager is notified only
     * after a removal succeeds.
     */
    fun remove(i: Int) {
        try {
            if (mFragments != null) {
                if (mFragments!!.size > 0) {
                    mFragments!!.removeAt(i)
                    notifyDataSetChanged()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Empties the list without notifying the pager.
     */
    fun removeAll() {
        try {
            mFragments!!.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    fun setPager(mPager: ViewPager?) {
        this.mPager = mPager
    }


    fun remove(shopnowFragment: TopBannerFragment) {
        mFragments!!.remove(shopnowFragment)

        val currentItem = mPager!!.currentItem

        notifyDataSetChanged()
        // Setting the adapter again makes the pager recreate its pages from the shortened list.
        mPager!!.adapter = this
        // For example, with three pages and page 2 showing, a removal leaves count 2, so the pager
        // moves to page 1.
        val newCurrentItem = if (currentItem >= count) {
            // Last fragment has been removed.
            count - 1
        } else {
            currentItem
        }
        mPager!!.setCurrentItem(newCurrentItem, true)

    }
}
