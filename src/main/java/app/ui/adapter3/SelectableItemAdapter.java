/*
 * Shows SubFilter entries as toggle buttons. A tap flips the selected flag on the SubFilter object
 * itself, restyles that button at once and then calls the notify callback so the list's owner can
 * react to the new selection. Selection lives in the items rather than the adapter, and bind
 * restores each button's look from it when holders are recycled.
 */
package app.ui.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.filter.SubFilter;
import app.ui.binding5.ButtonBinding;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;

import resources.ColorRes;

public final class SelectableItemAdapter extends ListAdapter<SubFilter, SelectableItemAdapter.SelectableViewHolder> {
    /**
     * Has no value until setNotifyCallback is called; a click before that still flips and restyles
     * the item, then throws UninitializedPropertyAccessException.
     */
    private kotlin.jvm.functions.Function0<Unit> notifyCallback;

    public SelectableItemAdapter() {
        super(new androidx.recyclerview.widget.DiffUtil.ItemCallback<SubFilter>() {
            @Override
            public boolean areContentsTheSame(SubFilter subFilter, SubFilter subFilter2) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subFilter, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subFilter2, "newItem");
                return kotlin.jvm.internal.Intrinsics.areEqual(subFilter, subFilter2);
            }

            @Override
            public boolean areItemsTheSame(SubFilter subFilter, SubFilter subFilter2) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subFilter, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subFilter2, "newItem");
                // Identity is the SubFilter id under null-safe equality, so two items whose ids
                // are both null count as the same item.
                return kotlin.jvm.internal.Intrinsics.areEqual(subFilter.getId(), subFilter2.getId());
            }
        });
    }

    public static final kotlin.jvm.functions.Function0 access$getNotifyCallback$p(SelectableItemAdapter selectableItemAdapter) {
        return selectableItemAdapter.notifyCallback;
    }

    @Override
    public void onBindViewHolder(SelectableViewHolder selectableViewHolder, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectableViewHolder, "holder");
        SubFilter item = getItem(i);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "item");
        selectableViewHolder.bind(item, i);
    }

    @Override
    public SelectableViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ButtonBinding buttonBinding = ButtonBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(buttonBinding, "inflate(LayoutInflater.f….context), parent, false)");
        // The parent's context is kept in the holder to resolve color resources in updateStyle.
        Context context = viewGroup.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        return new SelectableViewHolder(buttonBinding, context);
    }

    /**
     * Must be called before the first button click; the one callback serves every item.
     */
    public final void setNotifyCallback(kotlin.jvm.functions.Function0<Unit> function0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function0, "notifyCallback");
        this.notifyCallback = function0;
    }

    public final class SelectableViewHolder extends RecyclerView.ViewHolder {
        private final ButtonBinding binding;
        private final Context context;

        public SelectableViewHolder(ButtonBinding buttonBinding, Context context) {
            super(buttonBinding.getRoot());
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonBinding, "binding");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            this.binding = buttonBinding;
            this.context = context;
        }

        private static final void bind$onItemClick(SubFilter subFilter, SelectableViewHolder selectableViewHolder, SelectableItemAdapter selectableItemAdapter, View view) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subFilter, "$item");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectableViewHolder, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectableItemAdapter, "this$1");
            // Toggles the flag on the list's own SubFilter object, so a later bind reads the new
            // state without a new list being submitted.
            subFilter.setSelected(!subFilter.isSelected());
            // Restyles immediately instead of waiting for a rebind.
            selectableViewHolder.updateStyle(subFilter.isSelected());
            kotlin.jvm.functions.Function0 callback = SelectableItemAdapter.access$getNotifyCallback$p(selectableItemAdapter);
            // A missing callback throws here, after the flag and the style have already changed.
            if (callback == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("notifyCallback");
                callback = null;
            }
            callback.invoke();
        }

        private final void updateStyle(boolean z) {
            MaterialButton materialButton;
            Context context;
            int i;
            // Selected uses strokeSelected with backgroundSelected, otherwise the unselected pair;
            // the stroke takes a resource id directly, while the background color is resolved
            // through the context first.
            if (z) {
                this.binding.button.setStrokeColorResource(ColorRes.strokeSelected);
                materialButton = this.binding.button;
                context = this.context;
                i = ColorRes.backgroundSelected;
            } else {
                this.binding.button.setStrokeColorResource(ColorRes.strokeUnselected);
                materialButton = this.binding.button;
                context = this.context;
                i = ColorRes.backgroundUnselected;
            }
            materialButton.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, i));
        }

        public final void bind(SubFilter subFilter, int i) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subFilter, "item");
            this.binding.button.setText(subFilter.getTitle());
            // Style is recomputed from the item on every bind because a recycled button may still
            // carry the previous item's colors.
            updateStyle(subFilter.isSelected());
            Button root = this.binding.getRoot();
            SelectableItemAdapter adapter = SelectableItemAdapter.this;
            SelectableViewHolder holder = this;
            // The listener captures this item and holder, replacing the one left from the holder's
            // previous item.
            root.setOnClickListener(view -> bind$onItemClick(subFilter, holder, adapter, view));
        }
    }
}
