/*
 * Binds payment package entries into rows that show a tier background, the name, a price or
 * description, a tax label, a savings note, validity text and a free-time note. Selection is a
 * single index: setSelectedIndex checks both the checkbox and the radio button of that row and
 * rebinds every row, which clears the others. Row taps go to OnItemClickListener with the tapped
 * view and its position, and the caller decides whether to call setSelectedIndex. addItems appends
 * to the list passed to the constructor instead of replacing it.
 */
package tv.garnezo.music.genericadapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import tv.garnezo.music.R
import com.raltevia.presentation_common.hide
import com.raltevia.presentation_common.show
import tv.garnezo.music.changeBackground
import tv.garnezo.music.models.paymentModels.PaymentPackagesMappingCollection

class PackagesRGAdapter(private val context: Context, items: ArrayList<PaymentPackagesMappingCollection>) : RecyclerView.Adapter<PackagesRGAdapter.CastViewHolder>() {
    private var items = ArrayList<PaymentPackagesMappingCollection>()
    private var mItemClickListener: OnItemClickListener? = null
    /**
     * -1 means no row is checked until setSelectedIndex is called.
     */
    private var selectedIndex=-1

    init {
        setHasStableIds(true)
        // Holds the caller's list itself, so items added through addItems also appear in that
        // list.
        this.items = items
    }

    fun addItems(list: ArrayList<PaymentPackagesMappingCollection>?) {
        this.items!!.addAll(list!!)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): PaymentPackagesMappingCollection {
        return items!![position]
    }

    override fun getItemCount(): Int {
        return items!!.size
    }

    fun setOnItemClickListener(mItemClickListener: OnItemClickListener?) {
        this.mItemClickListener = mItemClickListener
    }
    fun setSelectedIndex(selectedIndex:Int){
        this.selectedIndex=selectedIndex
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CastViewHolder, position: Int) {
        val paymentPackagesDetails = items!![position]
        val packages = paymentPackagesDetails.packages
        try {
            // Tier names are compared ignoring case; any other colorCode leaves the row's
            // background as it was.
            if (packages.colorCode.equals("Silver", ignoreCase = true)) {
                changeBackground(holder.constraitLayout, R.drawable.bg_packages_silver)
            } else if (packages.colorCode.equals("Gold", ignoreCase = true)) {
                changeBackground(holder.constraitLayout, R.drawable.bg_packages_gold)
            } else if (packages.colorCode.equals("Platinum", ignoreCase = true)) {
                changeBackground(holder.constraitLayout, R.drawable.bg_packages_platinum)
            }
        }catch (e: Exception){
        }
        try {
            if (selectedIndex==position){
                holder.checkBox.isChecked=true
                holder.radioButton.isChecked=true
            }else{
                holder.checkBox.isChecked=false
                holder.radioButton.isChecked=false
            }
            if (packages != null) {
                holder.tvPackageName.text = packages.name
                val price = packages.price.toInt()
                // Example: a price of 99 with a description containing "+t" shows "Rs 99" with a
                // "+ Tax" label, while a price of 0 always shows the plain description with no tax
                // label.
                if (price != 0) {
                    // A "+t" marker means the price is shown without tax, with tax noted separately
                    if (packages.description.contains("+t", ignoreCase = false)) {
                        holder.tvPackageDesc.text = "Rs $price"
                        holder.tvTax.show()
                        holder.tvTax.text = "+ Tax"
                    } else if (packages.description.contains(" incl. tax", ignoreCase = true)) {
                        // Removal ignores case like the test above, so " Incl. Tax" is also
                        // taken out of the text.
                        val desc = packages.description.replace(" incl. tax", "", ignoreCase = true)
                        holder.tvPackageDesc.text = desc
                        holder.tvTax.show()
                        holder.tvTax.text = "incl. tax"
                    } else {
                        holder.tvPackageDesc.text = packages.description
                        holder.tvTax.hide()
                    }
                } else {
                    holder.tvPackageDesc.text = packages.description
                    holder.tvTax.hide()
                }
                // The savings line shows only when saveMessage is neither null nor empty.
                if (!packages.saveMessage.isNullOrEmpty()) {
                    holder.tvSavePrice.show()
                    holder.tvSavePrice.text = packages.saveMessage
                } else holder.tvSavePrice.hide()
                // A null validityMessage sets empty text, so no stale value from an earlier bind
                // stays on screen.
                holder.tvDateFree.text = packages.validityMessage ?: ""
                // A non-empty message takes precedence over the dateFreeTime counter;
                // TextUtils.isEmpty treats null as empty.
                if (TextUtils.isEmpty(packages.message)) {
                    // A value of 0 hides the note and 1 uses the free_duration string. Any other
                    // value, such as 24, gives "**24 " followed by the hours_free_duration string.
                    when (packages.dateFreeTime) {
                        0 -> holder.tvHoursFreeData.hide()
                        1 -> {
                            holder.tvHoursFreeData.show()
                            holder.tvHoursFreeData.text =
                                "**${packages.dateFreeTime} ${context.getString(R.string.free_duration)}"
                        }
                        else -> {
                            holder.tvHoursFreeData.show()
                            holder.tvHoursFreeData.text =
                                "**${packages.dateFreeTime} ${context.getString(R.string.hours_free_duration)}"
                        }
                    }
                } else {
                    holder.tvHoursFreeData.show()
                    holder.tvHoursFreeData.text = packages.message
                }
            }
        }catch (e: Exception){
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CastViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_mobile_packages, parent, false)
        return CastViewHolder(view)
    }

    override fun getItemId(position: Int): Long {
        // IDs come straight from positions, so an entry's ID is its index in the list.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    inner class CastViewHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        var checkBox: CheckBox = v.findViewById(R.id.checkBox)
        var radioButton: RadioButton = v.findViewById(R.id.radioButton)
        var tvHoursFreeData: TextView
        var tvPackageName: TextView
        var tvPackageDesc: TextView
        var tvDateFree: TextView
        var tvTax: TextView
        var constraitLayout: ConstraintLayout
        var tvSavePrice: TextView
        /**
         * Reports the holder's current adapter position; nothing here changes selectedIndex.
         */
        override fun onClick(v: View) {
            if (mItemClickListener != null) {
                mItemClickListener!!.onItemClick(v, position)
            }
        }

        init {
            tvHoursFreeData = v.findViewById(R.id.tvHoursFreeData)
            tvPackageName = v.findViewById(R.id.tvPackageName)
            tvPackageDesc = v.findViewById(R.id.tvPackageDesc)
            tvDateFree = v.findViewById(R.id.tvDateFree)
            tvTax = v.findViewById(R.id.tvTax)
            constraitLayout = v.findViewById(R.id.constraintLayout)
            tvSavePrice = v.findViewById(R.id.tvSaveUpTo)
            // The whole row receives the click, not only the checkbox or the radio button.
            v.setOnClickListener(this)
        }
    }

    companion object {
        private val TAG: String = PackagesRGAdapter::class.java.simpleName
    }
}
