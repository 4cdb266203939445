package app.calbelia;

import java.util.Objects;

/**
 * An artist offered on the choose-artists screen; only the selected flag can change after
 * construction. Equality leaves the flag out, so the same artist met in several lists (recommended,
 * a category, search, the liked list) is found in each of them whatever its selection.
 */
public final class Artist {
    private final int id;
    private final String name;
    private final String imageUrl;
    private boolean isSelected;

    public Artist(int id, String name, String imageUrl, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.isSelected = isSelected;
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getImageUrl() {
        return imageUrl;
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
        if (!(o instanceof Artist)) {
            return false;
        }
        Artist other = (Artist) o;
        return id == other.id && Objects.equals(name, other.name) && Objects.equals(imageUrl, other.imageUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, imageUrl);
    }

    @Override
    public String toString() {
        return "Artist(id=" + id + ", name=" + name + ", imageUrl=" + imageUrl + ", isSelected=" + isSelected + ")";
    }
}
