/*
 * Parcelable category that nests its subcategories; only selected is mutable, and it starts false.
 */
package tv.garnezo.music.modules.searchtab.model

import android.os.Parcelable
import java.util.ArrayList
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Category(
    val id:Long,
    val title:String,
    val subCategories:ArrayList<SubCategory>,
    var selected:Boolean = false
): Parcelable
