/*
 * Styles the radio buttons inside a RadioGroup as one joined segmented control. After inflation,
 * and again whenever a tint is set, updateBackground gives the first, middle and last children
 * their left, middle and right drawables, or the default pair to a lone child. It then tints those
 * drawables and sets text colours by pressed and checked state. init must run first because it
 * loads the resources, tint and one-dp size used there; in the layout editor it is skipped.
 */
package com.garnoza.solutions.reallib.uiviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import tv.garnezo.music.R;

public class SegmentedGroup extends RadioGroup {

	/**
	 * Used as the fill of checked segments, the stroke of unchecked ones and the text colour of
	 * unchecked, unpressed buttons.
	 */
	private int mTintColor;
	private  Resources resources;
	/**
	 * One density-independent pixel in pixels, truncated by the int cast: 2 at density 2.0, and 1
	 * at density 1.5.
	 */
	private  int oneDP;

	public SegmentedGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		if(!isInEditMode()){
			init(context);
		}
	}

	private void init(Context context) {
		resources = getResources();
		mTintColor = resources.getColor(R.color.radio_button_selected_color);
		oneDP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, resources.getDisplayMetrics());
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		updateBackground();
	}

	public void setTintColor(int tintColor) {
		mTintColor = tintColor;
		updateBackground();
	}

	/**
	 * Text colour of a checked, unpressed button, drawn over the tint fill.
	 */
	private int mCheckedTextColor = Color.WHITE;
	
	public void setTintColor(int tintColor, int checkedTextColor) {
		mTintColor = tintColor;
		mCheckedTextColor = checkedTextColor;
		updateBackground();
	}
	
	public void updateBackground() {
		int count = super.getChildCount();
		if (count > 1) {
			View v = getChildAt(0); 
			RadioGroup.LayoutParams params = (LayoutParams) v.getLayoutParams();
			// The new params keep only width, height and weight. The -oneDP right margin pulls the
			// next segment one dp to the left, so neighbouring borders overlap instead of
			// doubling.
			params = new LayoutParams(params.width, params.height, params.weight);
			params.setMargins(0, 0, -oneDP, 0);
			v.setLayoutParams(params);  

			updateBackground(getChildAt(0), R.drawable.radio_checked_left,
					R.drawable.radio_unchecked_left);
			for (int i = 1; i < count - 1; i++) {
				updateBackground(getChildAt(i),
						R.drawable.radio_checked_middle,
						R.drawable.radio_unchecked_middle);
				
				v = getChildAt(i); 
				params = (LayoutParams) v.getLayoutParams();
				params = new LayoutParams(params.width, params.height, params.weight);
				params.setMargins(0, 0, -oneDP, 0);
				v.setLayoutParams(params); 
			}
			// The last child gets no negative margin, so the row ends without an overhang.
			updateBackground(getChildAt(count - 1),
					R.drawable.radio_checked_right,
					R.drawable.radio_unchecked_right);
		} else if (count == 1) {
			updateBackground(getChildAt(0),
					R.drawable.radio_checked_default,
					R.drawable.radio_unchecked_default);
		}
	}

	/**
	 * Every child must be a Button and each drawable a GradientDrawable, or the casts throw
	 * ClassCastException.
	 */
	private void updateBackground(View view, int checkedId, int uncheckedId) {

		// A ColorStateList uses the first matching state set, and pressed is listed first, so a
		// pressed button shows gray whether or not it is checked.
		ColorStateList colorState =
			    new ColorStateList(
			        new int[][]{
			                new int[]{android.R.attr.state_pressed},
			                new int[]{-android.R.attr.state_pressed, -android.R.attr.state_checked},
			                new int[]{-android.R.attr.state_pressed, android.R.attr.state_checked}
			        },
			        new int[]{
			                Color.GRAY,
			                mTintColor,
			                mCheckedTextColor
			        }
			);
		
		((Button) view).setTextColor(colorState);

		if(!isInEditMode()) {
		 
			// mutate gives each button its own drawable state, so colouring one does not change
			// other users of the same resource.
			Drawable checked = resources.getDrawable(checkedId).mutate();
			Drawable unchecked = resources.getDrawable(uncheckedId).mutate();
		 
			((GradientDrawable) checked).setColor(mTintColor);
			((GradientDrawable) unchecked).setStroke(oneDP, mTintColor);

			StateListDrawable slc = new StateListDrawable();

			// The unchecked state shows the tint-stroked drawable, and the checked state shows the
			// tint-filled one.
			slc.addState(new int[]{-android.R.attr.state_checked}, unchecked);
			slc.addState(new int[]{android.R.attr.state_checked}, checked);
			
			view.setBackgroundDrawable(slc);
		}
				
	}

}
