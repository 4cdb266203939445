/*
 * Re-exports forty-seven R.string ids under role names, so several fields often alias one string,
 * and editing that string changes every field pointing to it. The fields are ids, not text; a
 * Context lookup such as getString turns them into text.
 */
package resources;

import tv.garnezo.music.R;

/**
 * Resource ids handed on from the app's R.
 */
public final class StringRes {
    /**
     * audioCountLabel, songs and txt_songs all resolve to txt_songs, the same string
     * res.StringRes.totalAudioLabel uses.
     */
    public static final int audioCountLabel = R.string.txt_songs;
    public static final int cancel = R.string.cancel;
    public static final int chargesTypeMultiple = R.string.charges_type_multiple;
    public static final int chargesTypeSingle = R.string.charges_type_single;
    public static final int clear = R.string.clear;
    /**
     * errorHint and error_alert_suffix share txt_try_again with
     * res.StringRes.error_message_suffix.
     */
    public static final int errorHint = R.string.txt_try_again;
    public static final int errorMessage = R.string.txt_voice_not_recognized;
    public static final int errorTitle = R.string.sorry;
    public static final int error_alert_suffix = R.string.txt_try_again;
    /**
     * follow, followers and following point at the same strings as txt_follow, txt_followers and
     * txt_following below.
     */
    public static final int follow = R.string.txt_follow;
    public static final int followers = R.string.txt_followers;
    public static final int following = R.string.txt_following;
    public static final int listeningHint = R.string.say_something;
    public static final int listeningTitle = R.string.listening;
    public static final int noInternetConnection = R.string.internet_error_msg;
    public static final int notificationChannelName = R.string.notification_channel_name;
    public static final int notificationText = R.string.notification_text;
    /**
     * ok and txt_btn_ok are separate resources, so their text can differ.
     */
    public static final int ok = R.string.ok;
    public static final int paymentTerms = R.string.lbl_packages_terms;
    public static final int pressBackAgainToExit = R.string.press_back_again_to_exit;
    public static final int resultTitle = R.string.searching;
    /**
     * share_playlist_prefix, txt_share_prefix and check_out share one string. So do
     * share_playlist_suffix, txt_share_suffix and add_on, and so do share_via and txt_share_via.
     */
    public static final int share_playlist_prefix = R.string.listen_to;
    public static final int share_playlist_suffix = R.string.on_garnezo;
    public static final int share_via = R.string.share_via;
    public static final int songs = R.string.txt_songs;
    public static final int subscriptionTabTitle = R.string.subscription_tab_title;
    public static final int taxApplied = R.string.tax_applied;
    public static final int taxNotApplied = R.string.tax_not_applied;
    /**
     * termsLinkLabel and termsTitle resolve to the same terms_and_conditions string.
     */
    public static final int termsLinkLabel = R.string.terms_and_conditions;
    public static final int termsText = R.string.terms_text;
    public static final int termsTitle = R.string.terms_and_conditions;
    public static final int txt_btn_ok = R.string.txt_btn_ok;
    public static final int txt_follow = R.string.txt_follow;
    public static final int txt_followers = R.string.txt_followers;
    public static final int txt_following = R.string.txt_following;
    public static final int txt_invalid_msisdn = R.string.txt_invalid_msisdn;
    public static final int txt_playlist_header_suffix = R.string.txt_playlist_header_suffix;
    public static final int txt_price = R.string.txt_price;
    public static final int txt_removed_from_playlist = R.string.txt_removed_from_playlist;
    public static final int txt_share_prefix = R.string.listen_to;
    public static final int txt_share_suffix = R.string.on_garnezo;
    public static final int txt_share_via = R.string.share_via;
    public static final int txt_songs = R.string.txt_songs;
    public static final int check_out = R.string.listen_to;
    public static final int add_on = R.string.on_garnezo;
    public static final int tracks = R.string.tracks;
    public static final int recordAudioPermissionDenied = R.string.txt_permission_denied;

    private StringRes() {
    }
}
