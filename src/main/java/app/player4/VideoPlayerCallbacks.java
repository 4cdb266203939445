/*
 * A callback contract to play one content together with a list of contents, and to stop playback.
 */
package app.player4;

import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.List;

public interface VideoPlayerCallbacks {
    void playContent(Content content, List<Content> contents);

    void stopPlayback();
}
