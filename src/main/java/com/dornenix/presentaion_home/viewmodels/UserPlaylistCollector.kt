/*
 * First stage of the home loading chain: builds a time-based greeting category from the playlist
 * result and the session, stores it on the view model, then requests banners.
 */
package com.dornenix.presentaion_home.viewmodels

import app.core.mapping.UiResult
import com.dornenix.domain_musicplayer.entitity.content.Category
import com.dornenix.domain_musicplayer.entitity.content.Content
import java.util.Calendar
import kotlinx.coroutines.flow.FlowCollector

internal class UserPlaylistCollector(
    private val viewModel: HomeContentViewModel,
    private val forceRefresh: Boolean
) : FlowCollector<UiResult<List<Content>>> {
    override suspend fun emit(value: UiResult<List<Content>>) {
        val userInfo = viewModel.userDetailsUseCase.getCurrentSession()
        // Takes the text before the first space of the session email; an email without spaces is
        // used whole.
        val firstName = userInfo?.email?.split(" ")?.first()

        val calendar = Calendar.getInstance()
        val timeOfDay = calendar.get(Calendar.HOUR_OF_DAY)
        // Hour 14 gives Good Afternoon; hours 0 to 4 and 18 to 23 give Good Evening.
        val welcomeTitle = when (timeOfDay) {
            in 5..11 -> "Good Morning"
            in 12..17 -> "Good Afternoon"
            else -> "Good Evening"
        }

        val userName = if (firstName.isNullOrBlank()) "" else firstName
        viewModel.playlistCategory = Category(
            0L,
            "$welcomeTitle $userName",
            if (value is UiResult.Success) value.data else listOf(),
            null
        )
        // Continues with the banners, which in turn load the home content.
        viewModel.getBanners(forceRefresh)
    }
}
