/*
 * Callback pair: one call for player readiness, one for a full-screen toggle carrying a boolean.
 */
package tv.garnezo.music.modules.videoplayer;

public interface ExoPlayerListener {
	void onPlayerReady();

	void OnToggleFullScreen(boolean isToggle);
}
