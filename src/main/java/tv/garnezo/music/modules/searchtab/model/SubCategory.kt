/*
 * Parcelable entry listed under Category; selected is mutable and starts false.
 */
package tv.garnezo.music.modules.searchtab.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SubCategory(
    val id:Long,
    val title:String,
    var selected:Boolean = false
):Parcelable
