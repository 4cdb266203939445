/*
 * Shows the user's past search texts as a list that can be narrowed by a typed query, with taps
 * and per-row deletes reported to a listener. Two lists are kept: historyListFull holds the whole
 * history and is the only list written to ProfileSharedPref after each change, while historyList
 * holds just the rows on screen. addSearchHistory changes only the full list, so the visible rows
 * follow it once the filter publishes again or update runs. performFiltering reads the full list,
 * and publishResults copies the matches into historyList.
 */
package tv.garnezo.music.genericadapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

import tv.garnezo.music.R
import tv.garnezo.music.sharedprefs.ProfileSharedPref

class SearchHistoryAdapter : RecyclerView.Adapter<SearchHistoryAdapter.ExampleViewHolder>(),
    Filterable {
    /**
     * Rows the RecyclerView binds. It is refilled by publishResults and update, and deleteItem
     * removes single entries from it.
     */
    private val historyList: MutableList<String> = ArrayList()
    /**
     * The complete history, newest first. As a CopyOnWriteArrayList it lets performFiltering
     * iterate over a snapshot while the other methods change the list.
     */
    private val historyListFull: MutableList<String> = CopyOnWriteArrayList()
    private var clickedListener: OnItemClicked? = null

    interface OnItemClicked {
        fun onItemClicked(v: View?, text: String?)
    }

    fun setClickedListener(clickedListener: OnItemClicked?) {
        this.clickedListener = clickedListener
    }

    /**
     * Newest search goes to index 0 and a text is kept only once. For example, searching "jazz"
     * when it already sits at index 5 moves it to index 0 without changing the size.
     */
    fun addSearchHistory(searchedText: String) {
        if (!historyListFull.contains(searchedText)) {
            historyListFull.add(0, searchedText)
            //history limit. historylist mai HISTORY_LIMIT se jyada search options save try karega to last wala delete kardega
            if (historyListFull.size > HISTORY_LIMIT) {
                historyListFull.removeAt(historyListFull.size - 1)
            }
            notifyDataSetChanged()
            ProfileSharedPref.saveArrayListToSharedPrefs(historyListFull)
        } else {
            //just search kardo to top pe rakho
            historyListFull.remove(searchedText)
            historyListFull.add(0, searchedText)
            notifyDataSetChanged()
            ProfileSharedPref.saveArrayListToSharedPrefs(historyListFull)
        }
    }

    /**
     * Removes the entry by value from both lists, so the same text leaves the full history too,
     * and then saves the full history.
     */
    private fun deleteItem(position: Int) {
        val item = historyList[position]
        historyListFull.remove(item)
        item.let {
            historyList.remove(it)
            notifyItemRemoved(position)
            // Rows after the removed one shift up by one, so they are rebound and their click
            // handlers pick up their new positions.
            notifyItemRangeChanged(position, itemCount - position)
            ProfileSharedPref.saveArrayListToSharedPrefs(historyListFull)
            // When the last visible row is deleted, the listener is called with a null view and
            // empty text.
            if (itemCount < 1 || itemCount == 0) {
                clickedListener!!.onItemClicked(null, "")

            }
        }
    }

    /**
     * Empties both lists and saves the empty history before redrawing.
     */
    fun deleteAllSearchedItem() {
        historyListFull.clear()
        historyList.clear()
        ProfileSharedPref.saveArrayListToSharedPrefs(historyListFull)
        notifyDataSetChanged()
    }

    inner class ExampleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivClearHistory: ImageView = itemView.findViewById<ImageView>(R.id.ivClearHistory)
        var tvHistoryText: TextView = itemView.findViewById<TextView>(R.id.tvHistory)
        var bhMain: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.bgMain)
    }

    override fun getItemCount(): Int {
        return historyList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExampleViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_search_history, parent,
                false)
        return ExampleViewHolder(view)
    }

    /**
     * Both lists get the same contents, so the view starts unfiltered. The argument must not be
     * null.
     */
    fun update(newData: List<String>?) {
        this.historyList.clear()
        historyList.addAll(newData!!)
        historyListFull.clear()
        historyListFull.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ExampleViewHolder, position: Int) {
        val dataTxt: String = historyList[position]
        holder.tvHistoryText.text = dataTxt
        // The text is read from historyList when the tap happens, at the position captured during
        // binding.
        holder.bhMain.setOnClickListener {
            clickedListener?.onItemClicked(holder.bhMain, historyList[position])
        }

        holder.ivClearHistory.setOnClickListener {
            deleteItem(position)
        }
    }

    override fun getFilter(): Filter {
        return exampleFilter
    }

    private val exampleFilter: Filter = object : Filter() {
        // Android runs this off the main thread. An empty query copies the whole history.
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val filteredList: MutableList<String> = ArrayList()
            if (charSequence.isEmpty()) {
                filteredList.addAll(historyListFull)
            } else {
                // The query is lowercased and trimmed, so " Rock " becomes "rock" and matches
                // "Classic ROCK" anywhere in the text.
                val filterPattern = charSequence.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                for (item: String in historyListFull) {
                    if (item.lowercase(Locale.getDefault()).contains(filterPattern)) {
                        filteredList.add(item)
                    }
                }
            }
            val results = FilterResults()
            results.values = filteredList
            return results
        }

        // Android runs this on the main thread. It replaces the visible rows with the filtered
        // list and redraws them.
        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            historyList.clear()
            val filteredList = filterResults.values
            if (filteredList is List<*>) {
                historyList.addAll(filteredList as List<String>)
            }
            notifyDataSetChanged()
        }
    }

    companion object {
        val TAG: String = SearchHistoryAdapter::class.java.simpleName
        /**
         * Maximum number of saved searches that addSearchHistory keeps.
         */
        private const val HISTORY_LIMIT = 30
    }
}
