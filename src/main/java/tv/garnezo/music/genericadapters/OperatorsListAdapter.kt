/*
 * Displays operators as logo rows in a RecyclerView and marks one row as selected by showing its
 * check and outline views. The caller replaces the data with addItems or clear and moves the mark
 * with setSelectedOperator. Taps arrive through the lambda given to setOnClickListener. The
 * adapter never changes the selection by itself, so a tap handler must call setSelectedOperator
 * for the mark to follow the tap.
 */
package tv.garnezo.music.genericadapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tv.garnezo.music.R
import tv.garnezo.music.databinding.ItemOperatorBinding
import tv.garnezo.music.models.Operators
import tv.garnezo.music.utils.ui.GlideApp

class OperatorsListAdapter(private val context: Context) : RecyclerView.Adapter<OperatorsListAdapter.OperatorsViewHolder>() {
    private var listener: ((List: Operators, adapterPosition: Int) -> Unit)? = null
    private lateinit var mInflater: LayoutInflater
    /**
     * Starts at 0, so the first row is marked until setSelectedOperator is called; an index
     * outside the list marks no row.
     */
    private var selectedIndex:Int=0

    private var list:List<Operators> = ArrayList()

    fun addItems(list:List<Operators>){
        // Replaces the list reference instead of appending to it.
        this.list = list
        notifyDataSetChanged()
    }

    fun clear(){
        this.list= listOf()
        notifyDataSetChanged()
    }

    inner class OperatorsViewHolder(var binding: ItemOperatorBinding):RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = list.size

    fun refreshAdapter() {
        notifyDataSetChanged()
    }

    fun setOnClickListener(clickListener: (List: Operators,adapterPosition: Int) -> Unit) {
        this.listener = clickListener
    }

    fun setSelectedOperator(selectedIndex: Int) {
        this.selectedIndex=selectedIndex
        // Rebinds every row, so the old row loses its mark in the same pass in which the new row
        // gains it.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: OperatorsViewHolder, position: Int) {

        if (selectedIndex==position){
            holder.binding.check.visibility=View.VISIBLE
            holder.binding.outline.visibility=View.VISIBLE
        }else{
            holder.binding.check.visibility=View.INVISIBLE
            holder.binding.outline.visibility=View.INVISIBLE
        }
        val mItem = list[position]

        // Each row shows the placeholder drawable while the image loads.
        GlideApp.with(context).load(mItem.image)
            .placeholder(R.drawable.ic_telco_placeholder)
            .into(holder.binding.operatorLogo)

        // The item and position are captured at bind time, and each data or selection change
        // rebinds all rows, which refreshes what a tap reports.
        holder.binding.container.setOnClickListener {
            listener?.invoke(mItem, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): OperatorsViewHolder = with(parent){
        mInflater = LayoutInflater.from(parent.context)
        OperatorsViewHolder(DataBindingUtil.inflate(mInflater, R.layout.item_operator, parent, false))
    }

    companion object {
        val TAG = OperatorsListAdapter::class.java.simpleName
    }
}
