/*
 * Models one genre nested in a category of the genres response.
 */
package tv.garnezo.music.models.genres

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson skips the unannotated parentId when Expose filtering is enabled, and fills the Any-typed
 * description with whatever JSON type arrives.
 */
data class Genre(
    @Expose
    @SerializedName("id")
    val id: Int,
    @Expose
    @SerializedName("title")
    val title: String,
    var parentId: Int,
    @Expose
    @SerializedName("description")
    val description: Any
)
