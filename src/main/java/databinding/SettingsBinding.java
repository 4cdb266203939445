/*
 * Wraps the settings layout, whose root is a ScrollView, together with twenty-seven child views: a
 * progress indicator, nine TextViews, thirteen MaterialButtons, two ImageViews and two
 * SwitchCompat toggles. inflate inflates the layout and passes the root to bind. bind looks up
 * each id in field order and throws a NullPointerException naming the first one it cannot find.
 * The private constructor runs only after every lookup has succeeded, so each public field of a
 * returned binding is a non-null view of its declared type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import tv.garnezo.music.R;

/**
 * Holds typed references to the settings layout's views, resolved once in bind.
 */
public final class SettingsBinding implements ViewBinding {
    /**
     * Typed as ScrollView rather than the LinearLayout used by the dialog bindings, because bind
     * casts the settings root to ScrollView; getRoot returns it with that type.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Shares its id name with the progressBar in ChooseArtistsBinding, and both bindings expect a
     * CircularProgressIndicator under that id.
     */
    @NonNull
    public final CircularProgressIndicator progressBar;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserMobileOrEmail;

    @NonNull
    public final TextView tvAccountType;

    @NonNull
    public final TextView tvSubscriptionStatus;

    @NonNull
    public final TextView tvDataCharges;

    /**
     * bind requires both btnTryPro and btnUnsubscribe to exist in the layout; nothing here decides
     * which one is shown.
     */
    @NonNull
    public final MaterialButton btnTryPro;

    @NonNull
    public final MaterialButton btnUnsubscribe;

    @NonNull
    public final TextView tvMobileNumber;

    @NonNull
    public final MaterialButton btnLinkMobileNumber;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final ImageView ivFacebook;

    @NonNull
    public final MaterialButton btnFacebookConnect;

    @NonNull
    public final ImageView ivGmail;

    @NonNull
    public final MaterialButton btnGmailConnect;

    /**
     * switchDarkMode and switchNotifications are SwitchCompat, so bind fails with a
     * ClassCastException if the layout places a plain Switch or another widget under either id.
     */
    @NonNull
    public final SwitchCompat switchDarkMode;

    @NonNull
    public final SwitchCompat switchNotifications;

    @NonNull
    public final TextView tvNotificationStatus;

    @NonNull
    public final MaterialButton btnAudioQuality;

    @NonNull
    public final MaterialButton btnEvreTo;

    @NonNull
    public final MaterialButton btnTermsAndConditions;

    @NonNull
    public final MaterialButton btnPrivacyPolicy;

    @NonNull
    public final MaterialButton btnRefundPolicy;

    @NonNull
    public final MaterialButton btnWhatsAppSupport;

    @NonNull
    public final MaterialButton btnAbout;

    @NonNull
    public final MaterialButton btnLogout;

    @NonNull
    public final TextView tvAppVersion;

