/*
 * Immutable holder of an automatic link plus five fixed-resolution link strings, from 144p to
 * 720p, each possibly null. equals and hashCode both cover all six fields and handle nulls, so
 * equal instances always produce equal hashes.
 */
package app.player.model;

import java.util.Objects;

public final class VideoQualities {
    private final String autoQualityLink;
    private final String q144p;
    private final String q240p;
    private final String q360p;
    private final String q480p;
    private final String q720p;

    public VideoQualities(String autoQualityLink, String q144p, String q240p, String q360p, String q480p,
            String q720p) {
        this.autoQualityLink = autoQualityLink;
        this.q144p = q144p;
        this.q240p = q240p;
        this.q360p = q360p;
        this.q480p = q480p;
        this.q720p = q720p;
    }

    public final String getAutoQualityLink() {
        return autoQualityLink;
    }

    public final String getQ144p() {
        return q144p;
    }

    public final String getQ240p() {
        return q240p;
    }

    public final String getQ360p() {
        return q360p;
    }

    public final String getQ480p() {
        return q480p;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoQualities)) {
            return false;
        }
        // Each field is checked in declaration order; the first field that differs, or is null on
        // only one side, ends the comparison with false.
        VideoQualities other = (VideoQualities) o;
        if (!Objects.equals(autoQualityLink, other.autoQualityLink)) {
            return false;
        }
        if (!Objects.equals(q144p, other.q144p)) {
            return false;
        }
        if (!Objects.equals(q240p, other.q240p)) {
            return false;
        }
        if (!Objects.equals(q360p, other.q360p)) {
            return false;
        }
        if (!Objects.equals(q480p, other.q480p)) {
            return false;
        }
        if (!Objects.equals(q720p, other.q720p)) {
            return false;
        }
        return true;
    }

    public final String getQ720p() {
        return q720p;
    }

    @Override
    public int hashCode() {
        // Folds the six fields left to right, multiplying by 31 between each and counting null as
        // 0. autoQualityLink is therefore scaled by 31^5, while q720p is added unscaled: only
        // q720p = "a" hashes to 97, and all-null hashes to 0.
        int result = (autoQualityLink == null ? 0 : autoQualityLink.hashCode()) * 31;
        result = (result + (q144p == null ? 0 : q144p.hashCode())) * 31;
        result = (result + (q240p == null ? 0 : q240p.hashCode())) * 31;
        result = (result + (q360p == null ? 0 : q360p.hashCode())) * 31;
        result = (result + (q480p == null ? 0 : q480p.hashCode())) * 31;
        return result + (q720p != null ? q720p.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints every field in constructor order, with null ones shown as the text null.
        return "VideoQualities(autoQualityLink=" + autoQualityLink + ", q144p=" + q144p + ", q240p=" + q240p
                + ", q360p=" + q360p + ", q480p=" + q480p + ", q720p=" + q720p + ")";
    }
}
