/*
 * Shows the signed-in user's followed playlists in a vertical list and opens a playlist's detail
 * screen when a row is tapped. Every onResume reloads the list: it reads the user id and page size
 * from shared preferences, then calls the followed-playlists API. On success it replaces both the
 * local list and the adapter contents. Status "00" shows the list and "05" shows the empty
 * message, while server errors 500 and 502 offer a retry dialog. onViewCreated runs initGUI before
 * onResume triggers a load, so the callbacks find binding and mAdapter already set.
 */
package tv.garnezo.music.modules.mymusic

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import tv.garnezo.music.R
import tv.garnezo.music.databinding.FragmentUserplaylistsBinding
import tv.garnezo.music.genericadapters.FollowedPlayListsAdapter
import tv.garnezo.music.models.ContentDataDto
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.playlist.GetPlayListContentResponse
import tv.garnezo.music.modules.baseclasses.fragment.BaseToolbarFragment
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil
import app.navigation2.PlayListDetailsFragmentArgs
import com.dornenix.presentation_album.fragments.PlayListDetailsFragment
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener
import tv.garnezo.music.webservices.apis.mymusic.GetFollowedPlayListsApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

class FollowedPlaylistsFragment : BaseToolbarFragment() {
    var binding: FragmentUserplaylistsBinding? = null

    private var mContext: Context? = null

    var isArtist = false

    /**
     * Nothing in this class changes this value, so each load asks for the page starting at 0.
     */
    private var START_INDEX = 0

    /**
     * Holds the same rows in the same order as the adapter, because the click handler looks up the
     * tapped item by adapter position in this list.
     */
    private val dataList: ArrayList<ContentDataDto>? = ArrayList()
    private var mAdapter: FollowedPlayListsAdapter? = null
    private var title: String? = null
    private val lang:String =""
    private var countryId=0
    private var userId:String = ""

    companion object {
        /**
         * Lives in the companion object, so every instance shares it. It stays 20 only until a
         * stored configuration overwrites it with its default fetch size.
         */
        private var FETCH_SIZE = 20
    }

    private fun initGUI() {

        val linearLayoutManager = LinearLayoutManager(
            mContext,
            LinearLayoutManager.VERTICAL, false
        )

        binding!!.rvUserPlayLists.layoutManager = linearLayoutManager

        // The adapter is created once per fragment instance and attached again to each newly
        // inflated RecyclerView, so its items survive a rebuilt view.
        if (mAdapter == null) mAdapter = FollowedPlayListsAdapter(mContext!!)
        binding!!.rvUserPlayLists.adapter = mAdapter
        mAdapter!!.setOnItemClickListener(object : FollowedPlayListsAdapter.OnItemClickListener {
            override fun onItemClick(v: View?, position: Int) {
                // Skips taps on a position this list no longer has, for example while a reload is
                // replacing the rows.
                if (dataList != null && dataList.size > position) {
                    val id = dataList[position].id
                    val title = dataList[position].title
                    val totalContent = dataList[position].totalContent
                    val playlistImage = dataList[position].playlistImage

                    // extras in the order PlaylistDetailFragment reads them
                    val data = ArrayList<Any?>()
                    data.add(title)
                    data.add(totalContent)
                    data.add(playlistImage)
                    data.add(0)
                    data.add(false)
                    data.add(false)
                    data.add(id)
                    data.add(null)
                    data.add(true)

                    val mainActivity = activity as AppCompatActivity?
                    val fragmentUtil = FragmentUtil(mainActivity!!)
                    // The detail screen gets only the playlist id, converted to Long, through its
                    // generated argument bundle.
                    val fragment = PlayListDetailsFragment().apply { arguments = PlayListDetailsFragmentArgs(id.toLong()).toBundle() }
                    fragmentUtil.addNextFragment(fragment)
                }
            }
        })
    }

    private fun getFollowedPlaylists() {
        showWaitDialog()

        val profile = ProfileSharedPref.getUserDetails()
       val config= ConfigSharedPref.getConfiguration()
        // With no stored profile, userId keeps its previous value, which is the empty string on
        // the first load.
        if(profile!=null)
        {
            userId=profile.userId
        }
        if(config!=null)
        {
            FETCH_SIZE=config.defaultFetchSize
        }

        GetFollowedPlayListsApi(mContext).getFollowedPlaylists(
            userId, START_INDEX, FETCH_SIZE,
            object : ICallBackListener<GetPlayListContentResponse> {
                override fun onFailure(errorDto: ErrorDto?) {
                    dismissWaitDialog()
                    // Only 500 and 502 lead to the retry alert. Any other failure just closes the
                    // wait dialog and leaves the list as it was.
                    if (errorDto?.serverCode == 500 || errorDto?.serverCode == 502) {
                        if (mContext != null) {
                            AlertOP.showInternetAlert(
                                mContext!!,
                                object : ConfirmOrCancelDialogListener {
                                    override fun onPositiveButtonPressed() {
                                        // Retrying runs the whole load again, including a fresh
                                        // wait dialog and a fresh read of the preferences.
                                        getFollowedPlaylists()
                                    }
                                }
                            )
                        }
                    }
                }

                override fun onSuccess(getPlayListContentResponse: GetPlayListContentResponse?) {
                    // Destructuring keeps only the third and fourth components of the response,
                    // the status code and the playlist data.
                    val (_, _, statusCode, data) = getPlayListContentResponse as GetPlayListContentResponse
                    when {
                        // "00": playlists found
                        statusCode.equals("00",true) -> {
                            binding!!.tvEmptyMessage.visibility = View.GONE
                            binding!!.rvUserPlayLists.visibility = View.VISIBLE
                            // Clearing before adding stops repeated reloads from onResume from
                            // duplicating rows. The adapter is refilled from dataList so both stay
                            // in the same order.
                            dataList!!.clear()
                            dataList.addAll(data)
                            mAdapter!!.clear()
                            mAdapter!!.addAll(dataList)
                        }
                        // "05": nothing followed yet
                        statusCode.equals("05",true) -> {
                            binding!!.tvEmptyMessage.visibility = View.VISIBLE
                            binding!!.rvUserPlayLists.visibility = View.GONE
                        }
                    }
                    // Runs for every status, so a code other than "00" or "05" closes the dialog
                    // and leaves both views unchanged.
                    dismissWaitDialog()
                }
            })
    }


    /**
     * Expects the title at index 0 and the artist flag at index 1, so any non-empty list must hold
     * at least two entries.
     */
    override fun getExtras(extras: ArrayList<Any>?) {
        if (extras != null && extras.size > 0) {
            setTitle(extras[0] as String?)
            isArtist = extras[1] as Boolean
        }
    }

    override fun getTitle(): String? {return title }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_userplaylists, container, false)
        setToolbarColorAndBacgroundImage(R.drawable.logo, R.drawable.toolbar_bg)
        return binding?.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Must be set before initGUI, because the adapter constructor dereferences mContext with
        // !!.
        mContext = activity
        initGUI()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list is fetched again each time the fragment comes back
        // to the foreground.
        getFollowedPlaylists()
    }

    fun setTitle(pTitle: String?) {
        title = pTitle
    }

    override fun isShowToolbarIcon(): Boolean {
        return false
    }
}
