/*
 * Frame layout that inflates a title and a back arrow, configured from the title and showBack XML
 * attributes when it is created. A click on the back arrow runs the handler given to
 * setOnBackClickListener, or navigates up with the NavController found from this view. Init
 * installs that default, so the arrow works without any setup.
 */
package com.raltevia.presentation_common.commonui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.findNavController
import com.raltevia.presentation_common.R

class Toolbar(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    /**
     * Assigned in init after inflate, since findViewById can only find the children once they have
     * been inflated.
     */
    val ivBack: ImageView

    var title: String = ""
        set(value) {
            tvTitle.text = value
            field = value
        }

    init {
        inflate(context, R.layout.toolbar, this)
        ivBack = findViewById<ImageView>(R.id.iv_back_arrow)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.Toolbar)

        tvTitle.text = attributes.getString(R.styleable.Toolbar_title)

        // showBack defaults to 1 and only 0 hides the arrow: 0 gives GONE, while 1, 2 or a missing
        // attribute give VISIBLE.
        val showBackVisibility =
            attributes.getInt(R.styleable.Toolbar_showBack, 1)

        ivBack.visibility = when (showBackVisibility) {
            0 -> View.GONE
            else -> View.VISIBLE
        }

        setOnBackClickListener()

        attributes.recycle()
    }

    /**
     * Each call replaces the previous listener, and passing null restores the default navigate-up
     * behaviour.
     */
    fun setOnBackClickListener(backClick: (() -> Unit)? = null) {
        findViewById<ImageView>(R.id.iv_back_arrow).setOnClickListener { onBackClicked(backClick, this, it) }

    }

    // Without a custom handler the back arrow navigates up from this toolbar's nav controller.
    private fun onBackClicked(
        backClick: (() -> Unit)?,
        toolbar: Toolbar,
        view: View?,
    ) {
        // A non-null handler's invoke returns Unit, so the elvis branch is skipped and navigateUp
        // runs only when backClick is null.
        backClick?.invoke() ?: toolbar.findNavController().navigateUp()
    }
}
