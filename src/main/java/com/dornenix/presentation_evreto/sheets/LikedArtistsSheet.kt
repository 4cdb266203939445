/*
 * Shows the artists liked in the activity-scoped EvreToViewModel as a three-column grid inside a
 * bottom sheet. Tapping an artist hands it to artistFollowedUnfollowed on that shared view model.
 * The list is read once when the view is created, so later changes to likedArtists do not appear
 * until the sheet is recreated.
 */
package com.dornenix.presentation_evreto.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.browse.ArtistAdapter
import com.raltevia.presentation_common.base.BaseBottomSheet
import com.dornenix.presentation_evreto.viewmodels.EvreToViewModel
import ui.binding.RecyclerTextBinding
import app.calbelia.Artist

class LikedArtistsSheet :
    BaseBottomSheet<RecyclerTextBinding>() {
    private val TAG = LikedArtistsSheet::class.java.simpleName
    private val viewModel: EvreToViewModel by activityViewModels()
    private lateinit var adapter: ArtistAdapter
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RecyclerTextBinding {
        return RecyclerTextBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches no longer close the sheet, so the title tap is the way
        // to close it.
        isCancelable = false
        setupRecyclerView()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.titleText.setOnClickListener {
            dismiss()

        }
    }


    private fun setupRecyclerView() {
        adapter = ArtistAdapter(ArtistAdapter.ViewType.PlainViewType.PLAIN) {
            viewModel.artistFollowedUnfollowed(it)
        }

        // Use grid layout with 3 columns
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter
        // The adapter receives its own list copy rather than the view model's collection.
        val likedList = arrayListOf<Artist>()
        likedList.addAll(viewModel.likedArtists)
        adapter.submitList(likedList)


    }
}
