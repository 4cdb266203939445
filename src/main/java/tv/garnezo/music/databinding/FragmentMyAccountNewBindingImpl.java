/*
 * Turns the inflated fragment_my_account_new hierarchy into a filled-in binding. mapBindings walks
 * the root and places each view in an array slot: the ScrollView root goes in slot 0, and each
 * id'd view goes in the slot given by sViewsWithIds. The constructor then hands those slots to the
 * parent in field order. No variables or observed fields are bound, so invalidateAll,
 * hasPendingBindings and executeBindings only manage mDirtyFlags. invalidateAll sets it and
 * schedules a pass, hasPendingBindings reports it, and executeBindings clears it, with each access
 * locked on this.
 */
package tv.garnezo.music.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.garnezo.music.R;

public class FragmentMyAccountNewBindingImpl extends FragmentMyAccountNewBinding  {

    /**
     * Null tells mapBindings that no included layouts need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id resource to its slot in the bindings array. Slots 1 to 70 are each
        // used once, and slot 0 is kept for the root. A new id'd view needs an unused slot here, a
        // matching cast in the constructor, and a larger array size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flTelcoLinking, 1);
        sViewsWithIds.put(R.id.llMyAccount, 2);
        sViewsWithIds.put(R.id.llTryProNow, 3);
        sViewsWithIds.put(R.id.tvAccountType, 4);
        sViewsWithIds.put(R.id.btnTryPro, 5);
        sViewsWithIds.put(R.id.ivProfilePicture, 6);
        sViewsWithIds.put(R.id.tvUserName, 7);
        sViewsWithIds.put(R.id.tvUserMsisdn, 8);
        sViewsWithIds.put(R.id.tvEditProfile, 9);
        sViewsWithIds.put(R.id.textView171, 10);
        sViewsWithIds.put(R.id.tvMobileHeader, 11);
        sViewsWithIds.put(R.id.tvMobile, 12);
        sViewsWithIds.put(R.id.tvConnected, 13);
        sViewsWithIds.put(R.id.tvEmailHeader, 14);
        sViewsWithIds.put(R.id.tvEmail, 15);
        sViewsWithIds.put(R.id.ivGmailColored, 16);
        sViewsWithIds.put(R.id.ivFacebookColored, 17);
        sViewsWithIds.put(R.id.ivGmailNotColored, 18);
        sViewsWithIds.put(R.id.ivFacebookNotColored, 19);
        sViewsWithIds.put(R.id.btnConnectFacebook, 20);
        sViewsWithIds.put(R.id.btnConnectGmail, 21);
        sViewsWithIds.put(R.id.textView17, 22);
        sViewsWithIds.put(R.id.textView18, 23);
        sViewsWithIds.put(R.id.textView19, 24);
        sViewsWithIds.put(R.id.swTheme, 25);
        sViewsWithIds.put(R.id.ivUpdateLikedArtists, 26);
        sViewsWithIds.put(R.id.textView20, 27);
        sViewsWithIds.put(R.id.textView21, 28);
        sViewsWithIds.put(R.id.imgageView45, 29);
        sViewsWithIds.put(R.id.clSectionManagemnt, 30);
        sViewsWithIds.put(R.id.textView201, 31);
        sViewsWithIds.put(R.id.textView211, 32);
        sViewsWithIds.put(R.id.imgageView451, 33);
        sViewsWithIds.put(R.id.textView22, 34);
        sViewsWithIds.put(R.id.textView25, 35);
        sViewsWithIds.put(R.id.tvStatus, 36);
        sViewsWithIds.put(R.id.llSubscription, 37);
        sViewsWithIds.put(R.id.llUnsubscribe, 38);
        sViewsWithIds.put(R.id.tvpackageDateMessage, 39);
        sViewsWithIds.put(R.id.textView27, 40);
        sViewsWithIds.put(R.id.tvQuality, 41);
        sViewsWithIds.put(R.id.textView29, 42);
        sViewsWithIds.put(R.id.switchQuality, 43);
        sViewsWithIds.put(R.id.textView30, 44);
        sViewsWithIds.put(R.id.textView40, 45);
        sViewsWithIds.put(R.id.textView41, 46);
        sViewsWithIds.put(R.id.textView31, 47);
        sViewsWithIds.put(R.id.textView32, 48);
        sViewsWithIds.put(R.id.tvAudioQualityVal, 49);
        sViewsWithIds.put(R.id.textView33, 50);
        sViewsWithIds.put(R.id.textView34, 51);
        sViewsWithIds.put(R.id.swNotifications, 52);
        sViewsWithIds.put(R.id.tvNofifications, 53);
        sViewsWithIds.put(R.id.textView9, 54);
        sViewsWithIds.put(R.id.textView10, 55);
        sViewsWithIds.put(R.id.tvVersionName, 56);
        sViewsWithIds.put(R.id.clTermsAndConditions, 57);
        sViewsWithIds.put(R.id.textView12, 58);
        sViewsWithIds.put(R.id.textView13, 59);
        sViewsWithIds.put(R.id.clPrivacyPolicy, 60);
        sViewsWithIds.put(R.id.textView123, 61);
        sViewsWithIds.put(R.id.textView113, 62);
        sViewsWithIds.put(R.id.clRefundPolicy, 63);
        sViewsWithIds.put(R.id.textView1232, 64);
        sViewsWithIds.put(R.id.textView1133, 65);
        sViewsWithIds.put(R.id.ivSupport, 66);
        sViewsWithIds.put(R.id.textView14, 67);
        sViewsWithIds.put(R.id.textView15, 68);
        sViewsWithIds.put(R.id.imageView73, 69);
        sViewsWithIds.put(R.id.llLogout, 70);
    }
    /**
     * The root ScrollView from slot 0; it has no public field and is kept only here.
     */
    @NonNull
    private final ScrollView mboundView0;

