// Stand-in for com.joooonho:selectableroundedimageview's SelectableRoundedImageView (library not served here).
package com.joooonho;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The app only uses it as an image view for artwork; Material's ShapeableImageView does the
 * drawing, and its shape appearance gives rounded corners where a style sets one.
 */
public class SelectableRoundedImageView extends ShapeableImageView {

    public SelectableRoundedImageView(Context context) {
        super(context);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
