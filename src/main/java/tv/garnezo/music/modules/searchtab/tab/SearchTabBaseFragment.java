/*
 * Base fragment whose subclasses must implement removing their displayed search results.
 */
package tv.garnezo.music.modules.searchtab.tab;

import tv.garnezo.music.modules.baseclasses.fragment.BaseFragment;

public abstract class SearchTabBaseFragment extends BaseFragment {

	public abstract void removeSearchResults();
}
