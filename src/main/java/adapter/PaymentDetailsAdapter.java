/*
 * Shows payment modes as images in a RecyclerView and keeps one of them highlighted. Each
 * PaymentDetails in the current list carries its own selected flag, and bind turns that flag into
 * a visible or hidden overlay. A click on a row runs selectPayment, which changes the flags in
 * place and asks RecyclerView to rebind the two affected rows. It then passes the clicked item's
 * id to the showPackages callback given to the constructor. Because the flags change on the listed
 * objects and no new list is submitted, those explicit row notifications are what make the change
 * appear.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.bindings.ImageOverlayBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.raltevia.presentation_common.XKt;
import com.dornenix.domain_subscription.entity.PaymentDetails;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import resources.DimenRes;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentDetailsAdapter extends ListAdapter<PaymentDetails, PaymentDetailsAdapter.PaymentDetailsViewHolder> {
    /**
     * Called once per click with the clicked item's id, after the selection flags have been
     * updated.
     */
    private final Function1<Long, Unit> showPackages;

    /**
     * Two entries count as the same row when their image URLs match, so entries sharing a URL are
     * diffed as one row; content equality uses the item's own equals.
     */
    private static final class PaymentDetailsDiffCallback extends DiffUtil.ItemCallback<PaymentDetails> {
        @Override
        public boolean areContentsTheSame(PaymentDetails oldItem, PaymentDetails newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(PaymentDetails oldItem, PaymentDetails newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getImageUrl(), newItem.getImageUrl());
        }
    }

    public PaymentDetailsAdapter(Function1<? super Long, Unit> showPackages) {
        super(new PaymentDetailsDiffCallback());
        Intrinsics.checkNotNullParameter(showPackages, "showPackages");
        this.showPackages = (Function1<Long, Unit>) showPackages;
    }

    /**
     * Static accessor that lets the static click handler in the view holder reach the callback.
     */
    public static final Function1 getShowPackages(PaymentDetailsAdapter adapter) {
        return adapter.showPackages;
    }

    @Override
    public void onBindViewHolder(PaymentDetailsViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PaymentDetails paymentDetails = (PaymentDetails) getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(paymentDetails, "item");
        holder.bind(paymentDetails);
    }

    @Override
    public PaymentDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToParent false because RecyclerView adds the row view itself.
        ImageOverlayBinding binding = ImageOverlayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        return new PaymentDetailsViewHolder(binding, context);
    }

    public final class PaymentDetailsViewHolder extends RecyclerView.ViewHolder {
        private final ImageOverlayBinding binding;
        private final Context context;

        public PaymentDetailsViewHolder(ImageOverlayBinding binding, Context context) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(context, "context");
            this.binding = binding;
            this.context = context;
        }

        // Marks the clicked payment mode as selected, clears the previous one and shows its packages
        private static final void selectPayment(PaymentDetailsAdapter adapter, PaymentDetails item, View view) {
            Object selected;
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(item, "$item");
            List currentList = adapter.getCurrentList();
            // Finds the first entry that is selected and has a different id from the clicked one.
            // The clicked entry is skipped even if it is already selected, so clicking it again
            // clears nothing. If no such entry exists, selected is set to null.
            Iterator it = adapter.getCurrentList().iterator();
            while (true) {
                if (it.hasNext()) {
                    selected = it.next();
                    PaymentDetails candidate = (PaymentDetails) selected;
                    if (candidate.isSelected() && candidate.getId() != item.getId()) {
                        break;
                    }
                } else {
                    selected = null;
                    break;
                }
            }
            // When selected is null, indexOf returns -1 for a list without null entries, and the
            // clearing step below is skipped. Example: for [A selected, B, C] and a click on C,
            // previousIndex is 0 and clickedIndex is 2. C becomes selected, A is cleared, rows 0
            // and 2 are rebound, and showPackages receives C's id.
            int previousIndex = currentList.indexOf(selected);
            // The clicked item must be in the current list. indexOf matches by equals, and a -1
            // here would make the get below throw.
            int clickedIndex = adapter.getCurrentList().indexOf(item);
            ((PaymentDetails) adapter.getCurrentList().get(clickedIndex)).setSelected(true);
            if (previousIndex != -1) {
                ((PaymentDetails) adapter.getCurrentList().get(previousIndex)).setSelected(false);
                adapter.notifyItemChanged(previousIndex);
            }
            // Needed because the flags were changed in place, so nothing else tells RecyclerView
            // that these rows must be rebound.
            adapter.notifyItemChanged(clickedIndex);
            PaymentDetailsAdapter.getShowPackages(adapter).invoke(Long.valueOf(item.getId()));
        }

        public final void bind(PaymentDetails item) {
            Intrinsics.checkNotNullParameter(item, "item");
            ShapeableImageView paymentModeView = this.binding.imageView;
            Intrinsics.checkNotNullExpressionValue(paymentModeView, "binding.ivPaymentMode");
            XKt.loadUrlImage(paymentModeView, item.getImageUrl(), null, DimenRes.paymentModeImage);
            // Both branches set the overlay because views are recycled and may still show a
            // previous row's state.
            if (item.isSelected()) {
                View selectedView = this.binding.overlayView;
                Intrinsics.checkNotNullExpressionValue(selectedView, "binding.vSelected");
                XKt.show(selectedView);
            } else {
                View selectedView = this.binding.overlayView;
                Intrinsics.checkNotNullExpressionValue(selectedView, "binding.vSelected");
                XKt.hide(selectedView);
            }
            FrameLayout root = this.binding.getRoot();
            PaymentDetailsAdapter adapter = PaymentDetailsAdapter.this;
            // The listener is replaced on every bind, so it captures the item now shown in this
            // row.
            root.setOnClickListener(view -> selectPayment(adapter, item, view));
        }
    }
}
