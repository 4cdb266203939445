/*
 * Shows a row of banner images, each loaded with GlideApp from the item's imageName and showing
 * the playlist placeholder while loading or on error. addItems and clear replace the whole list
 * and then redraw every row with notifyDataSetChanged. A tap on a banner's image passes that
 * banner's BannerDataDto to the listener given to setOnClickListener, if one has been set.
 */
package tv.garnezo.music.genericadapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tv.garnezo.music.R
import tv.garnezo.music.databinding.ItemRedirectBannerBinding
import tv.garnezo.music.models.BannerDataDto
import tv.garnezo.music.utils.ui.GlideApp

/**
 * Adapter used to show redirect banners
 */
class RedirectBannerAdapter(private val context: Context, private var list: List<BannerDataDto>) : GenericHomeAdapter<RedirectBannerAdapter.RedirectBannerViewHolder>() {

    companion object {
        val TAG = RedirectBannerAdapter::class.java.simpleName
    }

    fun addItems(list: List<BannerDataDto>) {
        // A new list is built, so the list given to the constructor is never changed. Duplicates
        // are kept: 3 banners plus the same 3 gives 6 rows.
        this.list = this.list + list
        this.notifyDataSetChanged()
    }

    override fun clear() {
        this.list = emptyList()
        this.notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    /**
     * Redraws every row without changing the list.
     */
    override fun refreshAdapter() {
        this.notifyDataSetChanged()
    }

    /**
     * Reset on each onCreateViewHolder call; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mInflater: LayoutInflater

    /**
     * Null until setOnClickListener is called, so earlier taps do nothing.
     */
    private var listener: ((BannerDataDto) -> Unit)? = null

    fun setOnClickListener(clickListener: (BannerDataDto) -> Unit) {
        listener = clickListener
    }

    override fun onBindViewHolder(holder: RedirectBannerViewHolder, position: Int) {
        val item = list[position]
        GlideApp.with(context)
            .load(item.imageName)
            .error(R.drawable.playlist_placeholder)
            .placeholder(R.drawable.playlist_placeholder)
            .into(holder.binding.imageView)
        // The listener field is read at tap time, so a listener set after binding still applies.
        // The item is captured at bind time and replaced when the holder is rebound.
        holder.binding.imageView.setOnClickListener {
            listener?.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RedirectBannerViewHolder {
        mInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ItemRedirectBannerBinding>(mInflater, R.layout.item_redirect_banner, parent, false)
        return RedirectBannerViewHolder(binding)
    }

    inner class RedirectBannerViewHolder(var binding: ItemRedirectBannerBinding) : RecyclerView.ViewHolder(binding.root)
}
