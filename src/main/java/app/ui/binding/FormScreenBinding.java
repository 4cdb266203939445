/*
 * Holds typed references to the views of a form screen: toolbar, header image, title, description,
 * an input field inside its input layout, a submit button and a progress indicator. bind looks
 * each required child up by id and fails with the missing view's resource name, while inflate
 * builds the layout and then hands it to bind, so both paths produce the same checked object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.raltevia.presentation_common.commonui.Toolbar;

import res.Ids;
import res.Layouts;

public final class FormScreenBinding implements ViewBinding {

	/**
	 * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
	 */
	private final ConstraintLayout rootView;

	public final MaterialButton submitButton;

	public final TextInputEditText inputField;

	public final CircularProgressIndicator progressIndicator;

	public final ShapeableImageView headerImage;

	public final TextInputLayout inputLayout;

	public final Toolbar toolbar;

	public final TextView titleText;

	public final TextView descriptionText;

	private FormScreenBinding(ConstraintLayout rootView, MaterialButton submitButton, TextInputEditText inputField,
			CircularProgressIndicator progressIndicator, ShapeableImageView headerImage, TextInputLayout inputLayout,
			Toolbar toolbar, TextView titleText, TextView descriptionText) {
		this.rootView = rootView;
		this.submitButton = submitButton;
		this.inputField = inputField;
		this.progressIndicator = progressIndicator;
		this.headerImage = headerImage;
		this.inputLayout = inputLayout;
		this.toolbar = toolbar;
		this.titleText = titleText;
		this.descriptionText = descriptionText;
	}

	/**
	 * Looks the children up in a fixed order and stops at the first one missing; id always holds
	 * the id last tried, so the error names exactly that view. For example, if the submit button
	 * and input field are found but the progress indicator is not, the message carries the
	 * resource name of Ids.progressIndicator.
	 */
	public static FormScreenBinding bind(View view) {
		int id = Ids.submitButton;
		MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
		if (submitButton != null) {
			id = Ids.inputField;
			TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(view, id);
			if (inputField != null) {
				id = Ids.progressIndicator;
				CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, id);
				if (progressIndicator != null) {
					id = Ids.headerImage;
					ShapeableImageView headerImage = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
					if (headerImage != null) {
						id = Ids.inputLayout;
						TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
						if (inputLayout != null) {
							id = Ids.toolbar;
							Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
							if (toolbar != null) {
								id = Ids.titleText;
								TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
								if (titleText != null) {
									id = Ids.descriptionText;
									TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, id);
									if (descriptionText != null) {
										// The root is cast to ConstraintLayout, so the view passed
										// in must be the layout's root; any other root type throws
										// ClassCastException here.
										return new FormScreenBinding((ConstraintLayout) view, submitButton, inputField,
												progressIndicator, headerImage, inputLayout, toolbar, titleText,
												descriptionText);
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only after a lookup returns null; the id is turned into its resource name so the
		// exception message is readable.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	/**
	 * With no parent, the inflated root gets no layout params from a container.
	 */
	public static FormScreenBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static FormScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflated with attachToParent false and then added by hand, so bind always receives the
		// inflated root rather than the parent; parent must be non-null whenever attachToParent is
		// true.
		View view = inflater.inflate(Layouts.formScreen, parent, false);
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
