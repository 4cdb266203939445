/*
 * Backs a RecyclerView of video content rows with a paging footer and a like toggle on each row.
 * All rows live in one list, and the loading footer is an empty ContentDataDto appended to it.
 * getItemViewType treats that last entry as a footer only while isLoadingAdded is set, so
 * removeLoadingFooter has to run before the next page is added. onBindViewHolder fills each row
 * from its item and from the stored profile state, then attaches a checkbox listener that calls
 * updateLikeFollow. That method sends the request, saves the returned lists on success and rebinds
 * the row, so the checkbox shows the stored state.
 */
package tv.garnezo.music.genericadapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import tv.garnezo.music.R
import tv.garnezo.music.models.ConfigurationResponseDto
import tv.garnezo.music.models.ContentDataDto
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.FollowLikeApiResponseDto
import tv.garnezo.music.models.LikedFollowedContentListsDto
import tv.garnezo.music.models.RegisterDeviceDto
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.ui.GlideApp
import tv.garnezo.music.utils.views.dialog.ConfirmOrCancelDialogListener
import tv.garnezo.music.webservices.apis.followlike.UpdateFollowAndLikeApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

/**
 * mContext is used for image loading, alerts, string lookups and building the follow/like API.
 */
class VideoMediaAdapter(private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * These view types are returned by getItemViewType and read by onCreateViewHolder to
         * choose which layout to inflate.
         */
        private const val ITEM = 0
        private const val LOADING = 1
        private const val TAG = "VideoMediaAdapter"

    }

    /**
     * The footer placeholder is stored in this list as well, so getItemCount and the positions
     * both include it.
     */
    private var items: ArrayList<ContentDataDto> = ArrayList()
    private var mItemClickListener: OnItemClickListener? = null
    /**
     * Set by addLoadingFooter and cleared by removeLoadingFooter and clear; getItemViewType reads
     * it.
     */
    private var isLoadingAdded = false

    init {
        items = ArrayList()
    }

    /**
     * Only ITEM and LOADING produce a holder; any other view type leaves it null, and the !! below
     * then throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            ITEM -> viewHolder = getViewHolder(parent, inflater)
            LOADING -> {
                val v2 = inflater.inflate(R.layout.item_progress, parent, false)
                viewHolder = LoadingVH(v2)
            }
        }
        return viewHolder!!
    }

    private fun getViewHolder(parent: ViewGroup, inflater: LayoutInflater): RecyclerView.ViewHolder {
        val v1 = inflater.inflate(R.layout.item_video_media, parent, false)
        return MediaViewHolder(v1)
    }

    /**
     * The footer position also reaches this method, but because its type is LOADING nothing is
     * bound for it. Every visibility is set in both branches because holders are recycled and
     * would otherwise keep an earlier row's state.
     */
    override fun onBindViewHolder(holders: RecyclerView.ViewHolder, position: Int) {
        val result = items[position]
        if (getItemViewType(position) == ITEM) {
            val mediaViewHolder = holders as MediaViewHolder
            if (result != null) {
                // The pro badge is hidden when the item is free, or when the user is both verified
                // and subscribed. For example, a paid item viewed by a verified but unsubscribed
                // user shows the badge.
                if (result.getIsFree() || (ProfileSharedPref.isMSISDNVerified() && ProfileSharedPref.isSubscribed())) {
                    mediaViewHolder.ivPro.visibility = View.GONE
                } else {
                    mediaViewHolder.ivPro.visibility = View.VISIBLE
                }
                // A contentId of 0 shows the unavailable overlay, and tapping it opens an OK
                // alert.
                if (result.contentId == 0L) {
                    mediaViewHolder.vNotAvailable.visibility = View.VISIBLE
                    mediaViewHolder.vNotAvailable.setOnClickListener {
                        AlertOP.showResponseAlertOK(mContext, mContext.getString(R.string.app_name), "Yeh song filwaqt muyasar nhi.")
                    }
                } else {
                    mediaViewHolder.vNotAvailable.visibility = View.GONE
                }
                // The listener is removed before isChecked is set from the stored lists below, so
                // that setting it does not send a like or unlike request.
                mediaViewHolder.ivLike.setOnCheckedChangeListener(null)
                if (result.contentTitle != null) {
                    if (result.contentTitle!!.isNotEmpty()) {
                        mediaViewHolder.tvTrackName.visibility = View.VISIBLE
                        mediaViewHolder.tvTrackName.text = result.contentTitle
                    } else {
                        mediaViewHolder.tvTrackName.visibility = View.GONE
                    }
                } else {
                    mediaViewHolder.tvTrackName.visibility = View.GONE
                }
                if (result.artistTitle != null) {
                    if (result.artistTitle!!.isNotEmpty()) {
                        mediaViewHolder.tvSingerName.visibility = View.VISIBLE
                        mediaViewHolder.tvSingerName.text = result.artistTitle
                    } else {
                        mediaViewHolder.tvSingerName.visibility = View.GONE
                    }
                } else {
                    mediaViewHolder.tvSingerName.visibility = View.GONE
                }
                if (result.albumTitle != null && result.albumTitle!!.isNotEmpty()) {
                    mediaViewHolder.tvAlbumName.visibility = View.VISIBLE
                    mediaViewHolder.tvAlbumName.text = result.albumTitle
                } else {
                    mediaViewHolder.tvAlbumName.visibility = View.GONE
                }
                // The checked state comes from the stored lists, not from the item. After
                // updateLikeFollow saves new lists, the rebind therefore shows what the server
                // returned.
                val userLikedFollowedListsDto: LikedFollowedContentListsDto? = ProfileSharedPref.getUserLikedFollowedLists()
                if (userLikedFollowedListsDto != null) {
                    // If no liked lists are stored, the checkbox is cleared.
                    mediaViewHolder.ivLike.isChecked = userLikedFollowedListsDto.dormeTorIds.contains(result.contentId)
                } else {
                    mediaViewHolder.ivLike.isChecked = false
                }
                if (result.contentThumbnailList != null) {
                    // Prefers the mobile horizontal thumbnail and falls back to the general
                    // horizontal one. With no thumbnail list the placeholder is shown.
                    if (result.contentThumbnailList!!.mobileHorizontal != null) {
                        GlideApp.with(mContext).load(result.contentThumbnailList!!.mobileHorizontal).error(R.drawable.horizontal).placeholder(R.drawable.horizontal).into(mediaViewHolder.ivMediaThumb)
                    } else {
                        GlideApp.with(mContext).load(result.contentThumbnailList!!.horizontal).error(R.drawable.horizontal).placeholder(R.drawable.horizontal).into(mediaViewHolder.ivMediaThumb)
                    }
                } else {
                    GlideApp.with(mContext).load(R.drawable.horizontal).into(mediaViewHolder.ivMediaThumb)
                }
                // The lambda captures the position from bind time, and that is the index passed to
                // notifyItemChanged afterwards.
                mediaViewHolder.ivLike.setOnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->
                    try {
                        if (ProfileSharedPref.isMSISDNVerified()) {
                            // The same "like" or "unlike" string is sent to the API and compared
                            // again in onSuccess.
                            val type = if (isChecked) "like" else "unlike"
                            updateLikeFollow(type, result.contentId, "VIDEO", position, mediaViewHolder.ivLike, mediaViewHolder.likeProgress)
                        } else {
                            AlertOP.showLoginDialog(mContext)
                            // A user whose MSISDN is not verified cannot like, so a new check is
                            // reverted after showing the login dialog. The listener is detached
                            // while reverting so the dialog is not shown again, and the rebind
                            // attaches it again; an uncheck is left as is.
                            if (isChecked) {
                                compoundButton.setOnCheckedChangeListener(null)
                                compoundButton.isChecked = false
                                notifyItemChanged(position)
                            }
                        }
                    } catch (ignore: Exception) {
                    }
                }
            }
        }
    }

    /**
     * The checkbox is swapped for a progress bar and its listener is detached so nothing fires
     * while the request runs. Every callback path restores both views and calls notifyItemChanged,
     * and the rebind attaches the listener again.
     */
    private fun updateLikeFollow(action: String, id: Long, type: String, position: Int, likeCheckBox: CheckBox, likeProgressBar: ProgressBar) {
        likeCheckBox.visibility = View.GONE
        likeProgressBar.visibility = View.VISIBLE
        likeCheckBox.setOnCheckedChangeListener(null)
        // These defaults are sent only when no configuration is stored; otherwise the stored
        // values replace both.
        var countryId = 2
        var defaultLang = "en"
        val configurationDto: ConfigurationResponseDto? = ConfigSharedPref.getConfiguration()
        if (configurationDto != null) {
            countryId = configurationDto.countryId
            defaultLang = configurationDto.defaultLang
        }
        val userDetailsDto: RegisterDeviceDto? = ProfileSharedPref.getUserDetails()
        // When no user details are stored, an empty user id is sent.
        val userId = userDetailsDto?.userId ?: ""
        val followLikeApi = UpdateFollowAndLikeApi(mContext)
        followLikeApi.updateFollowLikeStatus(action, countryId, id, defaultLang, userId, type, object : ICallBackListener<FollowLikeApiResponseDto> {
            override fun onFailure(errorDto: ErrorDto?) {
                // Only 500 and 502 restore the checkbox and offer a retry. Any other error, or a
                // null one, only restores the checkbox.
                if ((errorDto != null && errorDto.serverCode == 500) || (errorDto != null && errorDto.serverCode == 502)) {
                    likeCheckBox.visibility = View.VISIBLE
                    likeProgressBar.visibility = View.GONE
                    notifyItemChanged(position)
                    AlertOP.showInternetAlert(mContext, object : ConfirmOrCancelDialogListener {
                        override fun onPositiveButtonPressed() {
                            // Retrying calls this method again with the same arguments, so the
                            // checkbox is hidden again until the new request finishes.
                            updateLikeFollow(action, id, type, position, likeCheckBox, likeProgressBar)
                        }
                    })
                } else {
                    likeCheckBox.visibility = View.VISIBLE
                    likeProgressBar.visibility = View.GONE
                    notifyItemChanged(position)
                }
            }

            override fun onSuccess(response: FollowLikeApiResponseDto?) {
                // The !! throws if the response is null. When respCode is "00", the stored lists
                // are replaced with respData, which the rebind then reads.
                if (response!!.respCode == "00") {
                    ProfileSharedPref.saveUserLikedFollowedLists(response.respData)
                    // The action is compared ignoring case, and anything other than "unlike"
                    // checks the box. The listener is still detached here, so setting isChecked
                    // sends no new request.
                    if (action.equals("unlike", true)) {
                        try {
                            likeCheckBox.isChecked = false
                        } catch (ignore: Exception) {
                        }
                    } else {
                        likeCheckBox.isChecked = true
                    }
                    likeCheckBox.visibility = View.VISIBLE
                    likeProgressBar.visibility = View.GONE
                    notifyItemChanged(position)
                } else {
                    // For any other respCode the row is restored and the server's msg is shown in
                    // an alert.
                    likeCheckBox.visibility = View.VISIBLE
                    likeProgressBar.visibility = View.GONE
                    notifyItemChanged(position)
                    AlertOP.showResponseAlertOK(mContext, mContext.resources.getString(R.string.app_name), response.msg)
                }
            }
        })
    }


    /**
     * Only the last position reports LOADING, and only while the footer flag is set.
     * addLoadingFooter sets the flag and appends a placeholder item, which is then treated as
     * the footer.
     */
    override fun getItemViewType(position: Int): Int {
        // With three items and the flag set, position 2 is LOADING and positions 0 and 1 are ITEM.
        return if (position == items.size - 1 && isLoadingAdded) {
            LOADING
        } else ITEM

    }

    override fun getItemCount(): Int {
        // The count includes the footer placeholder while it is present.
        return items.size
    }

    /**
     * Appends one item and notifies a single insertion at the new last index.
     */
    fun add(r: ContentDataDto) {
        items.add(r)
        notifyItemInserted(items.size - 1)
    }

    /**
     * A null argument throws at the !!, and the whole list is refreshed instead of notifying per
     * item.
     */
    fun addItems(items: ArrayList<ContentDataDto>?) {
        this.items.addAll(items!!)
        notifyDataSetChanged()
    }

    /**
     * Each element goes through add, so one insertion is notified per item.
     */
    fun addAll(moveResults: List<ContentDataDto>) {
        for (result: ContentDataDto in moveResults) {
            add(result)
        }
    }

    /**
     * The flag is set before the placeholder is appended, so the new last position reports LOADING
     * as soon as it is inserted.
     */
    fun addLoadingFooter() {
        isLoadingAdded = true
        add(ContentDataDto())
    }

    /**
     * indexOf finds the first equal entry; an item that is not in the list is ignored.
     */
    fun remove(r: ContentDataDto) {
        val position = items.indexOf(r)
        if (position > -1) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * The last entry is removed whatever it holds. On an empty list getItem(-1) throws
     * IndexOutOfBoundsException.
     */
    fun removeLoadingFooter() {
        isLoadingAdded = false
        val position: Int = items.size - 1
        val result: ContentDataDto? = getItem(position)
        if (result != null) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun getItem(position: Int): ContentDataDto {
        return items[position]
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made through it bypass the
     * notify calls. An empty list yields null instead.
     */
    fun getAllItems(): ArrayList<ContentDataDto>? {
        if (items.size > 0) {
            return items
        }
        return null
    }

    /**
     * Entries are removed from the front one at a time, each with its own removal notice, and then
     * the whole list is refreshed.
     */
    fun clear() {
        isLoadingAdded = false
        while (itemCount > 0) {
            remove(getItem(0))
        }
        notifyDataSetChanged()
    }

    /**
     * The footer placeholder counts toward this, so an adapter holding only the footer is not
     * empty.
     */
    val isEmpty: Boolean
        get() = itemCount == 0

    fun setOnItemClickListener(mItemClickListener: OnItemClickListener?) {
        this.mItemClickListener = mItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    inner class MediaViewHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        var tvTrackName: TextView = v.findViewById(R.id.tvTrackName)
        var tvSingerName: TextView = v.findViewById(R.id.tvSingerName)
        var tvAlbumName: TextView = v.findViewById(R.id.tvAlbumName)
        var ivMediaThumb: ImageView = v.findViewById(R.id.ivMediaThumb)
        var ivPro: ImageView = v.findViewById(R.id.ivPro)
        var ivLike: CheckBox = v.findViewById(R.id.ivLike)
        var likeProgress: ProgressBar = v.findViewById(R.id.likeProgress)
        val vNotAvailable: View = v.findViewById(R.id.vNotAvailable)

        init {
            v.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // adapterPosition is read at click time, so it follows later inserts and removals
            // rather than the position the row was bound at.
            if (mItemClickListener != null) mItemClickListener!!.onItemClick(v, adapterPosition)
        }
    }

    /**
     * Holds the inflated item_progress view and is never bound. The !! throws if a null view is
     * passed.
     */
    inner class LoadingVH(v: View?) : RecyclerView.ViewHolder(v!!)

}
