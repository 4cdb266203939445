/*
 * Shows mixed search results (songs, artists and albums) and acts on a tap according to the item's
 * type. getExtras puts the result list in a companion field that every instance of this class
 * shares. onViewCreated saves the activity as the context and, when that list has items, builds
 * the RecyclerView with a SearchTopAdapter and a click listener. Tapping a song asks
 * GetStreamLinkApi for a stream link and, on success, plays it through MusicPlayer. Tapping an
 * artist or an album pushes a detail fragment through FragmentUtil, with the item's id packed into
 * navigation arguments. For results to appear, getExtras must run before onViewCreated.
 */
package tv.garnezo.music.modules.searchtab.tab

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.zallalor.timber.MusicPlayer
import tv.garnezo.music.R
import tv.garnezo.music.databinding.FragmentSearchResponseBinding
import tv.garnezo.music.genericadapters.SearchTopAdapter
import tv.garnezo.music.models.ContentDataDto
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.StreamLinkResponseDto
import tv.garnezo.music.models.search.SearchDataItem
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil
import app.navigation2.AlbumDetailsFragmentArgs
import app.navigation2.ArtistDetailsFragmentArgs
import com.dornenix.presentation_album.fragments.AlbumDetailsFragment
import com.dornenix.presentation_album.fragments.ArtistDetailsFragment
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.ui.SpacesItemDecoration
import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener
import tv.garnezo.music.webservices.apis.streaming.GetStreamLinkApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

class SearchTabTopFragment : SearchTabBaseFragment() {
    companion object {
        /**
         * Shared through the companion, so the list outlives the view and the last getExtras call
         * decides what every instance shows.
         */
        private var list: ArrayList<SearchDataItem>? = null
    }
    val TAG = "SearchTabTopFragment"
    private var binding: FragmentSearchResponseBinding? = null
    private var mContext: Context? = null
    private var adapter: SearchTopAdapter? = null


    /***
     * Fetching Stream Link from the server for selected Song.
     *
     * @param contentId  ContentId Of the song which is selected.
     */
    fun getSongContent(contentId: Long) {
        // With no saved user, the request still goes out with an empty userId.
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

        // The API answers through the listener below, and both callbacks use this fragment's
        // mContext for their dialogs.
        val api = GetStreamLinkApi(mContext)
        api.getStreamLinkApi(contentId, userId, object :
            ICallBackListener<StreamLinkResponseDto> {
            // Reacts only to an ErrorDto whose serverCode is 500. It shows an internet alert, and
            // the positive button repeats the request for the same contentId. A null DTO or any
            // other code is ignored.
            override fun onFailure(dto: ErrorDto?) {
                if (dto != null) {
                    if (dto.serverCode == 500) {

                        mContext?.let { context ->
                            AlertOP.showInternetAlert(context, object : ConfirmOrCancelDialogListener {
                                override
                                fun onPositiveButtonPressed() {
                                    this@SearchTabTopFragment.getSongContent(contentId)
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
                // Plays only on "00" when the payload has an audio stream list. A "00" response
                // without streams does nothing.
                if (serverCode == "00") {
                    if (responseObject.audioStreamList != null) {
                        // Puts the single payload in a one-item list so playback starts at index
                        // 0.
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
        // With a null or empty list, nothing here changes and the views keep their layout
        // visibility.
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
        // Needs mContext and list to be non-null. onViewCreated sets mContext and initGui checks
        // list before this runs.
        adapter = SearchTopAdapter(mContext!!, list!!)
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
        adapter?.setOnItemClickListener(object : SearchTopAdapter.OnItemClickListener {
            override
            fun onItemClick(view: View?, position: Int) {
                // Types are compared ignoring case, so "SONG", "Artist" and "ALBUM" match too.
                // Items of any other type, and positions with no item, do nothing.
                val item = adapter?.getItem(position)
                when {
                    item != null -> {
                        when {
                            item.type.equals("Song", ignoreCase = true) -> {
                                // Requests id when it is positive and contentId otherwise. For
                                // example, id 0 with contentId 42 requests 42.
                                getSongContent((if (item.id > 0) item.id else item.contentId).toLong())
                            }
                            item.type.equals("artist", ignoreCase = true) -> {
                                val list = ArrayList<Any?>()
                                list.add(item.title)
                                list.add(item.id)
                                // The host activity must be an AppCompatActivity for this cast.
                                // The detail fragment gets only item.id as a Long through its
                                // generated args bundle.
                                FragmentUtil(activity as AppCompatActivity).addNextFragment(
                                    ArtistDetailsFragment().apply { arguments = ArtistDetailsFragmentArgs(item.id.toLong()).toBundle() }
                                )
                            }
                            item.type.equals("album", ignoreCase = true) -> {
                                val list = ArrayList<Any?>()
                                list.add(item.id)
                                list.add(item.title)
                                list.add(item.totalContent)
                                list.add(if (item.contentThumbnailList != null) item.contentThumbnailList!!.mobileSquare else "")

                                // As with artists, AlbumDetailsFragment receives only the id.
                                // Title, count and thumbnail are not part of its arguments.
                                FragmentUtil(activity as AppCompatActivity).addNextFragment(
                                    AlbumDetailsFragment().apply { arguments = AlbumDetailsFragmentArgs(item.id.toLong()).toBundle() }
                                )
                            }

                        }

                    }
                }

            }

        })


    }

    /**
     * Play Song
     */
    private fun playSong(list: ArrayList<ContentDataDto>, position:Int){
        MusicPlayer.playSingle(list,position)
    }

    override fun getExtras(list: ArrayList<Any>?) {
        Log.d(TAG, "getExtras: ")
        if (list != null) {
            try {
                if (list.size > 0) {
                    // Only the first extra is used. A non-list value throws ClassCastException,
                    // which is caught and printed, and the earlier list stays. Because of generic
                    // erasure, the element type is not checked here.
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
        Log.d(TAG, "onViewCreated: $list")
        // The context is taken and the list UI is built only while an activity is attached.
        if (activity != null) {
            mContext = activity
            initGui()
        }
    }

    override fun removeSearchResults() {

    }


}
