/*
 * Holds typed references to a sort options screen: a toolbar, a title, a radio group and four
 * radio buttons. bind checks that every one of these children exists and builds the binding only
 * when all are found; inflate creates the layout and passes it to bind, so both entry points give
 * the same fully checked object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.raltevia.presentation_common.commonui.Toolbar;

import res.Ids;
import res.Layouts;

public final class SortOptionsBinding implements ViewBinding {

	/**
	 * Private, reachable only through getRoot as the ViewBinding contract requires.
	 */
	private final ConstraintLayout rootView;

	public final MaterialRadioButton firstOptionButton;

	public final MaterialRadioButton secondOptionButton;

	public final MaterialRadioButton thirdOptionButton;

	public final MaterialRadioButton fourthOptionButton;

	public final RadioGroup optionsGroup;

	public final Toolbar toolbar;

	public final TextView optionsTitle;

	private SortOptionsBinding(ConstraintLayout rootView, MaterialRadioButton firstOptionButton,
			MaterialRadioButton secondOptionButton, MaterialRadioButton thirdOptionButton,
			MaterialRadioButton fourthOptionButton, RadioGroup optionsGroup, Toolbar toolbar, TextView optionsTitle) {
		this.rootView = rootView;
		this.firstOptionButton = firstOptionButton;
		this.secondOptionButton = secondOptionButton;
		this.thirdOptionButton = thirdOptionButton;
		this.fourthOptionButton = fourthOptionButton;
		this.optionsGroup = optionsGroup;
		this.toolbar = toolbar;
		this.optionsTitle = optionsTitle;
	}

	/**
	 * Checks the four buttons, then the group, toolbar and title, in that order; each failed
	 * lookup leaves id set to that child's id, so the exception reports the first view missing.
	 * For example, a layout lacking only the third button fails naming Ids.thirdOptionButton, even
	 * if later views are present.
	 */
	public static SortOptionsBinding bind(View view) {
		int id = Ids.firstOptionButton;
		MaterialRadioButton firstOptionButton = (MaterialRadioButton) ViewBindings.findChildViewById(view, id);
		if (firstOptionButton != null) {
			id = Ids.secondOptionButton;
			MaterialRadioButton secondOptionButton = (MaterialRadioButton) ViewBindings.findChildViewById(view, id);
			if (secondOptionButton != null) {
				id = Ids.thirdOptionButton;
				MaterialRadioButton thirdOptionButton = (MaterialRadioButton) ViewBindings.findChildViewById(view, id);
				if (thirdOptionButton != null) {
					id = Ids.fourthOptionButton;
					MaterialRadioButton fourthOptionButton = (MaterialRadioButton) ViewBindings.findChildViewById(view, id);
					if (fourthOptionButton != null) {
						id = Ids.optionsGroup;
						RadioGroup optionsGroup = (RadioGroup) ViewBindings.findChildViewById(view, id);
						if (optionsGroup != null) {
							id = Ids.toolbar;
							Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
							if (toolbar != null) {
								id = Ids.optionsTitle;
								TextView optionsTitle = (TextView) ViewBindings.findChildViewById(view, id);
								if (optionsTitle != null) {
									// Casting to ConstraintLayout requires the given view to be
									// the layout's root.
									return new SortOptionsBinding((ConstraintLayout) view, firstOptionButton,
											secondOptionButton, thirdOptionButton, fourthOptionButton, optionsGroup,
											toolbar, optionsTitle);
								}
							}
						}
					}
				}
			}
		}
		// Only a null lookup gets here; the resource name makes the message readable.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static SortOptionsBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static SortOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflated unattached and then added manually, so bind works on the layout root itself;
		// attachToParent true needs a non-null parent.
		View view = inflater.inflate(Layouts.sortOptions, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
