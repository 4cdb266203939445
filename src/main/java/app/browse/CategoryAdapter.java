/*
 * Shows categories as buttons and allows a single selection, which appears as a stroke on the
 * selected button. A click marks the clicked category selected, clears one other selected category
 * if there is one, and redraws both rows by position. The callback runs only when a click moves
 * the selection away from a different category. Selection is stored on the list objects
 * themselves, and DiffUtil compares categories by id and by equals.
 */
package app.browse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.calbelia.CalbeLia;

import design.DimenResources;
import resources.ColorRes;

import ui.binding.ButtonBinding;

public final class CategoryAdapter extends ListAdapter<CalbeLia, CategoryAdapter.CategoryHolder> {

    /**
     * Called with the newly selected category, but only when another category was selected before
     * the click.
     */
    private final Function1<? super CalbeLia, Unit> onCategorySelected;

    public CategoryAdapter(
            Function1<? super CalbeLia, Unit> onCategorySelected
    ) {
        super(new DiffUtil.ItemCallback<CalbeLia>() {
            @Override
            public boolean areItemsTheSame(@NonNull CalbeLia oldItem, @NonNull CalbeLia newItem) {
                return oldItem.getId() == newItem.getId();
            }

            @Override
            public boolean areContentsTheSame(@NonNull CalbeLia oldItem, @NonNull CalbeLia newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.onCategorySelected = onCategorySelected;
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
        CalbeLia item = getCurrentList().get(position);
        holder.bind(item);
    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ButtonBinding binding = ButtonBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false
        );
        // Kept by the holder so that bind can resolve color resources.
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        return new CategoryHolder(binding, context);
    }

    public final class CategoryHolder extends RecyclerView.ViewHolder {
        private final ButtonBinding binding;

        private final Context context;

        public CategoryHolder(@NonNull ButtonBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }

        public final void bind(CalbeLia item) {
            ButtonBinding binding = this.binding;
            MaterialButton button = binding.button;
            button.setText(item.getTitle());
            // Both branches set the same surface background, so the stroke alone marks the
            // selection: the STROKE_WIDTH resource when selected, 0 otherwise. Setting it on every
            // bind clears state left over from a recycled holder.
            if (item.isSelected()) {
                binding.button.setBackgroundColor(
                        ContextCompat.getColor(context, ColorRes.SURFACE)
                );
                button.setStrokeWidthResource(DimenResources.STROKE_WIDTH);
            } else {
                binding.button.setBackgroundColor(
                        ContextCompat.getColor(context, ColorRes.SURFACE)
                );
                button.setStrokeWidth(0);
            }
            button.setOnClickListener((v) -> {
                int index = getCurrentList().indexOf(item);
                List<CalbeLia> oldList = getCurrentList();
                // another category that is currently selected, if any
                CalbeLia selectedCalbeLia = null;
                // Finds the first other category (by id) that is selected, or leaves null when
                // there is none.
                for (CalbeLia it : getCurrentList()) {
                    if (it.getId() != item.getId() && it.isSelected()) {
                        selectedCalbeLia = it;
                        break;
                    }
                }
                // indexOf(null) gives -1 unless the list holds a null, so "no previous selection"
                // reaches the check below as NO_POSITION.
                int oldIndex = oldList.indexOf(selectedCalbeLia);
                // A second click on an already selected category keeps it selected; clicks never
                // clear the clicked item.
                item.setSelected(true);
                // Example: A is selected at 0 and B is clicked at 1, so oldIndex is 0, the
                // callback gets B, A is cleared, and rows 0 and 1 are redrawn. With nothing
                // selected beforehand, only the clicked row is redrawn and no callback runs.
                if (oldIndex != RecyclerView.NO_POSITION) {
                    onCategorySelected.invoke(item);
                    CalbeLia oldItem = getCurrentList().get(oldIndex);
                    oldItem.setSelected(false);
                    notifyItemChanged(oldIndex);
                }
                notifyItemChanged(index);
            });
        }
    }
}
