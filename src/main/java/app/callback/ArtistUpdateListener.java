/*
 * Argument-less callback; a call to onUpdate carries no data about what changed.
 */
package app.callback;

public interface ArtistUpdateListener {
    void onUpdate();
}
