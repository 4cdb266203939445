/*
 * Immutable value joining a numeric id with its audio and video quality link sets and the Content
 * it plays. Equality is by value over all four fields and delegates to the equals of
 * AudioQualities, VideoQualities and Content.
 */
package app.player.model;

import com.dornenix.domain_musicplayer.entitity.content.Content;

import java.util.Objects;

public final class Stream {
    private final long id;
    private final AudioQualities audioQualities;
    private final VideoQualities videoQualities;
    private final Content trackDetails;

    public Stream(long id, AudioQualities audioQualities, VideoQualities videoQualities, Content trackDetails) {
        this.id = id;
        this.audioQualities = audioQualities;
        this.videoQualities = videoQualities;
        this.trackDetails = trackDetails;
    }

    public final AudioQualities getAudioQualities() {
        return audioQualities;
    }

    public final long getId() {
        return id;
    }

    public final Content getTrackDetails() {
        return trackDetails;
    }

    public final VideoQualities getVideoQualities() {
        return videoQualities;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Stream)) {
            return false;
        }
        Stream other = (Stream) o;
        // The id is compared first, so streams with different ids return false before any nested
        // object is compared.
        if (id != other.id) {
            return false;
        }
        if (!Objects.equals(audioQualities, other.audioQualities)) {
            return false;
        }
        if (!Objects.equals(videoQualities, other.videoQualities)) {
            return false;
        }
        if (!Objects.equals(trackDetails, other.trackDetails)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Unlike equals, this calls hashCode on all three object fields directly, so none of them
        // may be null when hashing. Long.hashCode folds the high and low 32 bits by XOR, so id 5
        // contributes 5.
        return ((Long.hashCode(id) * 31 + audioQualities.hashCode()) * 31 + videoQualities.hashCode()) * 31
                + trackDetails.hashCode();
    }

    @Override
    public String toString() {
        return "Stream(id=" + id + ", audioQualities=" + audioQualities + ", videoQualities=" + videoQualities
                + ", trackDetails=" + trackDetails + ")";
    }
}
