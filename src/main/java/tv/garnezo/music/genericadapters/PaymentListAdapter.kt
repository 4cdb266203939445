/*
 * Lists payment methods as item_operator rows that show only each method's logo. onBindViewHolder
 * hides the check mark and outline and loads the image through GlideApp with a placeholder. It
 * also installs a click listener that forwards to whatever OnItemClickListener
 * setOnItemClickListener stored last.
 */
package tv.garnezo.music.genericadapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.garnezo.music.R
import tv.garnezo.music.databinding.ItemOperatorBinding
import tv.garnezo.music.models.paymentModels.RespDatum
import tv.garnezo.music.utils.ui.GlideApp

/**
 * Payment methods (wallets, in-app billing) shown as logos; a tap reports the row's position.
 */
class PaymentListAdapter(private val context: Context?, private val items: List<RespDatum>) :
    RecyclerView.Adapter<PaymentListAdapter.PaymentViewHolder>() {

    private var mItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mItemClickListener = listener
    }

    inner class PaymentViewHolder(val binding: ItemOperatorBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder =
        PaymentViewHolder(ItemOperatorBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        val item = items[position]
        // Both overlays are reset on every bind, so a recycled row never keeps a selection look.
        // INVISIBLE keeps their space in the layout.
        holder.binding.check.visibility = View.INVISIBLE
        holder.binding.outline.visibility = View.INVISIBLE
        holder.binding.operatorLogo.contentDescription = item.name
        // With a null context the logo is not loaded and keeps whatever drawable the recycled view
        // already had.
        context?.let {
            GlideApp.with(it).load(item.image)
                .placeholder(R.drawable.ic_telco_placeholder)
                .into(holder.binding.operatorLogo)
        }
        // The position is read when the tap happens, not captured at bind time, so a row that has
        // moved since binding reports its current index.
        holder.binding.root.setOnClickListener { view ->
            mItemClickListener?.onItemClick(view, holder.adapterPosition)
        }
    }
}
