/*
 * Shows live-stream status entries as rows with a caption and a round thumbnail, and decides
 * whether a tap on a row reaches the click listener. Items come in through the constructor.
 * `clear()` swaps them for an empty list and drops the listener. `onCreateViewHolder` builds a
 * holder that measures the thumbnail size once, and `onBindViewHolder` sets the caption and loads
 * the image at that size. A tap goes through the holder's `onClick`, which reads the item at the
 * current adapter position. It forwards free items at once, and paid items only for a verified and
 * subscribed profile or after a successful subscription dialog.
 */
package tv.garnezo.music.genericadapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zallalor.timber.activities.BaseActivity

import de.hdodenhof.circleimageview.CircleImageView

import tv.garnezo.music.R
import tv.garnezo.music.models.LiveStreamStatusDataDto
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.AlertOP
import tv.garnezo.music.utils.ui.GlideApp
import tv.garnezo.music.utils.views.dialog.SubscriptionDialogListener

class LiveArtistStatusAdapter : GenericHomeAdapter<LiveArtistStatusAdapter.LiveArtistStatusViewHolder> {

    companion object {
        val TAG: String = LiveArtistStatusAdapter::class.java.simpleName
        private val IMAGE_HEIGHT = 70
        private val IMAGE_WIDTH = 70
    }

    var mItemClickListener: OnItemClickListener? = null
    /**
     * Only ever reassigned, never changed in place. The constructor keeps the caller's list by
     * reference, so `refreshAdapter` shows any changes the caller made to it.
     */
    private var liveStreamStatusDataDtos: List<LiveStreamStatusDataDto> = ArrayList()
    private val context: Context?
    private var isViewAll = false

    constructor(context: Context?, items: List<LiveStreamStatusDataDto>, isViewAll: Boolean) {
        this.context = context
        this.isViewAll = isViewAll
        this.liveStreamStatusDataDtos = items
        // Add Music Adapter to context (if instance of BaseActivity)
        if (context is BaseActivity) {
            // Other context types skip this registration.
            context.addMusicAdapter(this)
        }

    }

    /** Drops the items and the click listener. */
    override fun clear() {
        // Assigns a new empty list rather than emptying the old one, so the list the caller passed
        // in keeps its contents.
        this.liveStreamStatusDataDtos = emptyList()
        this.mItemClickListener = null
        notifyDataSetChanged()
    }


    /**
     * Throws for any position outside `0 until size`, including -1.
     */
    fun getItem(position: Int): LiveStreamStatusDataDto {
        return liveStreamStatusDataDtos[position]
    }

    override fun getItemCount(): Int {
        return liveStreamStatusDataDtos.size
    }

    override fun refreshAdapter() {
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.mItemClickListener = itemClickListener
    }

    override fun onBindViewHolder(holder: LiveArtistStatusViewHolder, position: Int) {
        val liveStreamStatusDataDto = liveStreamStatusDataDtos[position]
        // Binding runs inside a try block, so a failure leaves the row showing whatever it was
        // last bound to.
        liveStreamStatusDataDto?.let {

            try {
                // The caption is chosen in this order: the artist name put into the `watch_live`
                // format, then the raw description, then the format filled with an empty string.
                if (!TextUtils.isEmpty(liveStreamStatusDataDto.artistName)) {
                    holder.tvLiveDesc.text = String.format(
                        context!!.getString(R.string.watch_live),
                        liveStreamStatusDataDto.artistName
                    )
                } else if (!TextUtils.isEmpty(liveStreamStatusDataDto.description)) {
                    holder.tvLiveDesc.text = liveStreamStatusDataDto.description
                } else {
                    holder.tvLiveDesc.text =
                        String.format(context!!.getString(R.string.watch_live), "")
                }
                // The image is requested at the holder's measured size, and the same square
                // drawable serves as both placeholder and error image.
                GlideApp.with(context!!).load(liveStreamStatusDataDto.artistImage).error(R.drawable.square)
                    .placeholder(R.drawable.square)
                    .override(holder.imageWidth, holder.imageHeight).into(holder.ivLiveArtistThumb)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveArtistStatusViewHolder {
        return LiveArtistStatusViewHolder(
            context,
            LayoutInflater.from(context).inflate(R.layout.live_artist_home_item, parent, false)
        )
    }


    inner class LiveArtistStatusViewHolder internal constructor(private val context: Context?, v: View) :
        RecyclerView.ViewHolder(v), View.OnClickListener {
        var tvLiveDesc: TextView
        var ivLiveArtistThumb: CircleImageView
        val imageWidth: Int
        val imageHeight: Int

        init {
            tvLiveDesc = v.findViewById(R.id.tvLiveDesc)
            ivLiveArtistThumb = v.findViewById(R.id.ivLiveArtistThumb)
            // `measure(0, 0)` passes UNSPECIFIED specs, so the views report their natural size
            // before layout. When the thumbnail still measures 0, 70 × 70 px is used instead.
            itemView.measure(0, 0)
            imageWidth =
                if (ivLiveArtistThumb.measuredWidth == 0) IMAGE_WIDTH else ivLiveArtistThumb.measuredWidth
            imageHeight =
                if (ivLiveArtistThumb.measuredHeight == 0) IMAGE_HEIGHT else ivLiveArtistThumb.measuredHeight
            v.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            try {
                // `adapterPosition` is -1 once the row has been removed. `getItem` then throws,
                // and the catch below drops the tap silently.
                val index = this.adapterPosition
                val item = getItem(index)
                // Paid items need a verified MSISDN and a subscription before the listener is
                // called.
                if (!item!!.isAppPaid) {
                    // free content
                    if (mItemClickListener != null)
                        mItemClickListener!!.onItemClick(v, index, item)
                } else {
                    // Paid content
                    if (ProfileSharedPref.isMSISDNVerified()) {
                        // MSISDN is verified
                        if (ProfileSharedPref.isSubscribed()) {
                            if (mItemClickListener != null)
                                mItemClickListener!!.onItemClick(v, index, item)
                        } else {
                            // Not Subscribed, Show Subscription alert
                            if (context != null) {
                                // A subscription that succeeds in the dialog replays the tap with
                                // the index and item captured when the row was tapped. The
                                // negative button does nothing.
                                AlertOP.showSubscriptionAlert(context, object :
                                    SubscriptionDialogListener {
                                    override fun onNegativeButtonPressed() {

                                    }

                                    override fun onPositiveButtonPressed(
                                        successMsg: String,
                                        isSubscriptionSuccessFul: Boolean
                                    ) {
                                        if (isSubscriptionSuccessFul && item != null) {
                                            if (mItemClickListener != null)
                                                mItemClickListener!!.onItemClick(v, index, item)
                                        }
                                    }
                                }, false, true)
                            }
                        }

                    } else {
                        // MSISDN not at all verified
                        AlertOP.showLoginDialog(context)
                    }
                }
            } catch (ignored: Exception) {
            }

        }
    }

    /**
     * Receives the tapped row view, its adapter position and the item at that position.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, liveStreamStatusDataDto: LiveStreamStatusDataDto)
    }
}
