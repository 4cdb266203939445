/*
 * Feeds a list of banner records into an auto-scrolling image slider, where each page loads its
 * banner image with Glide and a tap turns the banner into a NotificationDto that opens
 * DashboardActivity. Binding stores the banner in the page view's tag, and the click handler reads
 * it back from that tag, so a page must be bound before its click means anything. Calling clear
 * drops the list, which brings the page count to zero.
 */
package tv.garnezo.music.modules.home.banner.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.smarteist.autoimageslider.SliderViewAdapter
import tv.garnezo.music.R
import tv.garnezo.music.models.BannerDataDto
import tv.garnezo.music.models.NotificationDto
import com.dornenix.presentation_dashboard.activity.DashboardActivity
import tv.garnezo.music.utils.analytics.CleverTapEventUtils
import tv.garnezo.music.utils.analytics.FirebaseFunnelEventUtils

class SliderAdapter(private val mContext: Context, private var mItems: MutableList<BannerDataDto>?) :
    SliderViewAdapter<SliderAdapter.SliderAdapterVH>() {

    /**
     * The list is set to null rather than emptied, and getCount then reports 0 through its null
     * fallback.
     */
    fun clear() {
        this.mItems = null
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return mItems?.size ?: 0
    }

    override fun onBindViewHolder(viewHolder: SliderAdapterVH, i: Int) {
        val item = mItems?.get(i)
        val imageUrl = item?.imageName
        viewHolder.imageViewBackground.scaleType = ImageView.ScaleType.CENTER_CROP
        // The click handler reads the banner from this tag, so rebinding a recycled page also
        // changes which banner a tap on it opens.
        viewHolder.view.tag = item
        // A null URL skips loading and leaves the image view as it was.
        if (imageUrl != null) {
            // Glide resizes the image to 500 by 205 pixels, and CENTER_CROP then fills the view.
            Glide.with(mContext).load(imageUrl).override(500, 205)
                .into(viewHolder.imageViewBackground)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup): SliderAdapterVH {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.item_slider_layout, null)
        return SliderAdapterVH(inflate)
    }

    inner class SliderAdapterVH(val view: View) : SliderViewAdapter.ViewHolder(view),
        View.OnClickListener {

        var imageViewBackground: ImageView = view.findViewById(R.id.iv_auto_image_slider)

        init {
            view.setOnClickListener(this)
        }

        /**
         * Only banners with a non-null type navigate. A type outside the five listed still fires
         * analytics and opens the dashboard with an empty DTO.
         */
        override fun onClick(v: View?) {
            val item = v?.tag as BannerDataDto
            if (item.type != null) {
                val pushNotificationDto = NotificationDto()
                // VIDEO and FULLTRACK pass contentId through unchanged, while PLAYLIST, ALBUM and
                // ARTIST convert their ids with toInt. For example, "VIDEO" sets
                // notificationVideoContentId and leaves the other id fields unset.
                when (item.type) {
                    "PLAYLIST" -> {
                        pushNotificationDto.notificationTitle = item.title
                        pushNotificationDto.notificationPlaylist = item.playlistId.toInt()
                    }
                    "ALBUM" -> {
                        pushNotificationDto.notificationTitle = item.title
                        pushNotificationDto.notificationAlbum = item.albumId.toInt()
                    }
                    "VIDEO" -> {
                        pushNotificationDto.notificationTitle = item.title
                        pushNotificationDto.notificationVideoContentId = item.contentId
                    }
                    "FULLTRACK" -> {
                        pushNotificationDto.notificationTitle = item.title
                        pushNotificationDto.notificationContentId = item.contentId
                    }
                    "ARTIST" -> {
                        pushNotificationDto.notificationTitle = item.title
                        pushNotificationDto.notificationArtist = item.artistId.toInt()
                    }
                }
                // Both analytics events fire before the activity starts, once per tap on any
                // banner with a type.
                FirebaseFunnelEventUtils.bannerClickedEvent(mContext, item.type, item.title)
                CleverTapEventUtils.bannerClickedEvent(mContext, item.type, item.title)
                val homeIntent = Intent(mContext, DashboardActivity::class.java)
                // The dashboard reads the target from the "PushNotificationDto" extra.
                homeIntent.putExtra("PushNotificationDto", pushNotificationDto)
                mContext.startActivity(homeIntent)
            }
        }
    }

    companion object {
        private const val TAG = "SliderAdapter"
    }
}
