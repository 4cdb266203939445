/*
 * Wraps a layout made of one MaterialButton so callers get it as a typed field. inflate builds the
 * view from the BUTTON layout and passes it to bind, which can also wrap a view that already
 * exists; the root and the button are one object.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import app.ids.LayoutIds;

/**
 * Binding class for the {@code BUTTON} layout.
 *
 * <p>This provides access to the MaterialButton that forms that layout.
 */
@SuppressWarnings("unused")
public final class ButtonBinding implements ViewBinding {

    @NonNull
    private final MaterialButton rootView;

    @NonNull
    public final MaterialButton button;

    private ButtonBinding(
            @NonNull MaterialButton rootView,
            @NonNull MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public MaterialButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching still gives the root the parent's layout
        // parameters, and it returns the root itself rather than the parent. The addView below
        // needs a non-null parent.
        View root = inflater.inflate(LayoutIds.BUTTON, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonBinding bind(@NonNull View rootView) {
        // A null view fails here with a NullPointerException whose message is rootView; a view
        // that is not a MaterialButton fails at the cast below.
        Objects.requireNonNull(rootView, "rootView");
        // Root is the MaterialButton itself
        MaterialButton button = (MaterialButton) rootView;

        return new ButtonBinding(
                button,
                button);
    }
}
