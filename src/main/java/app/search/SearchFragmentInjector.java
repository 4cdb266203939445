package app.search;

import com.dornenix.presentation_search.fragments.SearchFragment;

/**
 * HiltSearchFragment casts its component to this type and calls inject once per instance.
 */
public interface SearchFragmentInjector {
    void inject(SearchFragment fragment);
}
