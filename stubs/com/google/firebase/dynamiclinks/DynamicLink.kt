// Stand-in for Firebase Dynamic Links' DynamicLink builder (firebase-dynamic-links, not served here).
package com.google.firebase.dynamiclinks

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DynamicLink private constructor(val uri: Uri) {

    /** Builds the long link (domain prefix with the deep link as its `link` parameter); no link service shortens it. */
    class Builder internal constructor() {
        private var link: Uri? = null
        private var domainUriPrefix: String = ""
        private var social: SocialMetaTagParameters? = null
        private var androidParameters: AndroidParameters? = null
        private var iosParameters: IosParameters? = null

        fun setLink(link: Uri): Builder = apply { this.link = link }
        fun setDomainUriPrefix(prefix: String): Builder = apply { domainUriPrefix = prefix }
        fun setSocialMetaTagParameters(p: SocialMetaTagParameters): Builder = apply { social = p }
        fun setAndroidParameters(p: AndroidParameters): Builder = apply { androidParameters = p }
        fun setIosParameters(p: IosParameters): Builder = apply { iosParameters = p }

        fun buildDynamicLink(): DynamicLink {
            val b = Uri.parse(domainUriPrefix).buildUpon()
            link?.let { b.appendQueryParameter("link", it.toString()) }
            iosParameters?.let { b.appendQueryParameter("ibi", it.bundleId); it.appStoreId?.let { id -> b.appendQueryParameter("isi", id) } }
            social?.title?.let { b.appendQueryParameter("st", it) }
            social?.description?.let { b.appendQueryParameter("sd", it) }
            social?.imageUrl?.let { b.appendQueryParameter("si", it.toString()) }
            return DynamicLink(b.build())
        }

        /**
         * The suffix is ignored and the task completes at once with the long link, whereas the
         * library asks the Dynamic Links service for a shortened link.
         */
        fun buildShortDynamicLink(suffix: Int): Task<ShortDynamicLink> =
            Tasks.forResult(ShortDynamicLink(buildDynamicLink().uri))
    }

    class SocialMetaTagParameters private constructor(val title: String?, val description: String?, val imageUrl: Uri?) {
        class Builder {
            private var title: String? = null
            private var description: String? = null
            private var imageUrl: Uri? = null
            fun setTitle(title: String): Builder = apply { this.title = title }
            fun setDescription(description: String): Builder = apply { this.description = description }
            fun setImageUrl(imageUrl: Uri): Builder = apply { this.imageUrl = imageUrl }
            fun build(): SocialMetaTagParameters = SocialMetaTagParameters(title, description, imageUrl)
        }
    }

    /**
     * Carries no fields, so the long link gets no Android package parameter, unlike the library,
     * which puts the app's package name into it.
     */
    class AndroidParameters private constructor() {
        class Builder {
            fun build(): AndroidParameters = AndroidParameters()
        }
    }

    class IosParameters private constructor(val bundleId: String, val appStoreId: String?) {
        class Builder(private val bundleId: String) {
            private var appStoreId: String? = null
            fun setAppStoreId(id: String): Builder = apply { appStoreId = id }
            fun build(): IosParameters = IosParameters(bundleId, appStoreId)
        }
    }
}
