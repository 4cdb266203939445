/*
 * Shows a round's artists in a two-column grid, loaded from the server in pages of fetchSize.
 * onViewCreated builds the grid and loads the first page only for a running or completed round.
 * ArtistPaginationListener reads startIndex, isContentLoading and isLastPageReached and calls
 * loadMoreDataFromServer to append pages. Search results replace the list and reset paging, and
 * RoundApiRetryListener reruns getRoundApiCall after a server error.
 */
package tv.garnezo.music.modules.nayiawaaz.fragments.tabs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tv.garnezo.music.R
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.modules.nayiawaaz.adapters.Round1Adapter
import tv.garnezo.music.modules.nayiawaaz.api.GetAllNayiAwaazArtists
import tv.garnezo.music.modules.nayiawaaz.fragments.Round1DetailFragment
import tv.garnezo.music.modules.nayiawaaz.models.artist.NayiAwaazArtistModel
import tv.garnezo.music.modules.nayiawaaz.models.artist.NayiAwaazArtistResponse
import tv.garnezo.music.modules.nayiawaaz.models.round.NayiAwaazRoundModel
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.analytics.FirebaseFunnelEventUtils
import tv.garnezo.music.utils.ui.SpacesItemDecoration
import tv.garnezo.music.webservices.helpers.ICallBackListener

class GridViewTab : BaseTabFragment() {
    private var roundId = 0
    private var roundNum = 0
    private val fetchSize: Int = 20
    /**
     * Offset of the next page to request; it stays 0 until a full first page arrives, and while it
     * is 0 ArtistPaginationListener does not load more.
     */
    var startIndex = 0
    /**
     * Set true by ArtistPaginationListener before a page request and cleared by
     * loadMoreDataFromServer on each outcome, so only one extra page is fetched at a time.
     */
    var isContentLoading = false
    var isLastPageReached = false
    private var roundDto: NayiAwaazRoundModel? = null
    private var mAdapter: Round1Adapter? = null
    private var recyclerView: RecyclerView? = null
    private var layoutManager: GridLayoutManager? = null
    private var listSize = 0
    var totalContent = 0
    private var tvComingSoon: TextView? = null
    private var mContext: Context? = null
    var progressBar: ProgressBar? = null

