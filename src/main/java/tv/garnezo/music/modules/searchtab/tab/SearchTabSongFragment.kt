/*
 * Shows a list of song search results and plays the song the user taps. getExtras stores the
 * result list in a companion field, so every instance of this class shares it and the last call
 * wins. onViewCreated then saves the activity as the context and, when that list has items, builds
 * the RecyclerView, its adapter and its click listener. A tap turns the item into a content id and
 * asks GetStreamLinkApi for a stream link. The callback then starts playback through MusicPlayer,
 * shows a login or message dialog, or offers a retry. For results to appear, getExtras must run
 * before onViewCreated.
 */
package tv.garnezo.music.modules.searchtab.tab

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.zallalor.timber.MusicPlayer
import tv.garnezo.music.R
import tv.garnezo.music.databinding.FragmentSearchResponseBinding
import tv.garnezo.music.genericadapters.SearchSongsAdapter
import tv.garnezo.music.models.ContentDataDto
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.StreamLinkResponseDto
import tv.garnezo.music.models.search.SearchDataItem
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.ui.SpacesItemDecoration
import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener
import tv.garnezo.music.webservices.apis.streaming.GetStreamLinkApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

class SearchTabSongFragment : SearchTabBaseFragment() {


    companion object {
        /**
         * Kept in the companion, so the list outlives the fragment's view and is read again by
         * initGui each time a view is created.
         */
        private var list: ArrayList<SearchDataItem>? = null
    }
    val TAG = "SearchTabSongFragment"
    private var binding: FragmentSearchResponseBinding? = null
    private var mContext: Context? = null
    private var adapter: SearchSongsAdapter? = null


    /***
     * Fetching Stream Link from the server for selected Song.
     *
     * @param contentId  ContentId Of the song which is selected.
     */
    fun getSongContent(contentId: Long) {
        // With no saved user, userId stays empty and the request is still sent with it.
        val userDto = ProfileSharedPref.getUserDetails()
        var userId = ""
        var msisdn = ""
        if (userDto != null) {
            userId = userDto.userId
            msisdn = userDto.msisdn
        }

        val isMSISDNVerified: Boolean = ProfileSharedPref.isMSISDNVerified()
        var isSubscribed = false
        if (isMSISDNVerified) {
            isSubscribed = ProfileSharedPref.isSubscribed()

        }

        // The API reports its result through the listener below, and both callbacks act on this
        // fragment's mContext.
        val api = GetStreamLinkApi(mContext)
        api.getStreamLinkApi(contentId, userId, object :
            ICallBackListener<StreamLinkResponseDto> {
            // Only an ErrorDto with serverCode 500 gets a response: an internet alert whose
            // positive button sends the same request again for the same contentId. A null DTO or
            // any other code is ignored.
            override fun onFailure(dto: ErrorDto?) {
                if (dto != null) {
                    if (dto.serverCode == 500) {

                        mContext?.let { context ->
                            AlertOP.showInternetAlert(context, object : ConfirmOrCancelDialogListener {
                                override
                                fun onPositiveButtonPressed() {
                                    this@SearchTabSongFragment.getSongContent(contentId)
                                }
                            }
                            )
                        }
                    }
                }
            }

            override fun onSuccess(dto: StreamLinkResponseDto?) {
                // Splits the response into message, code and payload and skips the first
                // component.
                val (_, serverMessage, serverCode, responseObject) = dto as StreamLinkResponseDto
                // Playback starts only on "00" with a non-null audio stream list. A "00" response
                // without streams does nothing.
                if (serverCode == "00") {
                    if (responseObject.audioStreamList != null) {
                        // Wraps the one payload in a one-item list, so playSong starts at index 0.
                        val list: ArrayList<ContentDataDto> = ArrayList<ContentDataDto>()
                        list.add(responseObject)
                        playSong(list, 0)
                    }
                } else if (serverCode.equals("03", ignoreCase = true)) {
                    AlertOP.showLoginDialog(mContext)
                } else if (serverCode.equals("01", ignoreCase = true)) {
                    AlertOP.showLoginDialog(mContext)
                } else if (serverCode.equals("05", ignoreCase = true)) {

                    mContext?.let { context ->
                        AlertOP.showResponseAlertOK(
                            context,
                            mContext!!.resources.getString(R.string.app_name),
                            serverMessage
                        )
                    }
                } else {
                    AlertOP.showLoginDialog(mContext)
                }
            }

        })


    }

    /**
     * Helper Methods
     */


    private fun initGui() {
        // With a null or empty list, nothing here changes, so the views keep the visibility set by
        // the layout.
        if (list != null) {
            if (list!!.size > 0) {
                // Handel RV

                binding?.rvSearchResponse?.visibility = View.VISIBLE
                binding?.tvEmptyMessage?.visibility = View.GONE
                initRecyclerView()

            }

        }

    }

    private fun initRecyclerView() {
        // Relies on mContext and list being non-null. onViewCreated sets mContext and initGui
        // checks list before calling this.
        adapter = SearchSongsAdapter(mContext!!, list!!)
        binding?.rvSearchResponse?.layoutManager = (LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false))
        binding?.rvSearchResponse?.addItemDecoration(
            SpacesItemDecoration(
                12
            )
        )
        binding?.rvSearchResponse?.adapter = adapter
        initRvListiner()
    }

    private fun initRvListiner() {
        adapter?.setOnItemClickListener(object : SearchSongsAdapter.OnItemClickListener {
            override
            fun onItemClick(view: View?, position: Int) {
                if (adapter != null) {
                    val item = adapter?.getItem(position)
                    if (item != null) {
                        // Uses id when it is positive and falls back to contentId otherwise. For
                        // example, id 0 with contentId 57 requests content 57.
                        val contentId = if (item.id > 0) item.id else item.contentId
                        getSongContent(contentId.toLong())
                    }

                }

            }

        })


    }

    /**
     * Play Song
     */
    private fun playSong(list: ArrayList<ContentDataDto>, position: Int) {
        MusicPlayer.playSingle(list, position)
    }

    override fun getExtras(list: ArrayList<Any>?) {
        if (list != null) {
            try {
                if (list.size > 0) {
                    // Only the first extra is read. If it is not an ArrayList, the
                    // ClassCastException is caught and printed and the earlier list stays. Because
                    // of generic erasure, the element type is not checked at this point.
                    Companion.list = list[0] as ArrayList<SearchDataItem>?
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }


    }

    /**
     * Base Fragment Overrides
     */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_response, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The context and the list UI are set up only while an activity is attached.
        if (activity != null) {
            mContext = activity
            initGui()
        }
    }

    override fun removeSearchResults() {

    }


}
