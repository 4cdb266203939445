/*
 * Second stage of the home loading chain: turns each banner result into the view model's banner
 * category, then starts the home content load with the same refresh flag.
 */
package com.dornenix.presentaion_home.viewmodels

import app.core.mapping.UiResult
import com.dornenix.domain_musicplayer.entitity.content.Category
import com.dornenix.domain_musicplayer.entitity.content.Content
import kotlinx.coroutines.flow.FlowCollector
import contenttype.ContentType

internal class BannersCollector(
    private val viewModel: HomeContentViewModel,
    private val forceRefresh: Boolean
) : FlowCollector<UiResult<List<Content>>> {
    override suspend fun emit(value: UiResult<List<Content>>) {
        // Failed or empty results keep any earlier banners.
        if (value is UiResult.Success && value.data.isNotEmpty()) {
            viewModel.bannersCategory = Category(
                -1L,
                "Banners",
                value.data,
                null
            )
        }
        viewModel.getHomeContent(forceRefresh, ContentType.Home)
    }
}