    /**
     * Takes twenty-eight arguments in field order. Only bind calls this, and only with values that
     * have all passed their null checks.
     */
    private SettingsBinding(@NonNull ScrollView rootView, @NonNull CircularProgressIndicator progressBar, @NonNull TextView tvUserName, @NonNull TextView tvUserMobileOrEmail, @NonNull TextView tvAccountType, @NonNull TextView tvSubscriptionStatus, @NonNull TextView tvDataCharges, @NonNull MaterialButton btnTryPro, @NonNull MaterialButton btnUnsubscribe, @NonNull TextView tvMobileNumber, @NonNull MaterialButton btnLinkMobileNumber, @NonNull TextView tvEmail, @NonNull ImageView ivFacebook, @NonNull MaterialButton btnFacebookConnect, @NonNull ImageView ivGmail, @NonNull MaterialButton btnGmailConnect, @NonNull SwitchCompat switchDarkMode, @NonNull SwitchCompat switchNotifications, @NonNull TextView tvNotificationStatus, @NonNull MaterialButton btnAudioQuality, @NonNull MaterialButton btnEvreTo, @NonNull MaterialButton btnTermsAndConditions, @NonNull MaterialButton btnPrivacyPolicy, @NonNull MaterialButton btnRefundPolicy, @NonNull MaterialButton btnWhatsAppSupport, @NonNull MaterialButton btnAbout, @NonNull MaterialButton btnLogout, @NonNull TextView tvAppVersion) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvUserName = tvUserName;
        this.tvUserMobileOrEmail = tvUserMobileOrEmail;
        this.tvAccountType = tvAccountType;
        this.tvSubscriptionStatus = tvSubscriptionStatus;
        this.tvDataCharges = tvDataCharges;
        this.btnTryPro = btnTryPro;
        this.btnUnsubscribe = btnUnsubscribe;
        this.tvMobileNumber = tvMobileNumber;
        this.btnLinkMobileNumber = btnLinkMobileNumber;
        this.tvEmail = tvEmail;
        this.ivFacebook = ivFacebook;
        this.btnFacebookConnect = btnFacebookConnect;
        this.ivGmail = ivGmail;
        this.btnGmailConnect = btnGmailConnect;
        this.switchDarkMode = switchDarkMode;
        this.switchNotifications = switchNotifications;
        this.tvNotificationStatus = tvNotificationStatus;
        this.btnAudioQuality = btnAudioQuality;
        this.btnEvreTo = btnEvreTo;
        this.btnTermsAndConditions = btnTermsAndConditions;
        this.btnPrivacyPolicy = btnPrivacyPolicy;
        this.btnRefundPolicy = btnRefundPolicy;
        this.btnWhatsAppSupport = btnWhatsAppSupport;
        this.btnAbout = btnAbout;
        this.btnLogout = btnLogout;
        this.tvAppVersion = tvAppVersion;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // The covariant ScrollView return type, narrower than the View of ViewBinding, lets
        // callers use scrolling methods without a cast.
        return rootView;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, which leaves the root without a
        // container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build layout params. The root is added to it below only when
        // attachToParent is true, and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that the code after the block can still read
        // it.
        int id;
        // Every lookup first stores its id, so a break leaves id pointing at the absent view and
        // the message below names it. No lookup after that point is attempted.
        missingId: {
            id = R.id.progressBar;
            // findChildViewById returns a generic type, so assigning its result to
            // CircularProgressIndicator checks the class. A view of another class under this id
            // throws a ClassCastException instead of breaking out.
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tvUserMobileOrEmail;
            TextView tvUserMobileOrEmail = ViewBindings.findChildViewById(rootView, id);
            // For example, if the layout had no tvUserMobileOrEmail, the chain stops here with
            // progressBar and tvUserName already found, and the exception text ends in
            // id/tvUserMobileOrEmail.
            if (tvUserMobileOrEmail == null) {
                break missingId;
            }

            id = R.id.tvAccountType;
            TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountType == null) {
                break missingId;
            }