    override fun getExtras(extrasList: ArrayList<Any>?) {
        if (!extrasList.isNullOrEmpty()) {
            extrasList[0]?.let { roundDto = it as NayiAwaazRoundModel }
            extrasList[1]?.let { roundNum = it as Int }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_round_1, parent, false)

    override fun onResume() {
        super.onResume()
        // mContext is set only in onViewCreated, so no page view is logged before the view exists;
        // the round name falls back to "Round".
        mContext?.let { FirebaseFunnelEventUtils.generateNayiAwaazPageView(it, roundDto?.name ?: "Round") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            mContext = it
            mAdapter = Round1Adapter(it)
        }
        roundDto?.let { round ->
            recyclerView = view.findViewById(R.id.recyclerView)
            tvComingSoon = view.findViewById(R.id.tvComingSoon)
            // Only running or completed rounds get a grid and a server load; other rounds hide the
            // grid and show tvComingSoon instead.
            if (round.isRunning || round.isCompleted) {
                roundId = round.id
                initView()
                initListner()
                getRoundApiCall()
            } else {
                recyclerView?.visibility = View.GONE

                // With no round number the existing text of tvComingSoon is kept; otherwise the
                // round's own message is used, or a default naming the round number.
                if (roundNum > 0) {
                    tvComingSoon?.text = roundDto?.notRunningMessage ?: "Will be enabled after the end of Round $roundNum"
                }
                tvComingSoon?.visibility = View.VISIBLE
            }
        }
    }

    private fun initListner() {
        mAdapter?.setOnClickListener { position, model ->
            model?.let { onItemClick(position, it) }
        }
        // Depends on initView having run first, since that is where layoutManager is created;
        // without it no pagination listener is attached.
        layoutManager?.let {
            recyclerView?.addOnScrollListener(ArtistPaginationListener(it, this))
        }
    }

    private fun initView() {
        progressBar = view?.findViewById(R.id.progressBar)
        recyclerView?.run {
            itemAnimator = DefaultItemAnimator()
            // The grid layout manager is kept in a field so initListner can hand it to
            // ArtistPaginationListener.
            this@GridViewTab.layoutManager = GridLayoutManager(this@GridViewTab.context, 2)
            this.layoutManager = this@GridViewTab.layoutManager
            addItemDecoration(SpacesItemDecoration(15))
            adapter = mAdapter
            isNestedScrollingEnabled = false
        }
    }

    override fun removeSearchResults() {
        resetPagination()
        getRoundApiCall()
    }

    /**
     * Paging is reset so startIndex is 0, which stops scroll-driven loading from appending server
     * pages to the search results.
     */
    override fun setSearchResults(searchList: ArrayList<NayiAwaazArtistModel>) {
        resetPagination()
        mAdapter?.clear()
        mAdapter?.addItems(searchList)
    }

    fun getRoundApiCall() {
        showWaitDialog()
        resetPagination()
        GetAllNayiAwaazArtists(mContext).getAllNayiAwaazArtists(roundId, ProfileSharedPref.getUserDetails()?.userId
            ?: "", fetchSize, startIndex, object : ICallBackListener<NayiAwaazArtistResponse> {
            override fun onFailure(dto: ErrorDto?) {
                dismissWaitDialog()
                // Only server codes 500 and 502 offer a retry dialog, whose positive button calls
                // getRoundApiCall again; other failures only close the wait dialog.
                if (dto?.serverCode == 500 || dto?.serverCode == 502)
                    mContext?.let { AlertOP.showInternetAlert(it, RoundApiRetryListener(this@GridViewTab)) }
            }

            override fun onSuccess(obj: NayiAwaazArtistResponse?) {
                dismissWaitDialog()
                if (obj?.isSuccess == true && !obj.respData.isNullOrEmpty()) {
                    // The first page replaces whatever the adapter held, such as earlier search
                    // results.
                    mAdapter?.clear()
                    mAdapter?.addItems(obj.respData!!)
                    mAdapter?.setRoundId(roundId)
                    mAdapter?.setRoundDto(roundDto)
                    listSize = obj.respData!!.size
                    // A full page means more may exist: with fetchSize 20 and 20 artists returned,
                    // startIndex becomes 20; 13 artists mark the last page.
                    if (listSize == fetchSize) startIndex = listSize
                    else {
                        isLastPageReached = true
                        isContentLoading = false
                    }
                } else mContext?.let { AlertOP.showResponseAlertOK(it, it.resources.getString(R.string.app_name), obj?.msg) }
            }
        })
    }

    fun loadMoreDataFromServer() {
        GetAllNayiAwaazArtists(mContext).getAllNayiAwaazArtists(roundId, ProfileSharedPref.getUserDetails()?.userId
            ?: "", fetchSize, startIndex, object : ICallBackListener<NayiAwaazArtistResponse> {
            override fun onFailure(dto: ErrorDto?) {
                isContentLoading = false
                progressBar?.visibility = View.GONE
            }

            override fun onSuccess(obj: NayiAwaazArtistResponse?) {
                if (obj?.isSuccess == true && !obj.respData.isNullOrEmpty()) {
                    isContentLoading = false
                    progressBar?.visibility = View.GONE
                    mAdapter?.addItems(obj.respData!!)
                    listSize += obj.respData!!.size
                    // Example: pages of 20 and 20 give listSize 40 and startIndex 40; a next page
                    // of 7 gives 47, then paging resets and the last page is flagged.
                    if (obj.respData!!.size == fetchSize) startIndex = listSize
                    else {
                        resetPagination()
                        isLastPageReached = true
                    }
                } else {
                    // A failed or empty reply clears the loading flag and spinner but keeps
                    // startIndex, so the next loadMoreItems call requests the same offset again.
                    isContentLoading = false
                    progressBar?.visibility = View.GONE
                }
            }
        })
    }

    private fun onItemClick(position: Int, artistModel: NayiAwaazArtistModel) {
        mContext?.let {
            val mArtistDetailDialog = Round1DetailFragment()
            AlertOP.showArtistDetailBottomSheet(it, mArtistDetailDialog, roundId, artistModel)
            // When the detail sheet reports back, only the tapped item at position is refreshed in
            // the adapter.
            mArtistDetailDialog.setCallback { mAdapter?.updateArtistIndex(position) }
        }
    }

    private fun resetPagination() {
        startIndex = 0
        listSize = 0
        isLastPageReached = false
    }
}
