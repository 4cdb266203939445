/*
 * Lists sections in a RecyclerView with a thumbnail, a title and a Hide/Show toggle. The caller
 * fills the rows with addItems and registers a callback with setOnClickListener. Tapping a toggle
 * flips isHidden on that row's SectionModel, which is the same object the caller passed in,
 * relabels the row and hands the changed model to the callback. The adapter only changes local
 * state and does not call any server.
 */
package tv.garnezo.music.modules.sectionmanagement.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.garnezo.music.R
import tv.garnezo.music.modules.sectionmanagement.model.SectionModel
import tv.garnezo.music.utils.ui.GlideApp

class SectionsAdapter(private val context: Context) : RecyclerView.Adapter<SectionsAdapter.HiddenSectionViewHolder>(){
    val TAG = "SectionsAdapter"
    /**
     * The adapter's own list, but it holds the caller's model objects, so toggles below are
     * visible to whoever supplied them.
     */
    private var items = ArrayList<SectionModel>()
    private var listener: ((SectionModel) -> Unit) ?= null

    /**
     * Replaces the whole list and redraws every row; passing an empty list has the same effect as
     * clearAdapter.
     */
    fun addItems(items: List<SectionModel>){
        Log.d(TAG, "addItems: ")
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun clearAdapter(){
        this.items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Only one callback is kept; a later call replaces the earlier one.
     */
    fun setOnClickListener(clickListener: (SectionModel) -> Unit){
        listener = clickListener
    }

    override fun onBindViewHolder(holder: HiddenSectionViewHolder, position: Int) {
        val model = items[position]
        holder.tvName.text = model.title
        setHideShowText(holder, model)
        // The handler captures this position's model and is replaced on each bind, so a recycled
        // view never toggles an older row's model.
        holder.tvHideUnhide.setOnClickListener {
            // toggle the hidden state and notify the listener
            model.isHidden = !model.isHidden
            setHideShowText(holder, model)
            // If no listener is set, the toggle still changes the model and label but nothing else
            // is told.
            listener?.let { it(model) }
        }
        // The square drawable shows while loading and also when loading fails; any exception from
        // starting the load is logged and the row keeps its text.
        try {
            GlideApp.with(context)
                .load(model.url)
                .error(R.drawable.square)
                .placeholder(R.drawable.square)
                .into(holder.ivThumb)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiddenSectionViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_section_management, parent, false)
        return HiddenSectionViewHolder(context, view)
    }

    /**
     * The label names the action a tap will take: a hidden section reads "Show" and a visible one
     * reads "Hide".
     */
    private fun setHideShowText(holder: SectionsAdapter.HiddenSectionViewHolder, item: SectionModel) {
        if (item.isHidden) {
            holder.tvHideUnhide.text = "Show"
        } else {
            holder.tvHideUnhide.text = "Hide"
        }
    }

    inner class HiddenSectionViewHolder(private val context: Context, v: View) :
        RecyclerView.ViewHolder(v) {
        val ivThumb: ImageView = v.findViewById(R.id.ivThumb)
        val tvName: TextView = v.findViewById(R.id.tvName)
        val tvHideUnhide: TextView = v.findViewById(R.id.tvHideUnHide)
    }


}
