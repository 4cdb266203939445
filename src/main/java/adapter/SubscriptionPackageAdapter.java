/*
 * Lists subscription packages as cards and keeps one of them selected. bind fills each card from a
 * SubscriptionPackage: the radio button mirrors the item's selected flag and shows its title, and
 * the background follows the tier name. The charges note, price, saving and tax lines are shown,
 * rewritten or hidden according to the item's fields. A click runs selectPackage, which sets the
 * flag on the clicked package, clears it on another selected package and asks RecyclerView to
 * rebind both rows; unlike the payment-mode list, it runs no callback. Selection lives on the
 * listed objects, not in the adapter.
 */
package adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.bindings.CardItemBinding;

import com.raltevia.presentation_common.XKt;
import com.dornenix.domain_subscription.entity.SubscriptionPackage;

import drawables.TierBackgroundRes;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import resources.StringRes;

public final class SubscriptionPackageAdapter extends ListAdapter<SubscriptionPackage, SubscriptionPackageAdapter.SubscriptionViewHolder> {
    public SubscriptionPackageAdapter() {
        // Packages with equal titles are treated as the same row by the diff; contents are
        // compared with the item's equals.
        super(new DiffUtil.ItemCallback<SubscriptionPackage>() {
            @Override
            public boolean areContentsTheSame(SubscriptionPackage oldItem, SubscriptionPackage newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(SubscriptionPackage oldItem, SubscriptionPackage newItem) {
                return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle());
            }
        });
    }

    @Override
    public void onBindViewHolder(SubscriptionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SubscriptionPackage subscriptionPackage = (SubscriptionPackage) getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(subscriptionPackage, "item");
        holder.bind(subscriptionPackage);
    }

