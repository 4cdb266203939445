/*
 * Shows subcategories as checkable rows, each with a title and a Glide-loaded thumbnail that turns
 * grayscale while unchecked. A row starts checked when its id is among selectedPrefIds, unless the
 * user has already toggled it; checkedStates keeps that toggled state by position. Each holder is
 * its own OnCheckedChangeListener: it records the new state, passes the event to the listener
 * given through setOnCheckedChangeListener, and switches the image between colour and grayscale.
 * onBindViewHolder detaches that listener while it sets the box and attaches it again afterwards.
 */
package tv.garnezo.music.genericadapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import tv.garnezo.music.R
import tv.garnezo.music.models.AllCategoryResponse
import tv.garnezo.music.utils.ui.ImageBindingUtils

class SubCategorySelectionAdapter(
    private val context: Context,
    items: List<AllCategoryResponse.SubCategory>,
    private val selectedPrefIds: Array<String>
) :
    RecyclerView.Adapter<SubCategorySelectionAdapter.SubCategorySelectionViewHolder>() {

    private var items: List<AllCategoryResponse.SubCategory> = ArrayList()
    /**
     * Holds the result of the id search in onBindViewHolder; it is one field shared by every bind,
     * not a value kept per row.
     */
    private var isMatched = false
    private var mOnCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null
    /** Checked state chosen by the user, by position; takes precedence over the preference match. */
    private val checkedStates = HashMap<Int, Boolean>()
    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        mOnCheckedChangeListener = listener
    }

    init {
        this.items = items
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: SubCategorySelectionViewHolder, position: Int) {
        val subCategory = items[position]
        holder.cb_catImage.setOnCheckedChangeListener(null)
        holder.cb_catImage.isChecked = subCategory.selected

        // Check whether this subcategory is among the saved preference ids
        for (id in selectedPrefIds) {
            // Ids are compared as strings. With selectedPrefIds of "3" and "7" and a subcategory
            // id of 7, the first pass sets false, and the second sets true and stops.
            if (id == subCategory.id.toString()) {
                isMatched = true
                break
            } else {
                isMatched = false
            }
        }
        try {
            // The listener is detached while isChecked is set, so binding does not notify it.
            holder.cb_catImage.isChecked = checkedStates[position] ?: isMatched
            holder.cb_catImage.setOnCheckedChangeListener(holder)
            holder.tv_catTitle.text = subCategory.title
            Glide.with(context).load(subCategory.thumbnail).into(holder.iv_SubCategory)
            // Checked rows show colour; unchecked rows are shown grayscale.
            if (holder.cb_catImage.isChecked) {
                holder.iv_SubCategory.colorFilter = null
            } else {
                ImageBindingUtils.applyGrayScale(holder.iv_SubCategory)
            }
            // The tag is set only on a holder's first bind, so later binds of the same holder keep
            // that first model.
            if (holder.cb_catImage.tag == null) {
                val model = CompoundModel(null, subCategory, -1)
                holder.cb_catImage.tag = model
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategorySelectionViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_subcategory_selection, parent, false)
        return SubCategorySelectionViewHolder(context, v)
    }

    /**
     * Item ids and view types both equal the position, so each position has its own view type and
     * RecyclerView recycles a holder only back into the position it was created for.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class SubCategorySelectionViewHolder(
        private val context: Context,
        v: View
    ) :
        RecyclerView.ViewHolder(v), CompoundButton.OnCheckedChangeListener {
        var tv_catTitle: TextView
        var cb_catImage: CheckBox
        var iv_SubCategory: ImageView
        override fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
            // A change without a bound position is not recorded, but it still reaches the outer
            // listener and still updates the image.
            val pos = adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                checkedStates[pos] = b
            }
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener!!.onCheckedChanged(compoundButton, b)
            }
            if (b) {
                iv_SubCategory.colorFilter = null
            } else {
                ImageBindingUtils.applyGrayScale(iv_SubCategory)
            }
        }

        init {
            tv_catTitle = v.findViewById(R.id.tv_catTitle)
            cb_catImage = v.findViewById(R.id.cb_catImage)
            iv_SubCategory = v.findViewById(R.id.iv_SubCategory)
            cb_catImage.setOnCheckedChangeListener(this)
        }
    }

    companion object {
        private val TAG = SubCategorySelectionAdapter::class.java.simpleName
    }
}
