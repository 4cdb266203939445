/*
 * Immutable holder of four stream link strings, an automatic one and three fixed qualities, any of
 * which may be null. equals, hashCode and toString all handle null fields without throwing, and
 * equal instances hash alike because both use the same four fields.
 */
package app.player.model;

import java.util.Objects;

public final class AudioQualities {
    private final String autoQualityLink;
    private final String q64;
    private final String q128;
    private final String q320p;

    public AudioQualities(String autoQualityLink, String q64, String q128, String q320p) {
        this.autoQualityLink = autoQualityLink;
        this.q64 = q64;
        this.q128 = q128;
        this.q320p = q320p;
    }

    public final String getAutoQualityLink() {
        return autoQualityLink;
    }

    public final String getQ128() {
        return q128;
    }

    public final String getQ320p() {
        return q320p;
    }

    public final String getQ64() {
        return q64;
    }

    /**
     * Fields are compared in declaration order, and the first mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AudioQualities)) {
            return false;
        }
        AudioQualities other = (AudioQualities) o;
        if (!Objects.equals(autoQualityLink, other.autoQualityLink)) {
            return false;
        }
        if (!Objects.equals(q64, other.q64)) {
            return false;
        }
        if (!Objects.equals(q128, other.q128)) {
            return false;
        }
        if (!Objects.equals(q320p, other.q320p)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier fold in which null hashes as 0. With only autoQualityLink = "a",
        // the steps give 97*31 = 3007, then 93217, then 2889727, and q320p is added last without
        // multiplying. With all fields null the result is 0.
        int result = (autoQualityLink == null ? 0 : autoQualityLink.hashCode()) * 31;
        result = (result + (q64 == null ? 0 : q64.hashCode())) * 31;
        result = (result + (q128 == null ? 0 : q128.hashCode())) * 31;
        return result + (q320p != null ? q320p.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AudioQualities(autoQualityLink=" + autoQualityLink + ", q64=" + q64 + ", q128=" + q128 + ", q320p="
                + q320p + ")";
    }
}
