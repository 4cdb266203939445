/*
 * A mutable holder that pairs a category record, one of its subcategories and an int position, so
 * all three can be passed around as one item. Either object may be null, and any part can be
 * replaced later through its setter.
 */
package tv.garnezo.music.genericadapters;

import org.jetbrains.annotations.Nullable;

import tv.garnezo.music.models.AllCategoryResponse;

public final  class CompoundModel {

    @Nullable
    private AllCategoryResponse.RespDatum respDatum;
    @Nullable
    private AllCategoryResponse.SubCategory subCategory;
    /**
     * A plain int with no range check; setPosition accepts any value, including negatives.
     */
    private int position;

    public CompoundModel(@Nullable AllCategoryResponse.RespDatum respDatum,
                         @Nullable AllCategoryResponse.SubCategory subCategory, int position) {
        // The references are stored as given, so later changes to those objects show through this
        // holder.
        this.respDatum = respDatum;
        this.subCategory = subCategory;
        this.position = position;
    }

    public final int getPosition() {
        return position;
    }

    @Nullable
    public final AllCategoryResponse.RespDatum getRespDatum() {
        return respDatum;
    }

    @Nullable
    public final AllCategoryResponse.SubCategory getSubCategory() {
        return subCategory;
    }

    public final void setPosition(int newPosition) {
        position = newPosition;
    }

    public final void setRespDatum(@Nullable AllCategoryResponse.RespDatum newRespDatum) {
        respDatum = newRespDatum;
    }

    public final void setSubCategory(@Nullable AllCategoryResponse.SubCategory newSubCategory) {
        subCategory = newSubCategory;
    }
}
