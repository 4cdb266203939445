// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (firebase-dynamic-links, not served here).
package com.google.firebase.dynamiclinks

import android.net.Uri

/** The deep link a received link carries. */
class PendingDynamicLinkData(val link: Uri?)
