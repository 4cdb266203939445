package search;

import com.dornenix.presentation_search.bottomsheets.SearchFiltersBottomSheet;

/**
 * Entry point the filters sheet's Hilt base casts its component to.
 */
public interface SearchFiltersBottomSheetInjector {
    void injectSearchFiltersBottomSheet(SearchFiltersBottomSheet sheet);
}
