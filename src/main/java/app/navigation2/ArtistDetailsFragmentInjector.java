/*
 * Contract a component implements to inject an ArtistDetailsFragment's dependencies.
 */
package app.navigation2;

import com.dornenix.presentation_album.fragments.ArtistDetailsFragment;

public interface ArtistDetailsFragmentInjector {
  void inject(ArtistDetailsFragment artistDetailsFragment);
}
