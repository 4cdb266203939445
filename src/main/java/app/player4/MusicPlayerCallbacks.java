/*
 * A callback contract for editing a player queue: insert contents from a start index, clear it, or
 * remove an entry by id.
 */
package app.player4;

import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.List;

public interface MusicPlayerCallbacks {
    void insertContents(long startIndex, List<Content> contents);

    void clearQueue();

    void removeAt(long id);
}
