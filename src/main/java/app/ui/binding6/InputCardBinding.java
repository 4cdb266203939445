/*
 * View binding for the inputCard layout: a MaterialCardView root holding two buttons, a text input
 * with its enclosing TextInputLayout, a title, a subtitle and a divider. inflate builds the root
 * unattached and passes it to bind, which finds the seven children by id and returns them as
 * public fields, or throws naming the first missing one. No inflate overload without a parent is
 * offered here.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ui.LayoutIds;
import ui.ViewIds;

public final class InputCardBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final TextInputEditText input;
    public final TextInputLayout inputLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View divider;

    private InputCardBinding(MaterialCardView rootView, MaterialButton firstButton, MaterialButton secondButton,
            TextInputEditText input, TextInputLayout inputLayout, TextView titleView, TextView subtitleView,
            View divider) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.input = input;
        this.inputLayout = inputLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
    }

    public static InputCardBinding bind(View rootView) {
        // The buttons and text views use the input-prefixed ids, while the input, its layout and
        // the divider use their own ids, so the layout must define exactly these seven. id is
        // reassigned before each lookup, and on any failed check it still names the missing view,
        // for example ViewIds.divider when only the divider is absent.
        int id = ViewIds.inputFirstButton;
        MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (firstButton != null) {
            id = ViewIds.inputSecondButton;
            MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (secondButton != null) {
                id = ViewIds.input;
                TextInputEditText input = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                if (input != null) {
                    id = ViewIds.inputLayout;
                    TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                    if (inputLayout != null) {
                        id = ViewIds.inputTitleView;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleView != null) {
                            id = ViewIds.inputSubtitleView;
                            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (subtitleView != null) {
                                id = ViewIds.divider;
                                // The divider is kept as a plain View, so any view type with this
                                // id satisfies the check.
                                View divider = ViewBindings.findChildViewById(rootView, id);
                                if (divider != null) {
                                    return new InputCardBinding((MaterialCardView) rootView, firstButton,
                                            secondButton, input, inputLayout, titleView, subtitleView, divider);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static InputCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater keeps the returned view the card itself for bind. With
        // attachToParent true the card is added by hand, so parent must then be non-null.
        View root = inflater.inflate(LayoutIds.inputCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
