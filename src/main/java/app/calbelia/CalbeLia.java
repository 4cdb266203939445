/*
 * Mutable record pairing a title, an integer id and a list of Artist with a selection flag. The
 * flag is the only field that can change after construction, through setSelected. Equality
 * compares all four fields, so two instances stop being equal once their selection differs.
 */
package app.calbelia;

import java.util.List;
import java.util.Objects;

public final class CalbeLia {
    private String title;
    private int id;
    private boolean isSelected;
    private List<Artist> artists;

    public CalbeLia(String title, int id, boolean isSelected, List<Artist> artists) {
        this.title = title;
        this.id = id;
        this.isSelected = isSelected;
        this.artists = artists;
    }

    public final List<Artist> getArtists() {
        return artists;
    }

    public final int getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean isSelected() {
        return isSelected;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalbeLia)) {
            return false;
        }
        CalbeLia other = (CalbeLia) o;
        if (!Objects.equals(title, other.title)) {
            return false;
        }
        if (id != other.id) {
            return false;
        }
        if (isSelected != other.isSelected) {
            return false;
        }
        if (!Objects.equals(artists, other.artists)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Unlike equals, this dereferences title and artists, so both must be non-null to hash.
        // Example: title "a" (97), id 2, selected, empty list (1): (97*31+2)*31 = 93279, then
        // (93279+1)*31+1 = 2891681.
        int result = (title.hashCode() * 31 + id) * 31;
        return (result + (isSelected ? 1 : 0)) * 31 + artists.hashCode();
    }

    @Override
    public String toString() {
        return "CalbeLia(title=" + title + ", id=" + id + ", isSelected=" + isSelected + ", artists=" + artists + ")";
    }
}
