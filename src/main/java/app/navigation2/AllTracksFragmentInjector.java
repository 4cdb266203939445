/*
 * Contract a component implements to inject an AllTracksFragment's dependencies.
 */
package app.navigation2;

import com.dornenix.presentation_album.fragments.AllTracksFragment;

public interface AllTracksFragmentInjector {
  void inject(AllTracksFragment allTracksFragment);
}