    public FragmentMyAccountNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 71 is the array size: slot 0 plus the 70 entries in sViewsWithIds. mapBindings fills
        // each slot with the view found for that id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    private FragmentMyAccountNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must equal the slot registered for that view. For example, btnConnectFacebook
        // is put at 20 and read from bindings[20], and btnTryPro is put at 5 and read from
        // bindings[5]. A mismatch hands the wrong view to a field or throws ClassCastException.
        // The 0 is the count of observed local fields, which matches onFieldChange never reacting.
        super(bindingComponent, root, 0
            , (Button) bindings[20]
            , (Button) bindings[21]
            , (Button) bindings[5]
            , (ConstraintLayout) bindings[60]
            , (ConstraintLayout) bindings[63]
            , (ConstraintLayout) bindings[30]
            , (ConstraintLayout) bindings[57]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[69]
            , (ImageView) bindings[29]
            , (ImageView) bindings[33]
            , (ImageView) bindings[17]
            , (ImageView) bindings[19]
            , (ImageView) bindings[16]
            , (ImageView) bindings[18]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[66]
            , (ConstraintLayout) bindings[26]
            , (TextView) bindings[70]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[37]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[38]
            , (SwitchCompat) bindings[52]
            , (SwitchCompat) bindings[25]
            , (SwitchCompat) bindings[43]
            , (TextView) bindings[55]
            , (TextView) bindings[62]
            , (TextView) bindings[65]
            , (TextView) bindings[58]
            , (TextView) bindings[61]
            , (TextView) bindings[64]
            , (TextView) bindings[59]
            , (TextView) bindings[67]
            , (TextView) bindings[68]
            , (TextView) bindings[22]
            , (TextView) bindings[10]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[27]
            , (TextView) bindings[31]
            , (TextView) bindings[28]
            , (TextView) bindings[32]
            , (TextView) bindings[34]
            , (TextView) bindings[35]
            , (TextView) bindings[40]
            , (TextView) bindings[42]
            , (TextView) bindings[44]
            , (TextView) bindings[47]
            , (TextView) bindings[48]
            , (TextView) bindings[50]
            , (TextView) bindings[51]
            , (TextView) bindings[45]
            , (TextView) bindings[46]
            , (TextView) bindings[54]
            , (TextView) bindings[4]
            , (TextView) bindings[49]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[53]
            , (TextView) bindings[41]
            , (TextView) bindings[36]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[56]
            , (TextView) bindings[39]
            );
        // The cast requires the layout root to be a ScrollView; any other root type throws here.
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root, so that
        // a later bind of the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags is written here for the first time after construction. Its field initializer
        // runs once super() returns, and this call overwrites that value with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used, because there is nothing finer to track than
                // "everything".
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind never happens while this
        // binding's monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts. After construction this stays 1 until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so a field change never marks this binding dirty; with zero observed
        // fields nothing calls it with real data.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting to 0 is the whole pass; no view is written, and hasPendingBindings turns false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set until the constructor's invalidateAll replaces the value with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
