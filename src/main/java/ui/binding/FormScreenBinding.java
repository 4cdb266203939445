/*
 * Binds the FORM_SCREEN layout: a ConstraintLayout root holding 19 named views, among them text
 * views, dividers, an input field with its layout, two buttons, two progress indicators, an error
 * view and four lists. The inflate overloads create the layout and hand its root to bind. bind
 * looks up each child by ID in a fixed order and stops at the first one that is absent. Only after
 * every lookup succeeds does it cast the root and pass all views to the private constructor, so a
 * returned binding never holds a null field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.raltevia.presentation_common.commonui.EmbeddedError;

import app.ids.LayoutIds;
import app.ids.ViewIds;

/**
 * Binding class for the {@code FORM_SCREEN} layout.
 *
 * <p>This provides access to views defined in that layout including TextInputLayout,
 * MaterialButtons, and various content containers.
 */
@SuppressWarnings("unused")
public final class FormScreenBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final CircularProgressIndicator loadingIndicator;

    @NonNull
    public final CircularProgressIndicator refreshIndicator;

    @NonNull
    public final EmbeddedError errorView;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final RecyclerView thirdList;

    @NonNull
    public final RecyclerView fourthList;

    /**
     * Only bind calls this. The arguments are positional and several share a type, so swapping two
     * of them compiles but binds the wrong view. Examples are the three TextViews, the two
     * buttons, the two indicators and the four lists.
     */
    private FormScreenBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView headerText,
            @NonNull TextView bodyText,
            @NonNull TextView captionText,
            @NonNull View topDivider,
            @NonNull View bottomDivider,
            @NonNull ImageView imageView,
            @NonNull NestedScrollView scrollView,
            @NonNull FrameLayout frameContainer,
            @NonNull TextInputLayout inputLayout,
            @NonNull TextInputEditText inputField,
            @NonNull MaterialButton primaryButton,
            @NonNull MaterialButton secondaryButton,
            @NonNull CircularProgressIndicator loadingIndicator,
            @NonNull CircularProgressIndicator refreshIndicator,
            @NonNull EmbeddedError errorView,
            @NonNull RecyclerView firstList,
            @NonNull RecyclerView secondList,
            @NonNull RecyclerView thirdList,
            @NonNull RecyclerView fourthList) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.bodyText = bodyText;
        this.captionText = captionText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.frameContainer = frameContainer;
        this.inputLayout = inputLayout;
        this.inputField = inputField;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.loadingIndicator = loadingIndicator;
        this.refreshIndicator = refreshIndicator;
        this.errorView = errorView;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): the root gets no layout parameters from a
     * parent and stays detached.
     */
    @NonNull
    public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormScreenBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater give the root the parent's layout parameters
        // while returning the root itself, not the parent.
        View root = inflater.inflate(LayoutIds.FORM_SCREEN, parent, false);
        if (attachToParent) {
            // Attaching happens only on request, and parent must then be non-null because addView
            // is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormScreenBinding bind(@NonNull View rootView) {
        // One slot reused for every lookup. It always holds the ID being searched, so each error
        // message names the right view.
        final int[] id = new int[1];
        MaterialButton primaryButton;
        MaterialButton secondaryButton;
        EmbeddedError errorView;
        CircularProgressIndicator loadingIndicator;
        TextInputLayout inputLayout;

        // Lookups run in this order, which is not the constructor's. The first absent view decides
        // the exception. Example: if both the secondary button and the header text are missing,
        // the message names the secondary button's ID, because that check runs second and the
        // header text check runs fourteenth.
        id[0] = ViewIds.PRIMARY_BUTTON;
        primaryButton = ViewBindings.findChildViewById(rootView, id[0]);
        // Reached when no view inside rootView has this ID. The NullPointerException message
        // appends the ID's resource name, and nothing after this point runs.
        if (primaryButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(rootView.getResources().getResourceName(id[0])));
        }

        id[0] = ViewIds.SECONDARY_BUTTON;
        secondaryButton = ViewBindings.findChildViewById(rootView, id[0]);
        if (secondaryButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(rootView.getResources().getResourceName(id[0])));
        }

        id[0] = ViewIds.ERROR_VIEW;
        errorView = ViewBindings.findChildViewById(rootView, id[0]);
        if (errorView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(rootView.getResources().getResourceName(id[0])));
        }

        // A TextInputEditText is looked up on its own by ID, separately from the TextInputLayout
        // checked later, so either one missing is reported on its own.
        id[0] = ViewIds.INPUT_FIELD;
        TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id[0]);
        if (inputField == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(rootView.getResources().getResourceName(id[0])));
        }

        id[0] = ViewIds.FRAME_CONTAINER;
        FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id[0]);
        if (frameContainer == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(rootView.getResources().getResourceName(id[0])));
        }

        id[0] = ViewIds.IMAGE_VIEW;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id[0]);
        if (imageView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(rootView.getResources().getResourceName(id[0])));
        }

        id[0] = ViewIds.SCROLL_VIEW;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id[0]);
        if (scrollView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(rootView.getResources().getResourceName(id[0])));
        }

        // The two CircularProgressIndicator lookups differ only by ID; keeping their IDs and
        // fields paired matters because the types cannot tell them apart.
        id[0] = ViewIds.LOADING_INDICATOR;
        loadingIndicator = ViewBindings.findChildViewById(rootView, id[0]);
        if (loadingIndicator == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(rootView.getResources().getResourceName(id[0])));
        }

        id[0] = ViewIds.REFRESH_INDICATOR;
        CircularProgressIndicator refreshIndicator = ViewBindings.findChildViewById(rootView, id[0]);
        if (refreshIndicator == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(rootView.getResources().getResourceName(id[0])));
        }

        // The four RecyclerView lookups likewise rely only on their IDs to tell the lists apart.
        id[0] = ViewIds.FIRST_LIST;
        RecyclerView firstList = ViewBindings.findChildViewById(rootView, id[0]);
        if (firstList == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(rootView.getResources().getResourceName(id[0])));
        }

        id[0] = ViewIds.SECOND_LIST;
        RecyclerView secondList = ViewBindings.findChildViewById(rootView, id[0]);
        if (secondList == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(rootView.getResources().getResourceName(id[0])));
        }

        id[0] = ViewIds.THIRD_LIST;
        RecyclerView thirdList = ViewBindings.findChildViewById(rootView, id[0]);
        if (thirdList == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(rootView.getResources().getResourceName(id[0])));
        }

        id[0] = ViewIds.FOURTH_LIST;
        RecyclerView fourthList = ViewBindings.findChildViewById(rootView, id[0]);
        if (fourthList == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(rootView.getResources().getResourceName(id[0])));
        }

        // Checked after the four lists, so a missing input layout is only reported when every
        // earlier lookup has succeeded.
        id[0] = ViewIds.INPUT_LAYOUT;
        inputLayout = ViewBindings.findChildViewById(rootView, id[0]);
        if (inputLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(rootView.getResources().getResourceName(id[0])));
        }

        id[0] = ViewIds.HEADER_TEXT;
        TextView headerText = ViewBindings.findChildViewById(rootView, id[0]);
        if (headerText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(rootView.getResources().getResourceName(id[0])));
        }

        id[0] = ViewIds.BODY_TEXT;
        TextView bodyText = ViewBindings.findChildViewById(rootView, id[0]);
        if (bodyText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(rootView.getResources().getResourceName(id[0])));
        }

        id[0] = ViewIds.CAPTION_TEXT;
        TextView captionText = ViewBindings.findChildViewById(rootView, id[0]);
        if (captionText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(rootView.getResources().getResourceName(id[0])));
        }

        // The dividers are looked up as plain View, so any view type with these IDs is accepted
        // without a cast failure.
        id[0] = ViewIds.TOP_DIVIDER;
        View topDivider = ViewBindings.findChildViewById(rootView, id[0]);
        if (topDivider == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(rootView.getResources().getResourceName(id[0])));
        }

        id[0] = ViewIds.BOTTOM_DIVIDER;
        View bottomDivider = ViewBindings.findChildViewById(rootView, id[0]);
        if (bottomDivider == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(rootView.getResources().getResourceName(id[0])));
        }

        // The root is cast only here, after all 19 lookups. A root that is not a ConstraintLayout
        // therefore throws ClassCastException only when every child was found.
        return new FormScreenBinding(
                (ConstraintLayout) rootView,
                headerText,
                bodyText,
                captionText,
                topDivider,
                bottomDivider,
                imageView,
                scrollView,
                frameContainer,
                inputLayout,
                inputField,
                primaryButton,
                secondaryButton,
                loadingIndicator,
                refreshIndicator,
                errorView,
                firstList,
                secondList,
                thirdList,
                fourthList);
    }
}
