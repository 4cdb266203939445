package app.search;

import androidx.viewbinding.ViewBinding;

import com.dornenix.presentation_search.fragments.viewpagerfragments.SearchResultsFragment;

import app.navigation2.HiltAuthorityFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The search results page's Hilt base: HiltAuthorityFragment's context wrapping and view-model
 * factory, injecting the page through its own injector, once.
 */
public abstract class HiltSearchResultsFragment<VB extends ViewBinding> extends HiltAuthorityFragment<VB> {
    private boolean injected;

    @Override
    protected void injectIfNeeded() {
        if(!this.injected) {
            this.injected = true;
            ((SearchResultsFragmentInjector)(this.generatedComponent())).inject((SearchResultsFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
