/*
 * Custom frame layout that inflates an error layout into itself and shows one line of text, read
 * from the title XML attribute at creation and replaceable later through errorMessage. The text
 * view is found lazily, so it is first looked up in init after inflate has added the children.
 */
package com.raltevia.presentation_common.commonui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.raltevia.presentation_common.R

class EmbeddedError(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_error) }

    /**
     * The setter writes the view before the backing field, and the field mirrors only assigned
     * values, so text set from the XML attribute is not reflected in it.
     */
    var errorMessage: String = ""
        set(value) {
            tvTitle.text = value
            field = value
        }

    init {
        inflate(context, R.layout.embedded_error, this)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.EmbeddedError)
        val title = attributes.getString(R.styleable.EmbeddedError_title)
        tvTitle.text = title
        tag = EmbeddedError::class.java.name
        // Styled attributes must be recycled once read, so this comes last.
        attributes.recycle()
    }

}
