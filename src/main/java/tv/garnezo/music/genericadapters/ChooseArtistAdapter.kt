/*
 * Shows artists as rows the user can tick or untick, and keeps the identifiers of ticked artists
 * in selectedList. setSelectedArtists fills that set from outside and redraws. Each bind copies
 * set membership onto the artist's isChecked flag and its check mark. A tap flips the mark, the
 * flag and the set together, then passes the artist to the registered listener.
 */
package tv.garnezo.music.genericadapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tv.garnezo.music.R
import tv.garnezo.music.databinding.ItemChooseArtistBinding
import tv.garnezo.music.models.ArtistDto
import tv.garnezo.music.utils.ui.GlideApp

class ChooseArtistAdapter(
    private val context: Context
) : RecyclerView.Adapter<ChooseArtistAdapter.ChooseArtistViewHolder>() {

    /**
     * Public so callers can read the artists; addItems appends here without notifying, so new rows
     * appear only after a notify such as refreshAdapter.
     */
    val list = ArrayList<ArtistDto>()
    /**
     * Identifiers of ticked artists; this set, not isChecked, decides the check mark on every
     * bind.
     */
    private val selectedList = ArrayList<Int>()

    fun addItems(list: List<ArtistDto>) {
        this.list.addAll(list)
    }

    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun refreshAdapter() {
        notifyDataSetChanged()
    }

    inner class ChooseArtistViewHolder(var binding: ItemChooseArtistBinding) :
        RecyclerView.ViewHolder(binding.root)

    private lateinit var mInflater: LayoutInflater

    private var listener: ((ArtistDto) -> Unit)? = null

    fun setOnClickListener(clickListener: ((ArtistDto)) -> Unit) {
        listener = clickListener
    }

    fun setSelectedArtists(selectedList: List<Int>) {
        this.selectedList.clear()
        this.selectedList.addAll(selectedList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ChooseArtistViewHolder, position: Int) {
        val dto = list[position]
        // isChecked is rewritten on each bind so the tap handler below knows which way to toggle.
        if (selectedList.contains(dto.identifier)) {
            holder.binding.check.visibility = View.VISIBLE
            list[position].isChecked = true
        } else {
            holder.binding.check.visibility = View.GONE
            list[position].isChecked = false
        }
        GlideApp.with(context)
            .load(dto.artistThumbnailList?.mobileSquare)
            .error(R.drawable.ic_artists)
            .placeholder(R.drawable.ic_artists)
            .into(holder.binding.ivArtistThumb)
        holder.binding.tvArtistName.text = dto.title
        holder.binding.container.setOnClickListener {
            // View, flag and set change together so a later rebind shows the same state; the
            // listener fires after the change, e.g. an artist that was unticked arrives with
            // isChecked already true.
            if (dto.isChecked) {
                holder.binding.check.visibility = View.GONE
                list[position].isChecked = false
                selectedList.remove(dto.identifier)
            } else {
                holder.binding.check.visibility = View.VISIBLE
                list[position].isChecked = true
                selectedList.add(dto.identifier)
            }
            listener?.invoke(dto)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseArtistViewHolder {
        mInflater = LayoutInflater.from(parent.context)
        val binding: ItemChooseArtistBinding = DataBindingUtil.inflate(
            mInflater, R.layout.item_choose_artist, parent, false
        )
        return ChooseArtistViewHolder(binding)
    }

    companion object {
        val TAG = ChooseArtistAdapter::class.java.simpleName
    }
}
