/*
 * Turns a filter-categories response into Filter items, each carrying its own SubFilter list.
 * toCategories reads the top-level list, mapCategories builds one Filter per entry, and
 * mapSubCategories builds that entry's sub-filters. Only the top level is replaced by an empty
 * list when missing.
 */
package search;

import app.filter.Filter;
import app.filter.SubFilter;
import com.dornenix.data_search_remote.networking.models.filtercategories.FilterCategoriesResponse;
import com.dornenix.data_search_remote.networking.models.filtercategories.RespData;
import com.dornenix.data_search_remote.networking.models.filtercategories.SubCategory;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Maps data layer models to domain entities.
 */
public final class FilterCategoryMapper {

    /**
     * Returns null when list is null. The ArrayList capacity is the input's size when it is a
     * Collection, and 10 otherwise.
     */
    private List<Filter> mapCategories(List<RespData> list) {
        ArrayList<Filter> categories;
        if (list != null) {
            categories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (RespData data : list) {
                // Each Filter starts with false in its fourth argument. A missing subcategory list
                // is passed on as null, not as an empty list.
                categories.add(
                        new Filter(data.getId(), data.getTitle(), this.mapSubCategories(data.getSubCategories()), false, 8, null)
                );
            }
        } else {
            categories = null;
        }

        return categories;
    }

    private List<SubFilter> mapSubCategories(List<SubCategory> list) {
        ArrayList<SubFilter> subCategories;
        if (list != null) {
            subCategories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (SubCategory category : list) {
                // Each SubFilter takes its id and title unchanged and starts with false in its
                // third argument.
                subCategories.add(new SubFilter(category.getId(), category.getTitle(), false, 4, null));
            }
        } else {
            subCategories = null;
        }

        return subCategories;
    }

    public List<Filter> toCategories(FilterCategoriesResponse domainModel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(domainModel, "domainModel");
        List<Filter> categories = this.mapCategories(domainModel.getRespData());
        // Never returns null, though the nested sub-filter lists still can be.
        return categories == null ? CollectionsKt.emptyList() : categories;
    }
}
