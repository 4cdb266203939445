/*
 * Shows an AlertDialog built from an inflated layout, loads the signed-in user's playlists into a
 * list, and adds the shared song to whichever playlist is tapped. Control runs from onCreateDialog
 * through initViews and getUserPlayLists, and onActivityCreated then attaches the adapter. A row
 * tap calls addToListCall, which shows the server message and logs analytics events. Both network
 * calls show the wait dialog and close it in their callbacks, and a server code of 500 offers a
 * retry that repeats the same call. newInstance must run with a non-null context before the dialog
 * is created, because onCreateDialog asserts the shared context.
 */
package tv.garnezo.music.utils.views.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.garnezo.music.R
import tv.garnezo.music.genericadapters.AddContentToPlaylistDialogAdapter
import tv.garnezo.music.models.ContentDataDto
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.playlist.AddPlayListContentResponse
import tv.garnezo.music.models.playlist.GetPlayListsResponse
import tv.garnezo.music.models.playlist.PlayListDto
import tv.garnezo.music.modules.baseclasses.fragment.BaseDialogFragment
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.analytics.CleverTapEventUtils
import tv.garnezo.music.utils.analytics.FirebaseFunnelEventUtils
import tv.garnezo.music.webservices.apis.playlists.AddContentToPlaylistApi
import tv.garnezo.music.webservices.apis.playlists.GetPlayListsApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

/**
 * Dialog that lists the user's playlists and adds the song passed to newInstance to the tapped
 * one. Context and song live in the companion, so they are shared by every instance and the latest
 * newInstance call wins; the context is cleared when a dialog is destroyed.
 */
class PlaylistDialogFragment : BaseDialogFragment() {
    private val TAG: String = "PlaylistDialogFragment"
    /**
     * Assigned by initViews from the inflated layout; the adapter is set on it later, in
     * onActivityCreated.
     */
    var rvPlayLists: RecyclerView? = null
    /**
     * Created on the first getUserPlayLists call and kept for later reloads, so the adapter
     * attached in onActivityCreated is the one that reloads refill.
     */
    private var mAdapter: AddContentToPlaylistDialogAdapter? = null
    private var mView: View? = null
    private var tvEmptyMessage: LinearLayout? = null
    private var tvCreatePlayList: View? = null

    companion object {
        /**
         * Read by every API call, alert and inflater here; it is null after any instance's
         * onDestroy, which is why the alert paths go through let.
         */
        private var mContext: Context? = null
        private var song: ContentDataDto? = null
        @JvmStatic
        fun newInstance(context: Context?, dto: ContentDataDto?): PlaylistDialogFragment {
            val fragment = PlaylistDialogFragment()
            mContext = context
            song = dto
            return fragment
        }

        private fun openCreatePlaylistDialog(playlistFragment: PlaylistDialogFragment, view: View) {
            // Requires the host activity to be an AppCompatActivity; any other host fails at
            // the cast or at the non-null assertion on show.
            val activity = playlistFragment.activity as AppCompatActivity?
            val alertDialog =
                CreatePlaylistDialogFragment.newInstance(mContext)
            // Reload the playlists once the create dialog is closed
            alertDialog.setOnDismissListener(object :
                CreatePlaylistDialogFragment.onDismissListener {
                // A reload clears and refills the adapter, so a playlist created in the other
                // dialog appears without reopening this one.
                override fun onDismiss(di: DialogInterface?) {
                    playlistFragment.getUserPlayLists()
                }

            })
            alertDialog.show(activity!!.supportFragmentManager, "createPlaylistDialogFragment")
        }

        private fun dismissFromClick(fragment: PlaylistDialogFragment, view: View) {
            fragment.dismiss()
        }
    }

    /**
     * No extras are read; the dialog's inputs come only from newInstance.
     */
    override fun getExtras(list: ArrayList<Any>?) {}

    override fun onDestroy() {
        super.onDestroy()
        // The shared context is let go with the dialog, so a destroyed activity is not kept.
        mContext = null
    }

    /**
     * The view is inflated with no parent because the AlertDialog hosts it; building it here also
     * starts the playlist request before the dialog exists.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(
            mContext!!
        )
        val inflater =
            mContext!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mView = inflater.inflate(R.layout.layout_playlist_dialog, null)
        this.isCancelable = true
        initViews()
        getUserPlayLists()
        builder.setView(mView)
        val mAlertDialog = builder.create()
        // The window background is made transparent so only what the inflated layout draws is
        // visible around its content.
        mAlertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return mAlertDialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // With no dialog, showsDialog is cleared before super so that DialogFragment's setup,
        // called next, treats the fragment as a plain view; moving this after super would lose
        // that effect.
        if (dialog == null) {
            this.showsDialog = false
        }
        super.onActivityCreated(savedInstanceState)
        // mAdapter is non-null here because onCreateDialog already ran getUserPlayLists, which
        // created it.
        rvPlayLists!!.adapter = mAdapter
    }

    /**
     * Needs mView to be inflated first; it only finds views and wires the close and
     * create-playlist buttons.
     */
    fun initViews() {
        rvPlayLists = mView!!.findViewById(R.id.rvPlaylists)
        // Changes to the rows do not resize the RecyclerView itself, so it can skip a layout pass
        // on updates.
        rvPlayLists?.setHasFixedSize(true)
        rvPlayLists?.layoutManager = LinearLayoutManager(mContext)
        tvEmptyMessage = mView!!.findViewById<View>(R.id.tvEmptyMessage) as LinearLayout
        mView!!.findViewById<View>(R.id.iv_cross).setOnClickListener { view ->
            dismissFromClick(
                this@PlaylistDialogFragment,
                view
            )
        }
        tvCreatePlayList = mView!!.findViewById(R.id.tvCreatePlayList)
        tvCreatePlayList?.setOnClickListener {
            openCreatePlaylistDialog(
                this@PlaylistDialogFragment,
                it
            )

        }

    }

