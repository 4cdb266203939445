package app.search;

import androidx.viewbinding.ViewBinding;

import com.dornenix.presentation_search.fragments.SearchFragment;

import app.navigation2.HiltAuthorityFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The search screen's Hilt base: HiltAuthorityFragment's context wrapping and view-model factory,
 * injecting the search screen through its own injector, once.
 */
public abstract class HiltSearchFragment<VB extends ViewBinding> extends HiltAuthorityFragment<VB> {
    private boolean injected;

    @Override
    protected void injectIfNeeded() {
        if(!this.injected) {
            this.injected = true;
            ((SearchFragmentInjector)(this.generatedComponent())).inject((SearchFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
