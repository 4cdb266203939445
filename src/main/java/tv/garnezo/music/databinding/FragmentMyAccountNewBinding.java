/*
 * Holds one final reference to each view with an id in layout fragment_my_account_new, and offers
 * static factories that either inflate that layout or attach to a view that already exists. The
 * factories that take no component fetch DataBindingUtil's default component and pass it to the
 * overloads that take one. Those overloads call ViewDataBinding.inflateInternal or bind, always
 * with the same layout resource. A concrete subclass finds the views and passes them through the
 * constructor. Callers then reach the widgets directly through the public fields, which are
 * assigned once, so they stay tied to the hierarchy the binding was built for.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.garnezo.music.R;

/**
 * Abstract because the view lookup and the binding lifecycle hooks live in the subclass; this type
 * only fixes the field set and the factory entry points.
 */
public abstract class FragmentMyAccountNewBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConnectFacebook;
    @NonNull
    public final Button btnConnectGmail;
    @NonNull
    public final Button btnTryPro;
    @NonNull
    public final ConstraintLayout clPrivacyPolicy;
    @NonNull
    public final ConstraintLayout clRefundPolicy;
    @NonNull
    public final ConstraintLayout clSectionManagemnt;
    @NonNull
    public final ConstraintLayout clTermsAndConditions;
    @NonNull
    public final FrameLayout flTelcoLinking;
    @NonNull
    public final ImageView imageView73;
    @NonNull
    public final ImageView imgageView45;
    @NonNull
    public final ImageView imgageView451;
    @NonNull
    public final ImageView ivFacebookColored;
    @NonNull
    public final ImageView ivFacebookNotColored;
    @NonNull
    public final ImageView ivGmailColored;
    @NonNull
    public final ImageView ivGmailNotColored;
    @NonNull
    public final ImageView ivProfilePicture;
    /**
     * Despite its prefix this field is typed ConstraintLayout, so code that treats it as an
     * ImageView will fail to compile or fail on a cast.
     */
    @NonNull
    public final ConstraintLayout ivSupport;
    /**
     * Also typed ConstraintLayout rather than ImageView, like ivSupport above.
     */
    @NonNull
    public final ConstraintLayout ivUpdateLikedArtists;
    /**
     * Typed TextView although the prefix matches the LinearLayout fields; llSubscription and
     * llUnsubscribe below are TextViews too.
     */
    @NonNull
    public final TextView llLogout;
    @NonNull
    public final LinearLayout llMyAccount;
    @NonNull
    public final TextView llSubscription;
    @NonNull
    public final LinearLayout llTryProNow;
    @NonNull
    public final TextView llUnsubscribe;
    @NonNull
    public final SwitchCompat swNotifications;
    @NonNull
    public final SwitchCompat swTheme;
    @NonNull
    public final SwitchCompat switchQuality;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView113;
    @NonNull
    public final TextView textView1133;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView123;
    @NonNull
    public final TextView textView1232;
    @NonNull
    public final TextView textView13;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView textView15;
    @NonNull
    public final TextView textView17;
    @NonNull
    public final TextView textView171;
    @NonNull
    public final TextView textView18;
    @NonNull
    public final TextView textView19;
    @NonNull
    public final TextView textView20;
    @NonNull
    public final TextView textView201;
    @NonNull
    public final TextView textView21;
    @NonNull
    public final TextView textView211;
    @NonNull
    public final TextView textView22;
    @NonNull
    public final TextView textView25;
    @NonNull
    public final TextView textView27;
    @NonNull
    public final TextView textView29;
    @NonNull
    public final TextView textView30;
    @NonNull
    public final TextView textView31;
    @NonNull
    public final TextView textView32;
    @NonNull
    public final TextView textView33;
    @NonNull
    public final TextView textView34;
    @NonNull
    public final TextView textView40;
    @NonNull
    public final TextView textView41;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final TextView tvAccountType;
    @NonNull
    public final TextView tvAudioQualityVal;
    @NonNull
    public final TextView tvConnected;
    @NonNull
    public final TextView tvEditProfile;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvEmailHeader;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final TextView tvMobileHeader;
    @NonNull
    public final TextView tvNofifications;
    @NonNull
    public final TextView tvQuality;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvUserMsisdn;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvVersionName;
    @NonNull
    public final TextView tvpackageDateMessage;

    /**
     * The subclass passes the views by position, so parameter order is the contract. Reordering or
     * inserting a parameter means the subclass argument list must change in step; otherwise a view
     * is assigned to the wrong field or a cast fails. _localFieldCount goes straight to
     * ViewDataBinding, and the subclass passes 0.
     */
    public FragmentMyAccountNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnConnectFacebook, Button btnConnectGmail, Button btnTryPro,
        ConstraintLayout clPrivacyPolicy, ConstraintLayout clRefundPolicy,
        ConstraintLayout clSectionManagemnt, ConstraintLayout clTermsAndConditions,
        FrameLayout flTelcoLinking, ImageView imageView73, ImageView imgageView45,
        ImageView imgageView451, ImageView ivFacebookColored, ImageView ivFacebookNotColored,
        ImageView ivGmailColored, ImageView ivGmailNotColored, ImageView ivProfilePicture,
        ConstraintLayout ivSupport, ConstraintLayout ivUpdateLikedArtists, TextView llLogout,
        LinearLayout llMyAccount, TextView llSubscription, LinearLayout llTryProNow,
        TextView llUnsubscribe, SwitchCompat swNotifications, SwitchCompat swTheme,
        SwitchCompat switchQuality, TextView textView10, TextView textView113,
        TextView textView1133, TextView textView12, TextView textView123, TextView textView1232,
        TextView textView13, TextView textView14, TextView textView15, TextView textView17,
        TextView textView171, TextView textView18, TextView textView19, TextView textView20,
        TextView textView201, TextView textView21, TextView textView211, TextView textView22,
        TextView textView25, TextView textView27, TextView textView29, TextView textView30,
        TextView textView31, TextView textView32, TextView textView33, TextView textView34,
        TextView textView40, TextView textView41, TextView textView9, TextView tvAccountType,
        TextView tvAudioQualityVal, TextView tvConnected, TextView tvEditProfile, TextView tvEmail,
        TextView tvEmailHeader, TextView tvMobile, TextView tvMobileHeader, TextView tvNofifications,
        TextView tvQuality, TextView tvStatus, TextView tvUserMsisdn, TextView tvUserName,
        TextView tvVersionName, TextView tvpackageDateMessage) {
        // Java requires this call to come first, so the base binding state exists before any field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConnectFacebook = btnConnectFacebook;
        this.btnConnectGmail = btnConnectGmail;
        this.btnTryPro = btnTryPro;
        this.clPrivacyPolicy = clPrivacyPolicy;
        this.clRefundPolicy = clRefundPolicy;
        this.clSectionManagemnt = clSectionManagemnt;
        this.clTermsAndConditions = clTermsAndConditions;
        this.flTelcoLinking = flTelcoLinking;
        this.imageView73 = imageView73;
        this.imgageView45 = imgageView45;
        this.imgageView451 = imgageView451;
        this.ivFacebookColored = ivFacebookColored;
        this.ivFacebookNotColored = ivFacebookNotColored;
        this.ivGmailColored = ivGmailColored;
        this.ivGmailNotColored = ivGmailNotColored;
        this.ivProfilePicture = ivProfilePicture;
        this.ivSupport = ivSupport;
        this.ivUpdateLikedArtists = ivUpdateLikedArtists;
        this.llLogout = llLogout;
        this.llMyAccount = llMyAccount;
        this.llSubscription = llSubscription;
        this.llTryProNow = llTryProNow;
        this.llUnsubscribe = llUnsubscribe;
        this.swNotifications = swNotifications;
        this.swTheme = swTheme;
        this.switchQuality = switchQuality;
        this.textView10 = textView10;
        this.textView113 = textView113;
        this.textView1133 = textView1133;
        this.textView12 = textView12;
        this.textView123 = textView123;
        this.textView1232 = textView1232;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView17 = textView17;
        this.textView171 = textView171;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView201 = textView201;
        this.textView21 = textView21;
        this.textView211 = textView211;
        this.textView22 = textView22;
        this.textView25 = textView25;
        this.textView27 = textView27;
        this.textView29 = textView29;
        this.textView30 = textView30;
        this.textView31 = textView31;
        this.textView32 = textView32;
        this.textView33 = textView33;
        this.textView34 = textView34;
        this.textView40 = textView40;
        this.textView41 = textView41;
        this.textView9 = textView9;
        this.tvAccountType = tvAccountType;
        this.tvAudioQualityVal = tvAudioQualityVal;
        this.tvConnected = tvConnected;
        this.tvEditProfile = tvEditProfile;
        this.tvEmail = tvEmail;
        this.tvEmailHeader = tvEmailHeader;
        this.tvMobile = tvMobile;
        this.tvMobileHeader = tvMobileHeader;
        this.tvNofifications = tvNofifications;
        this.tvQuality = tvQuality;
        this.tvStatus = tvStatus;
        this.tvUserMsisdn = tvUserMsisdn;
        this.tvUserName = tvUserName;
        this.tvVersionName = tvVersionName;
        this.tvpackageDateMessage = tvpackageDateMessage;
    }

    /**
     * Chain: this overload calls inflate(inflater, component), which calls inflateInternal with a
     * null root and attachToRoot false. The result is a detached hierarchy that the caller must
     * add to a parent itself.
     */
    @NonNull
    public static FragmentMyAccountNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a non-null root and attachToRoot false, LayoutInflater uses root only to build layout
     * params and does not add the view. Passing true adds the inflated view to root.
     */
    @NonNull
    public static FragmentMyAccountNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both component-taking inflate overloads end in inflateInternal with the same layout id, so
     * renaming the layout resource touches both of them and the bind overload below.
     */
    @Deprecated
    @NonNull
    public static FragmentMyAccountNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument lets the generic inflateInternal return this binding type
        // with no cast at the call site.
        return ViewDataBinding.<FragmentMyAccountNewBinding>inflateInternal(inflater, R.layout.fragment_my_account_new, root, attachToRoot, component);
    }

    /**
     * Equivalent to the three-argument form with root null and attachToRoot false, plus an
     * explicit component.
     */
    @Deprecated
    @NonNull
    public static FragmentMyAccountNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentMyAccountNewBinding>inflateInternal(inflater, R.layout.fragment_my_account_new, null, false, component);
    }

    /**
     * Takes a view that was already inflated from fragment_my_account_new and wraps it. It
     * delegates with the default component, just as the no-component inflate overloads do.
     */
    public static FragmentMyAccountNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyAccountNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited static bind returns ViewDataBinding, so the result is cast down. The
        // layout id tells the base class which binding to build for the view.
        return (FragmentMyAccountNewBinding)bind(component, view, R.layout.fragment_my_account_new);
    }
}
