/*
 * inflate builds the view tree from the layout and hands it to bind, which looks up a radio group
 * and six radio buttons by id. A binding is created only when every lookup succeeds; the first
 * missing view stops the search and bind throws with that view's resource name, so callers never
 * see a partly filled binding.
 */
package app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.garnezo.music.R;

/**
 * Holds typed references to the video quality sheet's views, resolved once in bind. The radio
 * buttons carry the ids that QualityRadioIds compares against.
 */
public final class QualityDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton rbAuto;

    @NonNull
    public final RadioButton rbLow;

    @NonNull
    public final RadioButton rbNormal;

    @NonNull
    public final RadioButton rbMedium;

    @NonNull
    public final RadioButton rbHigh;

    @NonNull
    public final RadioButton rbVeryHigh;

    /**
     * Private, so the only way to obtain a binding is through bind or inflate, which pass in only
     * views that were actually found.
     */
    private QualityDialogBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup radioGroup,
            @NonNull RadioButton rbAuto,
            @NonNull RadioButton rbLow,
            @NonNull RadioButton rbNormal,
            @NonNull RadioButton rbMedium,
            @NonNull RadioButton rbHigh,
            @NonNull RadioButton rbVeryHigh) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
        this.rbAuto = rbAuto;
        this.rbLow = rbLow;
        this.rbNormal = rbNormal;
        this.rbMedium = rbMedium;
        this.rbHigh = rbHigh;
        this.rbVeryHigh = rbVeryHigh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QualityDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the call returns the layout's root, not the parent;
        // attaching happens below, and needs a non-null parent.
        View root = inflater.inflate(R.layout.quality_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QualityDialogBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id whose
        // lookup failed.
        int id;
        missingId: {
            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.auto;
            RadioButton rbAuto = ViewBindings.findChildViewById(rootView, id);
            if (rbAuto == null) {
                break missingId;
            }

            // Field names and layout ids differ: rbLow is quality144, rbNormal quality240,
            // rbMedium quality360, rbHigh quality480 and rbVeryHigh quality720.
            id = R.id.quality144;
            RadioButton rbLow = ViewBindings.findChildViewById(rootView, id);
            if (rbLow == null) {
                break missingId;
            }

            id = R.id.quality240;
            RadioButton rbNormal = ViewBindings.findChildViewById(rootView, id);
            if (rbNormal == null) {
                break missingId;
            }

            id = R.id.quality360;
            RadioButton rbMedium = ViewBindings.findChildViewById(rootView, id);
            if (rbMedium == null) {
                break missingId;
            }

            id = R.id.quality480;
            RadioButton rbHigh = ViewBindings.findChildViewById(rootView, id);
            if (rbHigh == null) {
                break missingId;
            }

            id = R.id.quality720;
            RadioButton rbVeryHigh = ViewBindings.findChildViewById(rootView, id);
            if (rbVeryHigh == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other view type makes this cast throw
            // ClassCastException.
            return new QualityDialogBinding((LinearLayout) rootView, radioGroup, rbAuto, rbLow, rbNormal, rbMedium, rbHigh, rbVeryHigh);
        }
        // For example, if quality360 is absent, id still holds R.id.quality360 and the message
        // ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
