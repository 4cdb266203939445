/*
 * Holds one sub-filter's id, title and mutable selection flag, with value semantics over all three
 * fields. copy$default fills each field from either its arguments or an existing instance
 * according to a bit mask, then delegates to copy, which builds a new instance. Selection is the
 * only field that can change after construction.
 */
package app.filter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents an individual sub-filter belonging to a parent [Filter].
 *
 * @property id Unique identifier for the sub-filter.
 * @property title Human-readable label describing the sub-filter.
 * @property isSelected Indicates whether this sub-filter is currently selected.
 */
public final class SubFilter {
    private final Long id;
    private final String title;
    /**
     * Non-final so setSelected can flip it in place; since it is part of equals and hashCode,
     * changing it changes both results for this instance.
     */
    private boolean isSelected;

    public SubFilter(Long id, String title, boolean isSelected) {
        this.id = id;
        this.title = title;
        this.isSelected = isSelected;
    }

    // Default-argument constructor: bit 4 of mask means isSelected was omitted.
    public SubFilter(Long id, String title, boolean isSelected, int mask, DefaultConstructorMarker marker) {
        // Only bit 4 is checked, so id and title are always taken from the arguments.
        this(id, title, (mask & 4) != 0 ? false : isSelected);
    }

    public final SubFilter copy(Long id, String title, boolean isSelected) {
        return new SubFilter(id, title, isSelected);
    }

    /**
     * Each set mask bit keeps that field from the given subFilter rather than the argument: 1 id,
     * 2 title, 4 isSelected. For example, mask 5 keeps the old id and selection and uses the new
     * title.
     */
    public static SubFilter copy$default(SubFilter subFilter, Long id, String title, boolean isSelected, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = subFilter.id;
        }

        if ((mask & 2) != 0) {
            title = subFilter.title;
        }

        if ((mask & 4) != 0) {
            isSelected = subFilter.isSelected;
        }

        return subFilter.copy(id, title, isSelected);
    }

    public final Long getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public String toString() {
        return "SubFilter(id=" + this.id + ", title=" + this.title + ", isSelected=" + this.isSelected + ")";
    }

    /**
     * Computes (h(id) * 31 + h(title)) * 31 + (isSelected ? 1 : 0), where a null id or title
     * contributes 0. For example, with a null id, a null title and isSelected false the result is
     * 0.
     */
    public int hashCode() {
        int hash = this.id == null ? 0 : this.id.hashCode();
        int idPart = hash * 31;
        hash = this.title == null ? 0 : this.title.hashCode();
        int titlePart = (idPart + hash) * 31;
        boolean selected = this.isSelected;
        int combined = titlePart + (selected ? 1 : 0);
        return combined;
    }

    /**
     * Compares id and title null-safely, then the flag; identity short-circuits to true and any
     * non-SubFilter, null included, gives false.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SubFilter)) {
                return false;
            } else {
                SubFilter subFilter = (SubFilter)other;
                if (!Intrinsics.areEqual(this.id, subFilter.id)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.title, subFilter.title)) {
                    return false;
                } else {
                    return this.isSelected == subFilter.isSelected;
                }
            }
        } else {
            return true;
        }
    }
}
