/*
 * A FrameLayout that shows a favorite toggle as a checkbox or, while a change is pending, as a
 * circular progress indicator. The current FavoriteState singleton is kept in state; setState
 * stores it and refreshView shows either the checkbox with the matching checked value or the
 * spinner. A tap flips the checkbox, its change listener moves the state to Loading, and the click
 * listener then calls onStateChange. The owner must set Checked or Unchecked when its work ends.
 * onStateChange must be set before the first tap, or getOnStateChange throws.
 */
package com.raltevia.presentation_common.commonui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.raltevia.presentation_common.XKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StyleableRes;

public final class FavoriteButton extends FrameLayout {
    /**
     * The XML favoriteState attribute only sets the views and leaves this field at Unchecked.
     */
    private FavoriteState state;
    private final CircularProgressIndicator progressIndicator;
    private final MaterialCheckBox checkBox;

    /**
     * Has no default; reading it through getOnStateChange before it is set throws.
     */
    public Function0<Unit> onStateChange;

    public FavoriteButton(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        state = FavoriteState.Unchecked.INSTANCE;
        FrameLayout.inflate(context, LayoutRes.favorite_button, this);
        View view = this.findViewById(IdRes.cb_favorite);
        this.checkBox = (MaterialCheckBox) view;
        view = this.findViewById(IdRes.pb_favorite);
        this.progressIndicator = (CircularProgressIndicator) view;
        // 8 is View.GONE, so the hidden indicator takes no layout space.
        this.progressIndicator.setVisibilityAfterHide(8);
        // The TypedArray is read only inside this constructor and recycled at its end.
        final TypedArray array = context.obtainStyledAttributes(attrs, StyleableRes.FavoriteButton);
        boolean hasBackground = array.getBoolean(StyleableRes.favoriteBackground, false);
        if (hasBackground) {
            this.setBackgroundResource(DrawableRes.favoriteBackground);
        }

        // 0 = unchecked, 2 = checked, anything else = loading
        if (array.getInt(StyleableRes.favoriteState, 0) == 0) {
            this.checkBox.setChecked(false);
        } else if (array.getInt(StyleableRes.favoriteState, 0) == 2) {
            this.checkBox.setChecked(true);
        } else {
            XKt.hide(this.checkBox);
            this.progressIndicator.show();
        }

        // A check change that differs from the current state moves the state to Loading; a
        // programmatic setChecked from refreshView matches the state and is ignored. The caller
        // has to set Checked or Unchecked once its work is done.
        this.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked != (state instanceof FavoriteState.Checked)) {
                setState(FavoriteState.Loading.INSTANCE);
            }
        });
        // CompoundButton toggles the checked value, which runs the change listener, before it
        // calls the click listener, so the state is already Loading when the callback runs.
        this.checkBox.setOnClickListener(it -> getOnStateChange().invoke());
        // After recycling, the array must not be read again.
        array.recycle();
    }

    @NonNull
    public final FavoriteState getState() {
        return this.state;
    }

    public final void setState(@NonNull FavoriteState value) {
        this.state = value;
        this.refreshView();
    }

    @NonNull
    public final Function0<Unit> getOnStateChange() {
        Function0<Unit> callback = this.onStateChange;
        if (callback == null) {
            // Throws rather than handing back null, so a missing callback fails at the first tap.
            Intrinsics.throwUninitializedPropertyAccessException("onStateChange");
        }

        return callback;
    }

    public final void setOnStateChange(@NonNull Function0<Unit> onStateChange) {
        this.onStateChange = onStateChange;
    }

    private final void refreshView() {
        if (state instanceof FavoriteState.Loading) {
            XKt.hide(this.checkBox);
            this.progressIndicator.show();
        } else {
            boolean checked;
            if (state instanceof FavoriteState.Checked) {
                checked = true;
            } else {
                // Any other FavoriteState subtype returns here and leaves the views as they are.
                if (!(state instanceof FavoriteState.Unchecked)) {
                    return;
                }

                checked = false;
            }

            // The change listener runs only if the checked value actually changes, and it then
            // sees that the value matches the state and leaves the state alone.
            this.checkBox.setChecked(checked);
            XKt.show(this.checkBox);
            this.progressIndicator.hide();
        }

    }

    /**
     * Three singleton states, told apart with instanceof; the private constructor keeps subclasses
     * to those that can call the marker constructor.
     */
    public abstract static class FavoriteState {
        private FavoriteState() {
        }

        public FavoriteState(DefaultConstructorMarker marker) {
            this();
        }

        public static final class Checked extends FavoriteState {
            @NonNull
            public static final Checked INSTANCE;

            private Checked() {
                super((DefaultConstructorMarker) null);
            }

            static {
                Checked instance = new Checked();
                INSTANCE = instance;
            }
        }

        public static final class Loading extends FavoriteState {
            @NonNull
            public static final Loading INSTANCE;

            private Loading() {
                super((DefaultConstructorMarker) null);
            }

            static {
                Loading instance = new Loading();
                INSTANCE = instance;
            }
        }

        public static final class Unchecked extends FavoriteState {
            @NonNull
            public static final Unchecked INSTANCE;

            private Unchecked() {
                super((DefaultConstructorMarker) null);
            }

            static {
                Unchecked instance = new Unchecked();
                INSTANCE = instance;
            }
        }
    }
}