    @Override
    public SubscriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        CardItemBinding binding = CardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        return new SubscriptionViewHolder(binding, context);
    }

    public final class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        private final CardItemBinding binding;
        private final Context context;
        /**
         * The content layout's background as inflated, saved before any bind changes it. This lets
         * cards with no tier name get it back after this holder has shown a tier card.
         */
        private final Drawable defaultBackground;

        public SubscriptionViewHolder(CardItemBinding binding, Context context) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(context, "context");
            this.binding = binding;
            this.context = context;
            this.defaultBackground = binding.contentLayout.getBackground();
        }

        // Marks the clicked package as selected and clears the previously selected one
        private static final void selectPackage(SubscriptionPackageAdapter adapter, SubscriptionPackage item, View view) {
            Object selected;
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(item, "$item");
            List currentList = adapter.getCurrentList();
            // Stops at the first package that is selected and has a different id from the clicked
            // one. If none exists, selected becomes null, and indexOf then gives -1 for a list
            // without null entries, so nothing is cleared.
            Iterator it = adapter.getCurrentList().iterator();
            while (true) {
                if (it.hasNext()) {
                    selected = it.next();
                    SubscriptionPackage candidate = (SubscriptionPackage) selected;
                    if (candidate.isSelected() && candidate.getId() != item.getId()) {
                        break;
                    }
                } else {
                    selected = null;
                    break;
                }
            }
            int previousIndex = currentList.indexOf(selected);
            // Example: for [Silver, Gold selected, Platinum] and a click on Silver, previousIndex
            // is 1 and clickedIndex is 0; Silver is set, Gold is cleared, and rows 1 and 0 are
            // rebound. The clicked package must be present, since a -1 index would make the get
            // below throw.
            int clickedIndex = adapter.getCurrentList().indexOf(item);
            ((SubscriptionPackage) adapter.getCurrentList().get(clickedIndex)).setSelected(true);
            if (previousIndex != -1) {
                ((SubscriptionPackage) adapter.getCurrentList().get(previousIndex)).setSelected(false);
                // Rebinding is requested explicitly because the flags change in place, and no new
                // list is submitted for the diff to compare.
                adapter.notifyItemChanged(previousIndex);
            }
            adapter.notifyItemChanged(clickedIndex);
        }

        public final void bind(SubscriptionPackage item) {
            String displayPrice;
            Intrinsics.checkNotNullParameter(item, "item");
            CardItemBinding binding = this.binding;
            SubscriptionPackageAdapter adapter = SubscriptionPackageAdapter.this;
            // Every view is set on each bind, including hidden ones, because holders are reused
            // across packages.
            binding.radioButton.setChecked(item.isSelected());
            // Tier background matches the name ignoring case; other names get the layout's original
            // background.
            if (StringsKt.equals(item.getName(), "Silver", true)) {
                binding.contentLayout.setBackgroundResource(TierBackgroundRes.silver);
            } else if (StringsKt.equals(item.getName(), "Gold", true)) {
                binding.contentLayout.setBackgroundResource(TierBackgroundRes.gold);
            } else if (StringsKt.equals(item.getName(), "Platinum", true)) {
                binding.contentLayout.setBackgroundResource(TierBackgroundRes.platinum);
            } else {
                binding.contentLayout.setBackground(this.defaultBackground);
            }
            binding.radioButton.setText(item.getTitle());
            binding.fourthText.setText(item.getDuration());
            String chargesNoteName = "tvChargesTypeNote";
            // A blank charges note is replaced by text built from chargesType. 0 hides the line, 1
            // uses the single-charge string, and any other value, negative ones included, uses the
            // multiple-charge string with the number formatted in; for example, chargesType 3
            // fills it with "3". A non-blank note is shown as given.
            if (StringsKt.isBlank(item.getChargesNote())) {
                new StringBuilder().append("bind: ").append(item.getChargesNote()).append(':').append(item.getChargesType());
                int chargesType = item.getChargesType();
                if (chargesType == 0) {
                    TextView chargesNoteView = binding.firstText;
                    Intrinsics.checkNotNullExpressionValue(chargesNoteView, chargesNoteName);
                    XKt.hide(chargesNoteView);
                } else if (chargesType != 1) {
                    binding.firstText.setText(this.context.getString(StringRes.chargesTypeMultiple, new Object[]{String.valueOf(item.getChargesType())}));
                    TextView chargesNoteView = binding.firstText;
                    Intrinsics.checkNotNullExpressionValue(chargesNoteView, chargesNoteName);
                    XKt.show(chargesNoteView);
                } else {
                    binding.firstText.setText(this.context.getString(StringRes.chargesTypeSingle, new Object[]{String.valueOf(item.getChargesType())}));
                    TextView chargesNoteView = binding.firstText;
                    Intrinsics.checkNotNullExpressionValue(chargesNoteView, chargesNoteName);
                    XKt.show(chargesNoteView);
                }
            } else {
                binding.firstText.setText(item.getChargesNote());
                TextView chargesNoteView = binding.firstText;
                Intrinsics.checkNotNullExpressionValue(chargesNoteView, chargesNoteName);
                XKt.show(chargesNoteView);
            }
            // Trailing zero decimals are cut for display: "199.00" loses three characters to give
            // "199", and "199.0" loses two to give "199". "199.50" is shown unchanged. The ".00"
            // test runs first.
            if (StringsKt.endsWith(item.getPrice(), ".00", false)) {
                String fullPrice = item.getPrice();
                int length = item.getPrice().length() - 3;
                displayPrice = fullPrice.substring(0, length);
                Intrinsics.checkNotNullExpressionValue(displayPrice, "this as java.lang.String…ing(startIndex, endIndex)");
            } else if (StringsKt.endsWith(item.getPrice(), ".0", false)) {
                String fullPrice = item.getPrice();
                int length = item.getPrice().length() - 2;
                displayPrice = fullPrice.substring(0, length);
                Intrinsics.checkNotNullExpressionValue(displayPrice, "this as java.lang.String…ing(startIndex, endIndex)");
            } else {
                displayPrice = item.getPrice();
            }
            binding.secondText.setText(displayPrice);
            // The saving line is shown only when the saving text is non-blank.
            if (!StringsKt.isBlank(item.getSaving())) {
                TextView savingView = binding.thirdText;
                Intrinsics.checkNotNullExpressionValue(savingView, "tvSaving");
                XKt.show(savingView);
                binding.thirdText.setText(item.getSaving());
            } else {
                TextView savingView = binding.thirdText;
                Intrinsics.checkNotNullExpressionValue(savingView, "tvSaving");
                XKt.hide(savingView);
            }
            int taxAppliedText = StringRes.taxApplied;
            int taxNotAppliedText = StringRes.taxNotApplied;
            // Tax has three states: TRUE shows the tax-applied string, FALSE shows the
            // tax-not-applied string, and null hides the line.
            Boolean tax = item.getTax();
            if (Intrinsics.areEqual(tax, Boolean.TRUE)) {
                TextView taxView = binding.fifthText;
                Intrinsics.checkNotNullExpressionValue(taxView, "tvTax");
                XKt.show(taxView);
                binding.fifthText.setText(this.context.getString(taxAppliedText));
            } else if (Intrinsics.areEqual(tax, Boolean.FALSE)) {
                TextView taxView = binding.fifthText;
                Intrinsics.checkNotNullExpressionValue(taxView, "tvTax");
                XKt.show(taxView);
                binding.fifthText.setText(this.context.getString(taxNotAppliedText));
            } else {
                TextView taxView = binding.fifthText;
                Intrinsics.checkNotNullExpressionValue(taxView, "tvTax");
                XKt.hide(taxView);
            }
            // A new listener on each bind captures the package currently shown.
            binding.getRoot().setOnClickListener(view -> selectPackage(adapter, item, view));
        }
    }
}
