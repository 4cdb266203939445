/*
 * Parcelable response that pairs a success flag, message and code with the list of categories.
 */
package tv.garnezo.music.modules.searchtab.model

import android.os.Parcelable
import java.util.ArrayList
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GetAllCateogryReponse(
    val isSuccess:Boolean,
    val msg:String,
    val respCode:String,
    val respData:ArrayList<Category>
): Parcelable
