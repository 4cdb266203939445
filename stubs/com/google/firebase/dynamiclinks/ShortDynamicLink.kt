// Stand-in for Firebase Dynamic Links' ShortDynamicLink (firebase-dynamic-links, not served here).
package com.google.firebase.dynamiclinks

import android.net.Uri

/** The link handed back by buildShortDynamicLink; without the link service it is the long link. */
class ShortDynamicLink(val shortLink: Uri?) {
    /** No link service here, so there is no preview page. */
    val previewLink: Uri? = null

    /** The suffix kinds buildShortDynamicLink accepts. */
    annotation class Suffix {
        companion object {
            const val UNGUESSABLE = 1
            const val SHORT = 2
        }
    }
}
