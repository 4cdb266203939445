/*
 * Feeds a GridViewTab's paging state into the grid scroll listener and, when more items are
 * wanted, fetches the next page only if the tab is not at its last page, not already loading and
 * has a startIndex above 0.
 */
package tv.garnezo.music.modules.nayiawaaz.fragments.tabs

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import tv.garnezo.music.utils.ui.PaginationScrollListenerGridLayout

class ArtistPaginationListener(layoutManager: GridLayoutManager, val tab: GridViewTab) : PaginationScrollListenerGridLayout(layoutManager) {

    override fun getTotalPageCount(): Int = tab.totalContent

    override fun isLastPage(): Boolean = tab.isLastPageReached

    override fun isLoading(): Boolean = tab.isContentLoading

    override fun loadMoreItems() {
        if (!isLastPage() && !isLoading() && tab.startIndex > 0) {
            tab.isContentLoading = true
            tab.progressBar?.visibility = View.VISIBLE
            tab.loadMoreDataFromServer()
        }
    }
}
