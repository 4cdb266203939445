/*
 * Shows a bottom sheet of filter categories that it loads from a view model, and lets the user
 * pick filters and sub-filters. The Filter objects held by the adapter carry the on-screen
 * selection flags. Apply copies the selected filters into selectedFilters, runs the applyFilter
 * callback and dismisses the sheet. When new data arrives, earlier choices from selectedFilters
 * are set onto the fresh items by id before the list is shown.
 */
package com.dornenix.presentation_search.bottomsheets

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.core.mapping.UiResult
import app.filter.Filter
import app.ui.binding5.PlaylistSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.raltevia.presentation_common.collectLatestLifeCycleFlow
import com.dornenix.presentation_search.adapters.FilterAdapter
import com.dornenix.presentation_search.viewmodel.FilterCategoriesViewModel
import resources.StringRes

class SearchFiltersBottomSheet(private val applyFilter: () -> Unit) : HiltSearchBottomSheet() {
    private lateinit var binding: PlaylistSheetBinding
    private val tag: String = SearchFiltersBottomSheet::class.java.simpleName

    private val filterAdapter = FilterAdapter()
    private val viewModel: FilterCategoriesViewModel by viewModels()
    /**
     * Holds the copies saved at the last apply, not the live on-screen state. It is public and is
     * refilled just before applyFilter runs.
     */
    val selectedFilters: MutableList<Filter> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlaylistSheetBinding.inflate(layoutInflater, container, false)
        // Asks for the categories each time the view is created. The results arrive through the
        // flow that observeViewModel collects.
        viewModel.getFilterCategories()
        return binding.root
    }

    /**
     * The label follows selectedFilters, the last applied state. If boxes are cleared on screen
     * without applying, the label stays "clear".
     */
    override fun onResume() {
        super.onResume()
        binding.secondaryButton.setText(
            getString(
                if (selectedFilters.isEmpty()) {
                    StringRes.cancel
                } else {
                    StringRes.clear
                }
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This cast needs the view to be attached to a parent container already. The container's
        // tint and background are then made transparent.
        val parent = view.parent as View
        parent.backgroundTintMode = PorterDuff.Mode.CLEAR
        parent.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        parent.setBackgroundColor(Color.TRANSPARENT)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        (dialog as? BottomSheetDialog)?.behavior?.isHideable = false
        setupRecycler()
        observeViewModel()
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.secondaryButton.setOnClickListener {
            onActionButtonClick(it)
        }
        binding.primaryButton.setOnClickListener {
            onApplyButtonClick(it)
        }
    }

    /**
     * The branch is chosen by comparing the button's current text with the cancel string, so it
     * follows the label set in onResume. Clearing does not touch selectedFilters until apply.
     */
    private fun onActionButtonClick(view: View) {
        // Action button to act as cancel button if not selected any filter else clear selection
        if (binding.secondaryButton.text == getString(StringRes.cancel)) {
            dismiss()
        } else {
            filterAdapter.currentList.forEach { filter ->
                filter.isSelected = false
                filter.subFilters?.forEach {
                    it.isSelected = false
                }
            }
            // The items are changed in place, not swapped for a new list, so every row must be
            // told to rebind.
            filterAdapter.notifyItemRangeChanged(0, filterAdapter.currentList.size)
        }
    }

    private fun onApplyButtonClick(view: View) {
        // Copying comes first so that the callback already sees the new selection.
        copySelectedFilters()
        applyFilter.invoke()
        dismiss()
    }

    /**
     * A sub-filter is matched only inside its stored parent. Example: stored [A{a1 selected}] and
     * incoming A{a1, a2}, B give A and a1 selected, and a2 and B not.
     */
    private fun restoreSelections(items: List<Filter>) {
        items.forEach { item ->
            val selectedObj = selectedFilters.find { it.id == item.id }
            item.isSelected = selectedObj?.isSelected == true

            item.subFilters?.forEach { subItem ->
                val selectedSubObj = selectedObj?.subFilters?.find { subItem.id == it.id }
                subItem.isSelected = selectedSubObj?.isSelected == true
            }
        }
    }

    private fun copySelectedFilters() {
        selectedFilters.clear()
        // Only selected top-level filters are kept, each with all of its sub-filters copied into
        // new objects. Later toggles in the adapter then leave the saved state unchanged.
        selectedFilters.addAll(
            filterAdapter.currentList.filter { it.isSelected }.map { filter ->
                filter.copy(
                    filter.id, filter.title, filter.subFilters?.map {
                        it.copy(it.id, it.title, it.isSelected)
                    }, filter.isSelected
                )
            }
        )
    }

    private fun setupRecycler() {
        binding.list.adapter = filterAdapter
    }

    private fun observeViewModel() {
        collectLatestLifeCycleFlow(this,viewModel.filterCategoriesState,::onFilterCategoriesUpdated)
    }

    private fun onFilterCategoriesUpdated(uiState: UiResult<List<Filter>>) {
        when (uiState) {
            is UiResult.Success -> {
                val data = uiState.data
                // Selections are set before submitList so the rows bind with the right flags.
                // Setting them afterwards would need a rebind.
                restoreSelections(data)
                filterAdapter.submitList(data)
                Log.e(tag, "onCreate: $data")
            }

            is UiResult.Error -> {
                Log.e(tag, "onCreate: ${uiState.errorMessage}")
                Toast.makeText(
                    context,
                    uiState.errorMessage,
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Idle changes nothing on screen.
            UiResult.Idle -> {

            }

            is UiResult.NoInternetError -> {
                Toast.makeText(
                    context,
                    uiState.errorMessage,
                    Toast.LENGTH_SHORT
                ).show()
                Log.e(tag, "onCreate: No Internet ${uiState.errorMessage}")
            }
        }
    }
}
