package app.ui.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;

import app.filter.SubFilter;
import app.ui.binding5.ButtonBinding;

import com.google.android.material.button.MaterialButton;

import lm.j_2;

import resources.ColorRes;

/**
 * Adapter for toggle buttons over sub-filters. Selection state is stored on the SubFilter itself.
 */
public final class SelectableItemAdapter extends m_2<SubFilter, SelectableItemAdapter.SelectableViewHolder> {
    private wm.a_2<j_2> notifyCallback;

    public SelectableItemAdapter() {
        super(new androidx.recyclerview.widget.h_2.f_2<SubFilter>() {
            @Override
            public boolean a(SubFilter subFilter, SubFilter subFilter2) {
                xm.j_2.f(subFilter, "oldItem");
                xm.j_2.f(subFilter2, "newItem");
                return xm.j_2.a(subFilter, subFilter2);
            }

            @Override
            public boolean b(SubFilter subFilter, SubFilter subFilter2) {
                xm.j_2.f(subFilter, "oldItem");
                xm.j_2.f(subFilter2, "newItem");
                return xm.j_2.a(subFilter.getId(), subFilter2.getId());
            }
        });
    }

    public static final wm.a_2 access$getNotifyCallback$p(SelectableItemAdapter selectableItemAdapter) {
        return selectableItemAdapter.notifyCallback;
    }

    @Override
    public void u(SelectableViewHolder selectableViewHolder, int i) {
        xm.j_2.f(selectableViewHolder, "holder");
        SubFilter item = G(i);
        xm.j_2.e(item, "item");
        selectableViewHolder.bind(item, i);
    }

    @Override
    public SelectableViewHolder w(ViewGroup viewGroup, int i) {
        xm.j_2.f(viewGroup, "parent");
        ButtonBinding buttonBinding = ButtonBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        xm.j_2.e(buttonBinding, "inflate(LayoutInflater.f….context), parent, false)");
        Context context = viewGroup.getContext();
        xm.j_2.e(context, "parent.context");
        return new SelectableViewHolder(buttonBinding, context);
    }

    /**
     * Must be called before any item is tapped, because the click handler calls this callback.
     */
    public final void setNotifyCallback(wm.a_2<j_2> function0) {
        xm.j_2.f(function0, "notifyCallback");
        this.notifyCallback = function0;
    }

    public final class SelectableViewHolder extends RecyclerView.d0_2 {
        private final ButtonBinding binding;
        private final Context context;

        public SelectableViewHolder(ButtonBinding buttonBinding, Context context) {
            super(buttonBinding.getRoot());
            xm.j_2.f(buttonBinding, "binding");
            xm.j_2.f(context, "context");
            this.binding = buttonBinding;
            this.context = context;
        }

        private static final void bind$onItemClick(SubFilter subFilter, SelectableViewHolder selectableViewHolder, SelectableItemAdapter selectableItemAdapter, View view) {
            xm.j_2.f(subFilter, "$item");
            xm.j_2.f(selectableViewHolder, "this$0");
            xm.j_2.f(selectableItemAdapter, "this$1");
            // The flag is toggled before restyling, so the style matches the new state before the
            // callback runs.
            subFilter.setSelected(!subFilter.isSelected());
            selectableViewHolder.updateStyle(subFilter.isSelected());
            wm.a_2 callback = SelectableItemAdapter.access$getNotifyCallback$p(selectableItemAdapter);
            // A missing callback goes to xm.j_2.t before it is invoked.
            if (callback == null) {
                xm.j_2.t("notifyCallback");
                callback = null;
            }
            callback.d();
        }

        private final void updateStyle(boolean z) {
            MaterialButton materialButton;
            Context context;
            int i;
            // The stroke and background colours switch together, from the selected or unselected
            // pair.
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
            materialButton.setBackgroundColor(androidx.core.content.a_2.c(context, i));
        }

        public final void bind(SubFilter subFilter, int i) {
            xm.j_2.f(subFilter, "item");
            this.binding.button.setText(subFilter.getTitle());
            updateStyle(subFilter.isSelected());
            Button root = this.binding.getRoot();
            SelectableItemAdapter adapter = SelectableItemAdapter.this;
            SelectableViewHolder holder = this;
            root.setOnClickListener(view -> bind$onItemClick(subFilter, holder, adapter, view));
        }
    }
}
