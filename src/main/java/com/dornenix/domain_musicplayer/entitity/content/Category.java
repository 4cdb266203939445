/*
 * Immutable value object holding an id, a title, an ordered list of Content items and an optional
 * image path, which can be sent through an Android Parcel. writeToParcel writes the id, the title,
 * the item count, each Content in list order and then the image path. CategoryCreator reads the
 * same fields back in exactly that order, so the two must change together. equals and hashCode use
 * all four fields, and the copy helpers build a new instance with chosen fields replaced.
 */
package com.dornenix.domain_musicplayer.entitity.content;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Category implements Parcelable {
    private final long id;
    @NonNull
    private final String title;
    @NonNull
    private final List<Content> contentList;
    private final String imagePath;
    public static final Creator<Category> CREATOR = new CategoryCreator();

    @NonNull
    public final List<Content> getContentList() {
        return this.contentList;
    }

    public final long getId() {
        return this.id;
    }

    public int describeContents() {
        return 0;
    }

    @NonNull
    public final String getTitle() {
        return this.title;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public void writeToParcel(@NonNull Parcel out, int flags) {
        out.writeLong(this.id);
        out.writeString(this.title);
        List<Content> contentList = this.contentList;
        // The count goes before the items so the reader knows how many Content records follow; a
        // list of 3 writes the int 3 and then three Content records.
        out.writeInt(contentList.size());
        for (Content content : contentList) {
            content.writeToParcel(out, flags);
        }

        // Written last, and the creator reads it last, because Parcel fields are consumed strictly
        // in write order.
        out.writeString(this.imagePath);
    }

    public Category(long id, @NonNull String title, @NonNull List<Content> contentList, String imagePath) {
        super();
        this.id = id;
        this.title = title;
        this.contentList = contentList;
        this.imagePath = imagePath;
    }

    // Bit flags in mask select which values are taken from the given category.
    public static Category copyWithDefaults$default(Category category, long id, String title, List contentList, String imagePath, int mask, Object marker) {
        // Each set bit keeps the existing value for one field: 1 id, 2 title, 4 contentList, 8
        // imagePath; mask 5 keeps id and contentList and takes title and imagePath from the
        // arguments.
        if ((mask & 1) != 0) {
            id = category.id;
        }

        if ((mask & 2) != 0) {
            title = category.title;
        }

        if ((mask & 4) != 0) {
            contentList = category.contentList;
        }

        if ((mask & 8) != 0) {
            imagePath = category.imagePath;
        }

        return category.copyWithDefaults(id, title, contentList, imagePath);
    }

    @NonNull
    public final Category copyWithDefaults(long id, @NonNull String title, @NonNull List<Content> contentList, String imagePath) {
        // The list is passed on as given, so the copy and the source share one list object unless
        // the caller supplies a new one.
        return new Category(id, title, contentList, imagePath);
    }

    @NonNull
    public String toString() {
        return "Category(id=" + this.id + ", title=" + this.title + ", " + "contentList=" + this.contentList + ", imagePath=" + this.imagePath + ")";
    }

    public int hashCode() {
        int idHash = Long.hashCode(this.id);
        // Combines the field hashes with the usual 31 multiplier,
        // ((h(id)*31+h(title))*31+h(list))*31+h(path); it must use the same fields as equals.
        int result = ((idHash * 31 + this.title.hashCode()) * 31 + this.contentList.hashCode()) * 31;
        String imagePath = this.imagePath;
        return result + (imagePath == null ? 0 : imagePath.hashCode());
    }

    public boolean equals(Object other) {
        // The same reference skips every field check and returns true.
        if (this != other) {
            if (!(other instanceof Category)) {
                return false;
            }

            Category category = (Category)other;
            if (this.id != category.id) {
                return false;
            }

            if (!Intrinsics.areEqual(this.title, category.title)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.contentList, category.contentList)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.imagePath, category.imagePath)) {
                return false;
            }
        }

        return true;
    }

    public static final class CategoryCreator implements Creator<Category> {
        @NonNull
        public final Category createFromParcel(@NonNull Parcel parcel) {
            long id = parcel.readLong();
            String title = parcel.readString();
            int size = parcel.readInt();
            // Pre-sized to the stored count; a negative count makes the ArrayList constructor
            // throw before any item is read.
            List contentList = (List)(new ArrayList(size));

            for (int index = 0; index != size; ++index) {
                contentList.add(Content.CREATOR.createFromParcel(parcel));
            }

            String imagePath = parcel.readString();
            return new Category(id, title, contentList, imagePath);
        }

        @NonNull
        public final Category[] newArray(int size) {
            // Returns an array of nulls of the requested length, as Parcelable.Creator expects.
            return new Category[size];
        }
    }
}
