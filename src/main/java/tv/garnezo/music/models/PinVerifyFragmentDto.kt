/*
 * Holds mutable, Parcelable values; every property has a default, so it can be built with no
 * arguments and filled in later.
 */
package tv.garnezo.music.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Until set, operatorId is -1 and both strings are null.
 */
@Parcelize
data class PinVerifyFragmentDto(
        var mobileNumber: String? = null,
        var operatorId: Int = -1,
        var isExistingUser: Boolean = false,
        var otpClientTitle: String? = null,
        var fromUfone: Boolean = false,
        var fromDeepLink: Boolean = false,
        var fromSocialLink: Boolean = false
) : Parcelable