   private fun getUserPlayLists() {
        // The adapter is built once and reused, while the click listener below is set again on
        // every call, including retries and reloads.
        if (mAdapter == null) {
            mAdapter = AddContentToPlaylistDialogAdapter(
                mContext!!
            )
        }
        mAdapter!!.setOnItemClickListener(object :
            AddContentToPlaylistDialogAdapter.OnItemClickListener {
            override fun onItemClick(v: View?, position: Int) {
                val dto = mAdapter!!.getItem(position)
                addToListCall(dto)
            }
        })
        this@PlaylistDialogFragment.showWaitDialog()
        val loggedInUserData = ProfileSharedPref.getUserDetails()
        // With no stored profile the request still goes out, using a single space as the user id.
        val userId: String? = if (loggedInUserData != null) loggedInUserData.userId else " "
        val getPlaylistAPI =
            GetPlayListsApi(mContext)
        getPlaylistAPI.getUserPlayLists(userId, 0, 20, object : ICallBackListener<GetPlayListsResponse> {


            public override fun onSuccess(response: GetPlayListsResponse?) {
                val responseDTO = response as GetPlayListsResponse
                // Only "00" refreshes the rows; for example a null respData gives orEmpty() an
                // empty list, so the list is cleared and shows nothing. Any other code shows the
                // empty message and leaves earlier rows as they were.
                if (responseDTO.respCode == "00") {
                    tvEmptyMessage!!.visibility = View.GONE
                    val dataDtos: ArrayList<PlayListDto>? = responseDTO.respData
                    mAdapter!!.removeAll()
                    mAdapter!!.addAll(dataDtos.orEmpty())
                } else if (responseDTO.respCode == "05") {
                    tvEmptyMessage!!.visibility = View.VISIBLE
                } else {
                    tvEmptyMessage!!.visibility = View.VISIBLE
                }
                // The wait dialog is closed on every success path, after the views are updated.
                this@PlaylistDialogFragment.dismissWaitDialog()
            }

            public override fun onFailure(dto: ErrorDto?) {
                this@PlaylistDialogFragment.dismissWaitDialog()
                // Only server code 500 gets a prompt; the positive button reruns the whole load,
                // wait dialog included. Any other failure just closes the wait dialog.
                if (dto!!.serverCode == 500) {
                    mContext?.let { context ->
                        AlertOP.showInternetAlert(
                            context,
                            object : ConfirmOrCancelDialogListener {
                                override fun onPositiveButtonPressed() {
                                    getUserPlayLists()
                                }

                            })
                    }
                }
            }
        })
    }

    /**
     * Posts the playlist id as a Long, the shared song's content id and a fixed 1; song must still
     * be set, as it is asserted here.
     */
    fun addToListCall(playListDto: PlayListDto) {
        this@PlaylistDialogFragment.showWaitDialog()
        val loggedInUserData = ProfileSharedPref.getUserDetails()
        // Unlike the playlist load, a missing profile gives an empty user id here.
        val userId: String? = if (loggedInUserData != null) loggedInUserData.userId else ""
        val addContentToPlaylist =
            AddContentToPlaylistApi(mContext)
        addContentToPlaylist.addContentToPlaylist(
            userId,
            playListDto.id.toLong(),
            song!!.contentId,
            1,
            object : ICallBackListener<AddPlayListContentResponse> {
                override fun onSuccess(response: AddPlayListContentResponse?) {
                    try {
                        this@PlaylistDialogFragment.dismissWaitDialog()
                        val addPlayListContentResponse: AddPlayListContentResponse =
                            response as AddPlayListContentResponse
                        // The alert shows the server's msg under the app name, and the same
                        // playlist and song fields go to both analytics calls. Nothing runs if the
                        // shared context was already cleared, and this dialog stays open after a
                        // successful add.
                        mContext?.let { context ->
                            AlertOP.showResponseAlertOK(
                                context,
                                context.getString(R.string.app_name),
                                addPlayListContentResponse.msg
                            )

                            // contentCount is the value from the loaded list, read before this
                            // song was added.
                            FirebaseFunnelEventUtils.addedToPlaylistEvent(
                                context,
                                playListDto.name,
                                playListDto.contentCount,
                                song?.contentTitle,
                                song?.artistTitle,
                                song?.albumTitle,
                                song?.isliked
                            )
                            CleverTapEventUtils.addedToPlaylistEvent(
                                context,
                                playListDto.name,
                                playListDto.contentCount,
                                song?.contentTitle,
                                song?.artistTitle,
                                song?.albumTitle,
                                song?.isliked
                            )
                        }
                    } catch (e: Exception) {
                    }
                }

                override fun onFailure(dto: ErrorDto?) {
                    try {
                        this@PlaylistDialogFragment.dismissWaitDialog()
                        // On code 500 the retry calls addToListCall again with the same playlist;
                        // other failures only close the wait dialog.
                        if (dto!!.serverCode == 500) {
                            mContext?.let { context ->
                                AlertOP.showInternetAlert(
                                    context,
                                    object : ConfirmOrCancelDialogListener {
                                        override fun onPositiveButtonPressed() {
                                            addToListCall(playListDto)
                                        }

                                    })
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            })
    }
}
