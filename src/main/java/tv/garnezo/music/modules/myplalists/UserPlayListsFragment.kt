/*
 * Shows the signed-in user's playlists in a vertical list and reloads them from the server on
 * every resume, after the create-playlist dialog closes, and after a rename. onViewCreated stores
 * the host activity and wires the adapter before onResume first calls loadData, and the callbacks
 * depend on that order because they force-unwrap binding, mAdapter and mContext. Tapping a
 * playlist that has content opens a details fragment. The "more" action opens a bottom sheet whose
 * callbacks either remove the item locally or reload the list.
 */
package tv.garnezo.music.modules.myplalists

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.garnezo.music.R
import tv.garnezo.music.databinding.FragmentUserplaylistsBinding
import tv.garnezo.music.genericadapters.UserPlaylistAdapter
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.RegisterDeviceDto
import tv.garnezo.music.models.playlist.GetPlayListsResponse
import tv.garnezo.music.models.playlist.PlayListDto
import tv.garnezo.music.modules.baseclasses.fragment.BaseToolbarFragment
import tv.garnezo.music.modules.baseclasses.fragment.FragmentUtil
import app.mymusic.di.MyPlaylistsFragmentDirections
import com.dornenix.domain_musicplayer.entitity.content.Content
import com.dornenix.presentaion_mymusic.fragments.UserPlaylistDetailsFragment as MyPlaylistsFragment
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.ui.PlaylistBottomSheetFragment
import tv.garnezo.music.utils.views.SnackBarUtil
import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener
import tv.garnezo.music.utils.views.dialog.CreatePlaylistDialogFragment
import tv.garnezo.music.webservices.apis.playlists.GetPlayListsApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

class UserPlayListsFragment : BaseToolbarFragment() {

  /**
   * Set in onCreateView. Every later use force-unwraps it, so callbacks must not run before the
   * view exists.
   */
  var binding: FragmentUserplaylistsBinding? = null
  /**
   * Kept across view recreation: initGUI only creates an adapter when none exists, so a rebuilt
   * view shows the old items until the next load replaces them.
   */
  var mAdapter: UserPlaylistAdapter? = null

  /**
   * The host activity, assigned in onViewCreated. It is passed to the adapter, the API and the
   * dialogs, and the null checks skip dialogs when it is unset.
   */
  private var mContext: Context? = null

  /**
   * The positional extras from the base class are ignored here.
   */
  override fun getExtras(bundle: ArrayList<Any>?) {
  }

  override fun getTitle(): String {
    return "Playlists"
  }

  override fun isShowToolbarIcon(): Boolean {
    return false
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = DataBindingUtil.inflate<FragmentUserplaylistsBinding>(
      inflater,
      R.layout.fragment_userplaylists,
      container,
      false
    )
    setToolbarColorAndBacgroundImage(R.drawable.logo, R.drawable.toolbar_bg)
    return binding?.root
  }

  override fun onResume() {
    super.onResume()
    // Reloading on each resume keeps the list current when the user comes back from the details
    // screen or another screen.
    loadData()
    toolbarUtil?.addMenuItemImage(R.drawable.ic_plus, { view ->
      val context = mContext
      if (context != null) {
        AlertOP.showCreateNewPlaylistDialog(context, object : CreatePlaylistDialogFragment.onDismissListener {
          override fun onDismiss(dialog: DialogInterface?) {
            // Reloads whenever the dialog is dismissed, whether or not a playlist was created.
            loadData()
          }
        })
      }
    })
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    mContext = activity
    initGUI()
  }

