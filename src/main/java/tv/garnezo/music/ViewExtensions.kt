package tv.garnezo.music

import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Sets the given drawable resource as the view's background.
 */
fun changeBackground(view: View, @DrawableRes drawableRes: Int) {
    view.background = ContextCompat.getDrawable(view.context, drawableRes)
}

/**
 * Tints the image (a vector icon) with the given color resource.
 */
fun ImageView.changeTintForVector(@ColorRes colorRes: Int) {
    setColorFilter(ContextCompat.getColor(context, colorRes))
}
