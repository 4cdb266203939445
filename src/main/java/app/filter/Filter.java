/*
 * Holds a filter's id, title, child SubFilter list and a mutable selection flag, with value
 * semantics over all four fields. copy$default picks each field either from its arguments or from
 * an existing instance according to a bit mask, then delegates to copy, which builds a new
 * instance. Selection is the only field that can change after construction.
 */
package app.filter;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a filter entity containing metadata about the filter.
 *
 * @property id Unique identifier for the filter.
 * @property title The display name of the filter.
 * @property isSelected Indicates whether the filter is selected.
 * @property subFilters A list of child filters contained within this filter.
 */
public final class Filter {
    private final Long id;
    private final String title;
    private final List<SubFilter> subFilters;
    /**
     * Non-final so setSelected can flip it in place; it still takes part in equals and hashCode,
     * so changing it changes both results for this instance.
     */
    private boolean isSelected;

    public Filter(Long id, String title, List<SubFilter> subFilters, boolean isSelected) {
        this.id = id;
        this.title = title;
        this.subFilters = subFilters;
        this.isSelected = isSelected;
    }

    // Default-argument constructor: bit 8 of mask means isSelected was omitted.
    public Filter(Long id, String title, List subFilters, boolean isSelected, int mask, DefaultConstructorMarker marker) {
        // Only bit 8 is checked, so id, title and subFilters are always passed through as given.
        this(id, title, subFilters, (mask & 8) != 0 ? false : isSelected);
    }

    public final Filter copy(Long id, String title, List<SubFilter> subFilters, boolean isSelected) {
        return new Filter(id, title, subFilters, isSelected);
    }

    /**
     * Each set mask bit keeps that field from the given filter instead of the argument: 1 id, 2
     * title, 4 subFilters, 8 isSelected. For example, mask 10 (bits 2 and 8) keeps the old title
     * and selection and takes id and subFilters from the arguments.
     */
    public static Filter copy$default(Filter filter, Long id, String title, List subFilters, boolean isSelected, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = filter.id;
        }

        if ((mask & 2) != 0) {
            title = filter.title;
        }

        if ((mask & 4) != 0) {
            subFilters = filter.subFilters;
        }

        if ((mask & 8) != 0) {
            isSelected = filter.isSelected;
        }

        return filter.copy(id, title, subFilters, isSelected);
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

    public final List<SubFilter> getSubFilters() {
        return this.subFilters;
    }


    public String toString() {
        return "Filter(id=" + this.id + ", title=" + this.title + ", subFilters=" + this.subFilters + ", isSelected=" + this.isSelected + ")";
    }

    /**
     * Computes ((h(id) * 31 + h(title)) * 31 + h(subFilters)) * 31 + (isSelected ? 1 : 0), where a
     * null field hashes to 0. For example, with all three references null and isSelected true the
     * result is 1.
     */
    public int hashCode() {
        int hash = this.id == null ? 0 : this.id.hashCode();
        int idPart = hash * 31;
        hash = this.title == null ? 0 : this.title.hashCode();
        int titlePart = (idPart + hash) * 31;
        hash = this.subFilters == null ? 0 : this.subFilters.hashCode();
        int subFiltersPart = titlePart + hash;
        boolean selected = this.isSelected;
        int combined = subFiltersPart * 31;
        return combined + (selected ? 1 : 0);
    }

    /**
     * Compares id, title and subFilters null-safely in that order, then the flag; the list
     * comparison relies on SubFilter.equals for each element.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Filter)) {
                return false;
            } else {
                Filter filter = (Filter)other;
                if (!Intrinsics.areEqual(this.id, filter.id)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.title, filter.title)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.subFilters, filter.subFilters)) {
                    return false;
                } else {
                    return this.isSelected == filter.isSelected;
                }
            }
        } else {
            return true;
        }
    }
}
