/*
 * Gathers small extension helpers used by screens: lifecycle-bound flow collection and deferred
 * actions, an input filter that strips disallowed characters, Glide image loading with optional
 * placeholder, error, resize and ready callback, guarded navigation, and view visibility and color
 * alpha helpers. The helpers share no state, and each call stands on its own. Several extensions
 * have a top-level twin that takes the receiver as the first argument and carries its own JvmName.
 */
@file:JvmName("XKt")

package com.raltevia.presentation_common

import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import kotlin.math.roundToInt
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Collects the latest values of [flow] while the lifecycle is at least in the
 * [Lifecycle.State.CREATED] state.
 */
fun <T> AppCompatActivity.collectLatestLifeCycleFlow(
    flow: Flow<T>,
    collect: suspend (T) -> Unit,
) {
    // repeatOnLifecycle cancels the collection when the lifecycle falls below CREATED and starts
    // it again when CREATED is reached. collectLatest cancels a still-running collect once a newer
    // value arrives.
    lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.CREATED) { flow.collectLatest(collect) } }
}



/**
 * Collects the latest values of [flow] while the fragment's lifecycle is at least in the
 * [Lifecycle.State.CREATED] state, launched in the view lifecycle scope.
 */
fun <T> Fragment.collectLatestLifeCycleFlow(
    flow: Flow<T>,
    collect: suspend (T) -> Unit,
) {
    // Tying this to the view lifecycle ends the collection when the fragment's view is destroyed,
    // even if the fragment itself lives on.
    viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.CREATED) { flow.collectLatest(collect) }
    }
}

/**
 * The extension already compiles to a static method with this same parameter list, so the JvmName
 * keeps the two JVM signatures apart.
 */
@JvmName("collectLatestLifeCycleFlowOf")
fun <T> collectLatestLifeCycleFlow(fragment: Fragment, flow: Flow<T>, collect: suspend (T) -> Unit) =
    fragment.collectLatestLifeCycleFlow(flow, collect)




fun AppCompatActivity.doWhenResumed(collect: () -> Unit) {
    // The block waits until the activity is at least RESUMED and is suspended whenever it drops
    // below that state.
    lifecycleScope.launchWhenResumed { collect() }
}

fun Fragment.doWhenResumed(collect: () -> Unit) {
    // viewLifecycleOwner throws if no view exists, so with no view the call does nothing and
    // collect never runs.
    view?.run {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed { collect() }
    }
}

fun EditText.applyCharacterFilter() {
    // Assigning the array replaces any filters already set on the field, such as a length limit.
    this.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
        filterAllowedCharacters(source, start, end, dest, dstart, dend)
    })
}

private fun filterAllowedCharacters(
    source: CharSequence,
    start: Int,
    end: Int,
    dest: Spanned,
    dstart: Int,
    dend: Int
): CharSequence? {
    // The regex is compiled on every edit. Each character is tested alone against it, and
    // whitespace, letters, digits and the listed punctuation pass.
    val allowedPattern = Regex("^[a-zA-Z0-9\\s_\\-~!@#$%^&*()+={}\\[\\]|\\\\:;\"'<>,.?\\/]+$")
    val filtered = source.toString().filter { allowedPattern.matches(it.toString()) }

    // Returning null tells the EditText to keep the typed text unchanged, spans included. For
    // example, a pasted "aé1" becomes "a1".
    return if (source.toString() == filtered) null else filtered
}



fun View.hide() {
    this.visibility = View.GONE
}

fun ImageView.loadResourceImage(resourceId: Int) {
    Glide.with(this)
        .load(resourceId)
        .into(this)
}

fun ImageView.loadUriImage(
    imagePath: Uri?,
    placeHolder: Int?,
    errorImage: Int?,
) {
    var glideBuilder = Glide.with(this).load(imagePath)

    // The placeholder and the error image are set only when given, and Glide's defaults apply
    // otherwise.
    if (placeHolder != null) glideBuilder = glideBuilder.placeholder(placeHolder)
    if (errorImage != null) glideBuilder = glideBuilder.error(errorImage)

    glideBuilder
        .transition(withCrossFade())
        .into(this)
}


fun ImageView.loadUrlImage(
    imagePath: String?,
    placeHolder: Int? = null,
    errorImage: Int? = null,
) {
    var glideBuilder = Glide.with(this).load(imagePath)

    if (placeHolder != null) glideBuilder = glideBuilder.placeholder(placeHolder)
    if (errorImage != null) glideBuilder = glideBuilder.error(errorImage)

    glideBuilder
        .transition(withCrossFade())
        .into(this)
}

fun ImageView.loadResizedImage(
    imagePath: String?,
    placeHolder: Int?,
    errorImage: Int?,
    width: Int,
    height: Int
) {
    // override makes Glide decode the image at exactly width by height pixels rather than the
    // view's size.
    var glideBuilder = Glide.with(this).load(imagePath).override(width, height)

    if (placeHolder != null) glideBuilder = glideBuilder.placeholder(placeHolder)
    if (errorImage != null) glideBuilder = glideBuilder.error(errorImage)

    glideBuilder
        .transition(withCrossFade())
        .into(this)
}

fun ImageView.loadImageWithCallback(
    imagePath: String?,
    placeHolder: Int?,
    errorImage: Int?,
    onLoadComplete: (drawable: Drawable) -> Unit
) {
    var glideBuilder = Glide.with(this).load(imagePath).listener(object :
        RequestListener<Drawable> {
        // Returning false lets Glide go on and show the error drawable.
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean = false

        override fun onResourceReady(
            drawable: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            onLoadComplete(drawable)
            // Returning false lets Glide still place the drawable into the view with the
            // crossfade.
            return false
        }
    })

    if (placeHolder != null) glideBuilder = glideBuilder.placeholder(placeHolder)
    if (errorImage != null) glideBuilder = glideBuilder.error(errorImage)

    glideBuilder
        .transition(withCrossFade())
        .into(this)
}

fun NavController.navigateSafely(navDirections: NavDirections) {
    // navigate throws for an action unknown to the current destination, so when the destination is
    // null or lacks the action, the navigation is silently skipped.
    val action = currentDestination?.getAction(navDirections.actionId)
    action?.let { navigate(navDirections) }
}

/**
 * This name avoids a JVM signature clash with the extension above.
 */
@JvmName("navigateSafelyWith")
fun navigateSafely(navController: NavController, navDirections: NavDirections) = navController.navigateSafely(navDirections)

fun View.show() {
    this.visibility = View.VISIBLE
}

/**
 * View.show() compiles to show(View), hence the distinct JVM name.
 */
@JvmName("showView")
fun show(view: View) = view.show()

@JvmName("hideView")
fun hide(view: View) = view.hide()

/**
 * alpha is a fraction from 0.0 to 1.0 scaled to 0–255. For example, 0.5 gives 127.5, which rounds
 * to 128, so 0xFF112233 becomes 0x80112233. ColorUtils rejects results outside 0–255.
 */
fun withAlpha(color: Int, alpha: Double): Int {
    return ColorUtils.setAlphaComponent(
        color, (alpha * 255).roundToInt()
    )
}
