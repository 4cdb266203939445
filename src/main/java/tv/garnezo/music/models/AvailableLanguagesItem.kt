/*
 * One language option with its code, title and orientation, each read from the JSON key of the
 * same name.
 */
package tv.garnezo.music.models

import com.google.gson.annotations.SerializedName

data class AvailableLanguagesItem(


	@SerializedName("orientation")
	val orientation: String,

	@SerializedName("langCode")
	val langCode: String,

	@SerializedName("langTitle")
	val langTitle: String
)
