/*
 * The results list comes in through getExtras before the view is built. onViewCreated fills the
 * list only when there are results, and otherwise leaves the layout as inflated. A tap reads the
 * item from the adapter and passes detailsOf's fragment to FragmentUtil.addNextFragment.
 * Subclasses override only detailsOf, and clearing results does nothing here.
 */
package tv.garnezo.music.modules.searchtab.tab

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation2.AlbumDetailsFragmentArgs
import com.dornenix.presentation_album.fragments.AlbumDetailsFragment
import tv.garnezo.music.R
import tv.garnezo.music.databinding.FragmentSearchResponseBinding
import tv.garnezo.music.genericadapters.SearchAlbumsAdapter
import tv.garnezo.music.models.search.SearchDataItem
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil
import tv.garnezo.music.utils.ui.SpacesItemDecoration

/**
 * Shows album search results; a tap opens the album's details (detailsOf; the playlist tab opens
 * the playlist's instead).
 */
open class SearchTabAlbumFragment : SearchTabBaseFragment() {

    private var list: ArrayList<SearchDataItem>? = null
    private var binding: FragmentSearchResponseBinding? = null
    private var mContext: Context? = null
    private var adapter: SearchAlbumsAdapter? = null

    /**
     * Expects an ArrayList<SearchDataItem> as the first extra. A different first element throws
     * ClassCastException, which is caught and printed, so list stays null and no results show.
     */
    override fun getExtras(list: ArrayList<Any>?) {
        try {
            if (list != null && list.size > 0) this.list = list[0] as ArrayList<SearchDataItem>?
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_response, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an activity nothing is set up, and mContext stays null.
        mContext = activity ?: return
        val items = list
        // Null or empty results skip the visibility switch, so the recycler and empty message keep
        // their layout states.
        if (items.isNullOrEmpty()) return
        binding?.rvSearchResponse?.visibility = View.VISIBLE
        binding?.tvEmptyMessage?.visibility = View.GONE
        adapter = SearchAlbumsAdapter(mContext!!, items)
        binding?.rvSearchResponse?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // A new RecyclerView comes with each view creation, so this 12-spacing decoration is added
        // once per view.
        binding?.rvSearchResponse?.addItemDecoration(SpacesItemDecoration(12))
        binding?.rvSearchResponse?.adapter = adapter
        adapter?.setOnItemClickListener(object : SearchAlbumsAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // A position with no item is ignored, so a tap never opens details with a null
                // item.
                val item = adapter?.getItem(position) ?: return
                FragmentUtil(activity as AppCompatActivity).addNextFragment(detailsOf(item))
            }
        })
    }

    /**
     * The numeric item id becomes the Long argument of the details screen's nav args bundle.
     */
    protected open fun detailsOf(item: SearchDataItem): Fragment =
        AlbumDetailsFragment().apply { arguments = AlbumDetailsFragmentArgs(item.id.toLong()).toBundle() }

    override fun removeSearchResults() {
    }
}
