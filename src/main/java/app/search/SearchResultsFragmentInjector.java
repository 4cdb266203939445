package app.search;

import com.dornenix.presentation_search.fragments.viewpagerfragments.SearchResultsFragment;

/**
 * HiltSearchResultsFragment casts its component to this type and calls inject once per instance.
 */
public interface SearchResultsFragmentInjector {
    void inject(SearchResultsFragment fragment);
}
