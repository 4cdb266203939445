/*
 * Injection entry point that fills a MusicPlayerFragment's dependencies.
 */
package app.player2;

import com.dornenix.presentation_musicplayer.fragments.MusicPlayerFragment;

public interface MusicPlayerInjector {
    void inject(MusicPlayerFragment fragment);
}
