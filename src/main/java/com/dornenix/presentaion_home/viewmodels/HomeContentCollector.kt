/*
 * Final stage of the home loading chain: puts the stored greeting playlist and banner categories
 * in front of the loaded categories and publishes every result, successful or not, to the view
 * model's state.
 */
package com.dornenix.presentaion_home.viewmodels

import app.core.mapping.UiResult
import com.dornenix.domain_musicplayer.entitity.content.Category
import kotlinx.coroutines.flow.FlowCollector

internal class HomeContentCollector(
    private val viewModel: HomeContentViewModel
) : FlowCollector<UiResult<List<Category>>> {
    override suspend fun emit(value: UiResult<List<Category>>) {
        if (value is UiResult.Success) {
            val categories = value.data.toMutableList()
            // The greeting playlist ends up first, the banners second.
            viewModel.bannersCategory?.let {
                categories.add(0, it)
            }
            viewModel.playlistCategory?.let {
                categories.add(0, it)
            }
            // The result's data is replaced in place, so the same object is emitted.
            value.data = categories
        }
        viewModel._homeContent.emit(value)
    }
}