  private fun initGUI() {

    val mLayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
    binding!!.rvUserPlayLists.setLayoutManager(mLayoutManager)
    if (mAdapter == null) {
      // Force-unwraps mContext, which onViewCreated sets just before calling initGUI.
      mAdapter = UserPlaylistAdapter(mContext!!)
    }
    binding!!.rvUserPlayLists.setAdapter(mAdapter)
    mAdapter!!.setOnItemClickListener(object : UserPlaylistAdapter.OnItemClickListener {

      override fun onItemClick(
        view: View?,
        position: Int
      ) {
        // The adapter stores the PlayListDto in the row's view tag, so the click reads it from the
        // view rather than from position. For example, contentCount "0" shows the snackbar and "3"
        // opens the details.
        val data: PlayListDto = view!!.tag as PlayListDto
        if (data.contentCount == "0") {
          val context = mContext
          if (context != null) {
            SnackBarUtil.showSnackbar(context, "Playlist is empty", false)
          }
        } else {
          getPlaylistContent(data)
        }
      }

      override fun onMoreClick(
        view: View?,
        position: Int
      ) {

        val fragment = PlaylistBottomSheetFragment()
        val args = Bundle()
        val item = mAdapter!!.getItem(position)
        // The bottom sheet receives the playlist as a Parcelable under the "data" key.
        args.putParcelable("data", item)
        fragment.arguments = args
        fragment.setOnDataChangedListener(object : PlaylistBottomSheetFragment.OnDataChangedListener {
          override fun onDataChanged() {
            // The item captured when the sheet opened is removed, even if the list was reloaded in
            // between.
            mAdapter!!.remove(item)
            // The empty message reappears only once the last item is removed.
            if (mAdapter!!.itemCount == 0) binding!!.tvEmptyMessage.visibility = View.VISIBLE
          }
        })
        fragment.setOnPlaylistRenameListener(object : PlaylistBottomSheetFragment.OnPlaylistRenameListener {
          override fun onNameChanged() {
            // A rename reloads the whole list instead of patching the one row.
            loadData()
          }
        })
        fragment.show((activity as FragmentActivity).supportFragmentManager, fragment.tag)

      }
    })
  }

  fun loadData() {
    // Each path through getUserPlayLists's callbacks dismisses this dialog, including the retry
    // path, which shows it again.
    showWaitDialog()
    getUserPlayLists()
  }

  private fun getUserPlayLists() {
    var userId: String? = ""
    val userDto: RegisterDeviceDto? = ProfileSharedPref.getUserDetails()
    if (userDto != null) {
      userId = userDto.userId
    }
    val loginRequest = GetPlayListsApi(mContext)
    // Only one request is made with the arguments 0 and 20. Nothing here asks for more.
    loginRequest.getUserPlayLists(userId, 0, 20, object : ICallBackListener<GetPlayListsResponse> {

      override fun onFailure(errorDto: ErrorDto?) {
        dismissWaitDialog()
        // Only server codes 500 and 502 offer a retry. Any other failure, or a null error, just
        // closes the wait dialog and leaves the list unchanged.
        if (errorDto != null && errorDto.serverCode == 500 || errorDto != null && errorDto.serverCode == 502) {
          val context = mContext
          if (context != null) {
            AlertOP.showInternetAlert(context, object : ConfirmOrCancelDialogListener {

              override fun onPositiveButtonPressed() {
                loadData()
              }
            })
          }
        }
      }

      override fun onSuccess(playlistResponse: GetPlayListsResponse?) {
        dismissWaitDialog()
        // Destructuring is positional: the response's third and fourth components become code and
        // contents, so reordering its properties changes what lands here.
        val (_, _, code, contents) = playlistResponse!!
        // "00" replaces the whole list. "05" clears the list and shows the empty message. Any
        // other code shows the empty message and leaves the adapter's current items as they are.
        if (code == "00") {
          binding!!.tvEmptyMessage.visibility = View.GONE
          mAdapter!!.removeAll()
          mAdapter!!.addAll(contents)
        } else if (code == "05") {
          mAdapter!!.removeAll()
          binding!!.tvEmptyMessage.visibility = View.VISIBLE
        } else {
          binding!!.tvEmptyMessage.visibility = View.VISIBLE
        }
      }
    })
  }

  private fun getPlaylistContent(playListDto: PlayListDto) {
    // Positional extras read by MyPlaylistsFragment
    val args: ArrayList<Any?> =
      ArrayList<Any?>()
    args.add(playListDto.name)
    args.add(playListDto.contentCount.toInt())
    args.add(playListDto.thumbnail)
    args.add(0)
    args.add(false)
    args.add(false)
    args.add(playListDto.id)
    args.add(ArrayList<Any?>())
    args.add(false)
    args.add(false)
    args.add(true)
    // The details screen gets a Content built with id.toLong() and contentCount.toInt(). A
    // non-numeric id or count throws NumberFormatException before navigation, and contentCount is
    // also parsed by toInt when the extras list is built.
    FragmentUtil(activity as AppCompatActivity).addNextFragment(
      MyPlaylistsFragment().apply { arguments = MyPlaylistsFragmentDirections.toUserPlaylistDetails(Content(playListDto.id.toLong(), playListDto.name, imagePathSquare = playListDto.thumbnail, totalAudioContent = playListDto.contentCount.toInt())).arguments }
    )
  }
}
