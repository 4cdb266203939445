/*
 * Shows one round's artists as a paged, scrollable list, or a coming-soon text when the round is
 * neither running nor completed. getExtras supplies the round and its number before onViewCreated
 * decides which view to show. getRoundApiCall loads the first page and replaces the adapter
 * contents. The scroll listener then calls loadMoreDataFromServer to append later pages. Both
 * share the paging state startIndex, listSize, isContentLoading and isLastPageReached. Tapping an
 * item opens a video scroller fragment that is handed the current list.
 */
package tv.garnezo.music.modules.nayiawaaz.fragments.tabs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tv.garnezo.music.R
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.RegisterDeviceDto
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil
import tv.garnezo.music.modules.nayiawaaz.adapters.Round2Adapter
import tv.garnezo.music.modules.nayiawaaz.api.GetAllNayiAwaazArtists
import tv.garnezo.music.modules.nayiawaaz.models.artist.NayiAwaazArtistModel
import tv.garnezo.music.modules.nayiawaaz.models.artist.NayiAwaazArtistResponse
import tv.garnezo.music.modules.nayiawaaz.models.round.NayiAwaazRoundModel
import tv.garnezo.music.modules.nayiawaaz.tikTokLikeVideoScroller.fragments.TikTokLikeVideoScrollerFragment
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.analytics.FirebaseFunnelEventUtils
import tv.garnezo.music.utils.ui.PaginationScrollListener
import tv.garnezo.music.utils.ui.SpacesItemDecoration
import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener
import tv.garnezo.music.webservices.helpers.ICallBackListener

class ListViewTab : BaseTabFragment() {

    private var mAdapter: Round2Adapter? = null
    private var recyclerView: RecyclerView? = null
    private var layoutManager: LinearLayoutManager? = null
    var progressBar: ProgressBar? = null
    /**
     * Copied from roundDto.id only for a running or completed round, so it stays 0 otherwise.
     */
    private var roundId = 0
    private var roundNum = 0
    var isContentLoading = false
    var isLastPageReached = false
    /**
     * Offset of the next page to request. loadMoreItems only fetches while it is above 0, so
     * resetting it to 0 also stops further paging.
     */
    var startIndex = 0
    private var listSize = 0
    /**
     * Page size: a page holding exactly this many items is treated as having more after it.
     */
    private val fetchSize = 20
    /**
     * Reported to the scroll listener as the total page count.
     */
    var totalContent = 0
    private var mContext: Context? = null
    private var roundDto: NayiAwaazRoundModel? = null
    private var tvComingSoon: TextView? = null

    /**
     * Because resetPagination runs first, this always requests from offset 0. When no user details
     * are stored, an empty user id is sent.
     */
    fun getRoundApiCall() {
        showWaitDialog()
        resetPagination()
        val userDetails: RegisterDeviceDto? = ProfileSharedPref.getUserDetails()
        val userId: String = userDetails?.userId ?: ""
        GetAllNayiAwaazArtists(mContext).getAllNayiAwaazArtists(roundId, userId, fetchSize, startIndex, object : ICallBackListener<NayiAwaazArtistResponse> {
            override fun onFailure(dto: ErrorDto?) {
                dismissWaitDialog()
                dto?.let {
                    // Only server codes 500 and 502 offer a retry, which restarts the whole
                    // first-page load. Any other failure just closes the wait dialog.
                    if (dto.serverCode == 500 || dto.serverCode == 502) {
                        mContext?.let { context ->
                            AlertOP.showInternetAlert(context, object : ConfirmOrCancelDialogListener {
                                override fun onPositiveButtonPressed() {
                                    getRoundApiCall()
                                }
                            })
                        }
                    }
                }
            }

            override fun onSuccess(response: NayiAwaazArtistResponse?) {
                dismissWaitDialog()
                response?.let {
                    // Only a successful, non-empty first page replaces the adapter contents.
                    if (response.isSuccess && !response.respData.isNullOrEmpty()) {
                        mAdapter?.clear()
                        mAdapter?.addItems(response.respData)
                        mAdapter?.setRoundId(roundId)
                        mAdapter?.setRoundDto(roundDto)
                        listSize = response.respData.size
                        // For example, 20 items set startIndex to 20 so the next scroll asks from
                        // offset 20, while 7 items mark the list as complete.
                        if (listSize == fetchSize) {
                            startIndex = listSize
                        } else {
                            isLastPageReached = true
                            isContentLoading = false
                        }
                        return
                    }
                }
                // Reached on a null, unsuccessful or empty response: an alert shows the server
                // message and the adapter keeps whatever it already held.
                mContext?.let {
                    AlertOP.showResponseAlertOK(it, it.resources.getString(R.string.app_name), response?.msg)
                }
            }
        })
    }

    private fun initListner() {
        mAdapter?.setOnClickListener { integer -> integer?.let { onItemClick(it) } }
        layoutManager?.let {
            recyclerView?.addOnScrollListener(object : PaginationScrollListener(it) {
                override val totalPageCount: Int
                    get() = totalContent

                override val isLastPage: Boolean
                    get() = isLastPageReached

                override val isLoading: Boolean
                    get() = isContentLoading

                // startIndex > 0 means the first page came back full. isContentLoading is set
                // before the request so that repeated scroll events issue no second request until
                // a callback clears it.
                override fun loadMoreItems() {
                    if (!isLastPage && !isLoading && startIndex > 0) {
                        isContentLoading = true
                        progressBar?.visibility = View.VISIBLE
                        loadMoreDataFromServer()
                    }
                }
            })
        }
    }