            id = R.id.tvSubscriptionStatus;
            TextView tvSubscriptionStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscriptionStatus == null) {
                break missingId;
            }

            id = R.id.tvDataCharges;
            TextView tvDataCharges = ViewBindings.findChildViewById(rootView, id);
            if (tvDataCharges == null) {
                break missingId;
            }

            id = R.id.btnTryPro;
            MaterialButton btnTryPro = ViewBindings.findChildViewById(rootView, id);
            if (btnTryPro == null) {
                break missingId;
            }

            id = R.id.btnUnsubscribe;
            MaterialButton btnUnsubscribe = ViewBindings.findChildViewById(rootView, id);
            if (btnUnsubscribe == null) {
                break missingId;
            }

            // tvMobileNumber and tvUserMobileOrEmail are separate TextViews with separate ids, so
            // both must be present for bind to succeed.
            id = R.id.tvMobileNumber;
            TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvMobileNumber == null) {
                break missingId;
            }

            id = R.id.btnLinkMobileNumber;
            MaterialButton btnLinkMobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (btnLinkMobileNumber == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            // ivFacebook and ivGmail are declared as ImageView, so any ImageView subclass under
            // these ids is accepted.
            id = R.id.ivFacebook;
            ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
            if (ivFacebook == null) {
                break missingId;
            }

            id = R.id.btnFacebookConnect;
            MaterialButton btnFacebookConnect = ViewBindings.findChildViewById(rootView, id);
            if (btnFacebookConnect == null) {
                break missingId;
            }

            id = R.id.ivGmail;
            ImageView ivGmail = ViewBindings.findChildViewById(rootView, id);
            if (ivGmail == null) {
                break missingId;
            }

            id = R.id.btnGmailConnect;
            MaterialButton btnGmailConnect = ViewBindings.findChildViewById(rootView, id);
            if (btnGmailConnect == null) {
                break missingId;
            }

            // The two SwitchCompat lookups follow. Their checked state is neither read nor set
            // here; only the view references are stored.
            id = R.id.switchDarkMode;
            SwitchCompat switchDarkMode = ViewBindings.findChildViewById(rootView, id);
            if (switchDarkMode == null) {
                break missingId;
            }

            id = R.id.switchNotifications;
            SwitchCompat switchNotifications = ViewBindings.findChildViewById(rootView, id);
            if (switchNotifications == null) {
                break missingId;
            }

            id = R.id.tvNotificationStatus;
            TextView tvNotificationStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationStatus == null) {
                break missingId;
            }

            id = R.id.btnAudioQuality;
            MaterialButton btnAudioQuality = ViewBindings.findChildViewById(rootView, id);
            if (btnAudioQuality == null) {
                break missingId;
            }

            id = R.id.btnEvreTo;
            MaterialButton btnEvreTo = ViewBindings.findChildViewById(rootView, id);
            if (btnEvreTo == null) {
                break missingId;
            }

            id = R.id.btnTermsAndConditions;
            MaterialButton btnTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
            if (btnTermsAndConditions == null) {
                break missingId;
            }

            id = R.id.btnPrivacyPolicy;
            MaterialButton btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (btnPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.btnRefundPolicy;
            MaterialButton btnRefundPolicy = ViewBindings.findChildViewById(rootView, id);
            if (btnRefundPolicy == null) {
                break missingId;
            }

            // Each remaining button down to btnLogout is required in the same way, so removing one
            // from the layout makes bind throw with that button's id.
            id = R.id.btnWhatsAppSupport;
            MaterialButton btnWhatsAppSupport = ViewBindings.findChildViewById(rootView, id);
            if (btnWhatsAppSupport == null) {
                break missingId;
            }

            id = R.id.btnAbout;
            MaterialButton btnAbout = ViewBindings.findChildViewById(rootView, id);
            if (btnAbout == null) {
                break missingId;
            }

            id = R.id.btnLogout;
            MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
            if (btnLogout == null) {
                break missingId;
            }

            // This is the last lookup; the ScrollView cast below is reached only if tvAppVersion
            // is found as well.
            id = R.id.tvAppVersion;
            TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvAppVersion == null) {
                break missingId;
            }

            // A root that is not a ScrollView fails here with a ClassCastException after all
            // twenty-seven lookups have passed, so that failure says nothing about missing ids.
            return new SettingsBinding((ScrollView) rootView, progressBar, tvUserName, tvUserMobileOrEmail, tvAccountType, tvSubscriptionStatus, tvDataCharges, btnTryPro, btnUnsubscribe, tvMobileNumber, btnLinkMobileNumber, tvEmail, ivFacebook, btnFacebookConnect, ivGmail, btnGmailConnect, switchDarkMode, switchNotifications, tvNotificationStatus, btnAudioQuality, btnEvreTo, btnTermsAndConditions, btnPrivacyPolicy, btnRefundPolicy, btnWhatsAppSupport, btnAbout, btnLogout, tvAppVersion);
        }
        // getResourceName yields text in package:type/entry form, for example
        // <package>:id/btnLogout when btnLogout is the first view not found. concat then appends
        // it to the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
