package tv.garnezo.music.genericadapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import tv.garnezo.music.R
import tv.garnezo.music.models.AllCategoryResponse

/**
 * Checkable parent categories, each with its subcategories below it; a row starts checked when its
 * id is among selectedParentPrefIds, and every checkbox (parent or child) reports to listener with
 * a CompoundModel tag.
 */
class ParentCategorySelectionAdapter(
    private val context: Context,
    private val items: List<AllCategoryResponse.RespDatum?>,
    private val selectedParentPrefIds: Array<String>,
    private val selectedChildPrefIds: Array<String>,
    private val listener: CompoundButton.OnCheckedChangeListener?
) : RecyclerView.Adapter<ParentCategorySelectionAdapter.ParentViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentViewHolder =
        ParentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_parent_category_selection, parent, false))

    override fun onBindViewHolder(holder: ParentViewHolder, position: Int) {
        val respDatum = items[position] ?: return
        // As in SubCategorySelectionAdapter, the saved ids decide the check before the tag is set,
        // so pre-checked rows are not reported as new toggles.
        holder.cbCategory.setOnCheckedChangeListener(null)
        holder.cbCategory.tag = null
        holder.cbCategory.isChecked = selectedParentPrefIds.contains(respDatum.id.toString())
        holder.cbCategory.tag = CompoundModel(respDatum, null, position)
        holder.cbCategory.setOnCheckedChangeListener(listener)
        holder.tvTitle.text = respDatum.title
        Glide.with(context).load(respDatum.thumbnail).into(holder.ivCategory)

        val subAdapter = SubCategorySelectionAdapter(context, respDatum.subCategories?.filterNotNull() ?: emptyList(), selectedChildPrefIds)
        subAdapter.setOnCheckedChangeListener(listener)
        holder.rvSubCategories.adapter = subAdapter
    }

    inner class ParentViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val cbCategory: CheckBox = v.findViewById(R.id.cb_parentCategory)
        val tvTitle: TextView = v.findViewById(R.id.tv_parentCatTitle)
        val ivCategory: ImageView = v.findViewById(R.id.iv_parentCategory)
        val rvSubCategories: RecyclerView = v.findViewById(R.id.rv_SubCategories)

        init {
            rvSubCategories.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }
}