    /**
     * Runs only from onViewCreated after mAdapter exists. It must come before initListner, because
     * it creates the layoutManager the scroll listener needs.
     */
    private fun initView() {
        recyclerView = view?.findViewById(R.id.recyclerView)
        progressBar = view?.findViewById(R.id.progressBar)
        recyclerView?.let {
            it.itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(context)
            it.layoutManager = layoutManager
            it.addItemDecoration(SpacesItemDecoration(15))
            it.adapter = mAdapter
            it.isNestedScrollingEnabled = false
        }
    }

    /**
     * Appends the next page at startIndex. A failure clears only the loading flag, so the next
     * scroll retries the same offset.
     */
    fun loadMoreDataFromServer() {
        val userDetails: RegisterDeviceDto? = ProfileSharedPref.getUserDetails()
        val userId: String = userDetails?.userId ?: ""
        GetAllNayiAwaazArtists(mContext).getAllNayiAwaazArtists(roundId, userId, fetchSize, startIndex, object : ICallBackListener<NayiAwaazArtistResponse> {
            override fun onFailure(dto: ErrorDto?) {
                isContentLoading = false
                progressBar?.visibility = View.GONE
            }

            override fun onSuccess(response: NayiAwaazArtistResponse?) {
                isContentLoading = false
                progressBar?.visibility = View.GONE
                response?.let {
                    // An empty successful page ends paging; an unsuccessful one lets the next
                    // scroll retry from the same startIndex.
                    if (response.isSuccess && !response.respData.isNullOrEmpty()) {
                        mAdapter?.addItems(response.respData)
                        // Running total of loaded items. For example, pages of 20 and 20 give
                        // listSize 40 and startIndex 40. A third page of 5 then ends paging.
                        listSize += response.respData.size
                        if (response.respData.size == fetchSize) {
                            startIndex = listSize
                        } else {
                            // resetPagination clears isLastPageReached, so the flag has to be set
                            // again after it. The zeroed startIndex also blocks loadMoreItems.
                            resetPagination()
                            isLastPageReached = true
                        }
                    } else if (response.isSuccess) {
                        isLastPageReached = true
                    }
                }
            }
        })
    }

    /**
     * The scroller reads its extras in the order list, position, roundId. Its callback refreshes
     * this adapter. mContext is the hosting activity set in onViewCreated, which is what the
     * AppCompatActivity cast relies on.
     */
    private fun onItemClick(position: Int) {
        mContext?.let {
            FirebaseFunnelEventUtils.generateNayiAwaazProfileView(it, roundDto?.name)
        }
        val arrayList = ArrayList<Any?>()
        arrayList.add(mAdapter?.list)
        arrayList.add(position)
        arrayList.add(roundId)
        val fragment = TikTokLikeVideoScrollerFragment()
        fragment.addExtras(arrayList as ArrayList<Any>)
        fragment.setCallback { mAdapter?.refreshAdapter() }
        val fragmentUtil = FragmentUtil(mContext as AppCompatActivity)
        fragmentUtil.addNextFragment(fragment)
    }

    private fun resetPagination() {
        startIndex = 0
        listSize = 0
        isLastPageReached = false
    }

    /**
     * Expects at least two elements: index 0 a NayiAwaazRoundModel and index 1 the round number as
     * an Int.
     */
    override fun getExtras(list: ArrayList<Any>?) {
        if (list != null && list.isNotEmpty()) {
            list[0]?.let { roundDto = it as NayiAwaazRoundModel }
            list[1]?.let { roundNum = it as Int }
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?,
                              bundle: Bundle?): View? =
            layoutInflater.inflate(R.layout.fragment_round_2, viewGroup, false)

    override fun onResume() {
        super.onResume()
        mContext?.let {
            FirebaseFunnelEventUtils.generateNayiAwaazPageView(it, roundDto?.name ?: "Round")
        }
    }

    /**
     * mContext and the adapter are set before initView so that the adapter can be attached to the
     * RecyclerView. If no round was passed in, the view is left untouched.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        activity?.let {
            mContext = it
            mAdapter = Round2Adapter(it)
        }
        roundDto?.let {
            recyclerView = view.findViewById(R.id.recyclerView)
            tvComingSoon = view.findViewById(R.id.tvComingSoon)
            if (it.isRunning || it.isCompleted) {
                roundId = it.id
                initView()
                initListner()
                getRoundApiCall()
            } else {
                recyclerView?.visibility = View.GONE
                // The text is changed only for a positive round number, and the generic message is
                // used when the round has no notRunningMessage. Either way the label is shown.
                if (roundNum > 0) {
                    tvComingSoon?.text = roundDto?.notRunningMessage
                            ?: ("Will be enabled after the end of Round $roundNum")
                }
                tvComingSoon?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Clearing a search reloads the round from its first page.
     */
    override fun removeSearchResults() {
        resetPagination()
        getRoundApiCall()
    }

    /**
     * Search results replace the list. Because resetPagination leaves startIndex at 0, scrolling
     * will not append round pages onto the search results.
     */
    override fun setSearchResults(list: ArrayList<NayiAwaazArtistModel>) {
        resetPagination()
        mAdapter?.clear()
        mAdapter?.addItems(list)
    }
}
