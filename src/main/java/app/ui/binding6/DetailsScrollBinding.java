/*
 * Gives typed access to the details_scroll layout: a NestedScrollView root holding five row
 * containers, a progress bar and six text labels. inflate and inflateWithParent both build the
 * tree and hand it to bind. bind looks up all twelve children in a fixed order and either returns
 * a binding with every field set or throws, naming the first child it could not find.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.LayoutIds;
import ui.ViewIds;

public final class DetailsScrollBinding implements ViewBinding {

    /**
     * Private and reached through getRoot, whose return type narrows ViewBinding's View to
     * NestedScrollView so callers can use scrolling methods without a cast.
     */
    private final NestedScrollView root;
    public final LinearLayout row1;
    public final LinearLayout row2;
    public final LinearLayout row3;
    public final LinearLayout row4;
    public final LinearLayout row5;
    public final ProgressBar progressBar;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;

    private DetailsScrollBinding(NestedScrollView root, LinearLayout row1, LinearLayout row2,
                                 LinearLayout row3, LinearLayout row4, LinearLayout row5,
                                 ProgressBar progressBar, TextView label1, TextView label2,
                                 TextView label3, TextView label4, TextView label5,
                                 TextView label6) {
        this.root = root;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.progressBar = progressBar;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * With a null parent the inflater has nothing to build the root's layout parameters from, and
     * nothing is attached. The container that later receives getRoot supplies those parameters.
     */
    public static DetailsScrollBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach. When attachToParent is true the root is added
     * with addView instead, so parent must then be non-null or the call throws
     * NullPointerException.
     */
    public static DetailsScrollBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.details_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetailsScrollBinding bind(View rootView) {
        // The lookups run through the rows first, then the progress bar, then labels one to six.
        // id is reassigned before each lookup, so whichever lookup returns null leaves its own id
        // for the error below.
        int id = ViewIds.details_row_1;
        // findChildViewById searches beneath rootView and returns null when no descendant has the
        // id. A view that has the id but is of another class fails the cast with
        // ClassCastException instead.
        LinearLayout row1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (row1 != null) {
            id = ViewIds.details_row_2;
            LinearLayout row2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (row2 != null) {
                id = ViewIds.details_row_3;
                LinearLayout row3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (row3 != null) {
                    id = ViewIds.details_row_4;
                    LinearLayout row4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (row4 != null) {
                        id = ViewIds.details_row_5;
                        LinearLayout row5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (row5 != null) {
                            // progress_bar is an identifier that several other bindings in this
                            // package also resolve, so renaming it in the layouts affects them
                            // too.
                            id = ViewIds.progress_bar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                            if (progressBar != null) {
                                id = ViewIds.details_label_1;
                                TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (label1 != null) {
                                    id = ViewIds.details_label_2;
                                    TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (label2 != null) {
                                        id = ViewIds.details_label_3;
                                        TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (label3 != null) {
                                            id = ViewIds.details_label_4;
                                            TextView label4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (label4 != null) {
                                                id = ViewIds.details_label_5;
                                                TextView label5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (label5 != null) {
                                                    id = ViewIds.details_label_6;
                                                    TextView label6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (label6 != null) {
                                                        // Reached only when all twelve lookups succeeded.
                                                        // The unchecked cast requires the layout's top
                                                        // element to be a NestedScrollView.
                                                        return new DetailsScrollBinding((NestedScrollView) rootView, row1, row2,
                                                                row3, row4, row5, progressBar, label1, label2, label3,
                                                                label4, label5, label6);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if rows one to five and the progress bar exist but details_label_1 does
        // not, id is details_label_1 and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
