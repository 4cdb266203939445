/*
 * Maps Android layout resource ids and root-view tag strings to the data-binding classes that wrap
 * inflated views, for the AndroidX data binding runtime. A static table turns each R.layout id
 * into a dense local number from 1 to 77, and getDataBinder switches on that number. Each case
 * then checks the root view's tag against the tag strings that layout accepts before building the
 * matching binding class. getLayoutId goes the other way, from a tag string to an R.layout id,
 * through the InnerLayoutIdLookup map. convertBrIdToString turns binding-variable ids into names
 * through InnerBrLookup. collectDependencies adds the mapper of the base adapters library.
 */
package tv.garnezo.music;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.garnezo.music.databinding.ActivityMainLoginBindingImpl;
import tv.garnezo.music.databinding.ActivityMainLoginBindingLandImpl;
import tv.garnezo.music.databinding.DialogFeedbackBindingImpl;
import tv.garnezo.music.databinding.DialogLoginVoteBindingImpl;
import tv.garnezo.music.databinding.DialogPremiumContentBindingImpl;
import tv.garnezo.music.databinding.DialogPremiumContentNewBindingImpl;
import tv.garnezo.music.databinding.FragmentAboutBindingImpl;
import tv.garnezo.music.databinding.FragmentAlbumDetailNewBindingImpl;
import tv.garnezo.music.databinding.FragmentArtistDetailNewBindingImpl;
import tv.garnezo.music.databinding.FragmentAudioQualityBindingImpl;
import tv.garnezo.music.databinding.FragmentBrowseBindingImpl;
import tv.garnezo.music.databinding.FragmentCategorySelectionBottomSheetBindingImpl;
import tv.garnezo.music.databinding.FragmentChooseArtistBindingImpl;
import tv.garnezo.music.databinding.FragmentDownloadsSheetDialogBindingImpl;
import tv.garnezo.music.databinding.FragmentEditProfileBindingImpl;
import tv.garnezo.music.databinding.FragmentGoProBindingImpl;
import tv.garnezo.music.databinding.FragmentGoProNewBindingImpl;
import tv.garnezo.music.databinding.FragmentHomeBindingImpl;
import tv.garnezo.music.databinding.FragmentHomeMusicBindingImpl;
import tv.garnezo.music.databinding.FragmentInAppGoProBindingImpl;
import tv.garnezo.music.databinding.FragmentInAppPaymentSheetBindingImpl;
import tv.garnezo.music.databinding.FragmentJazzCashPaymentWebBindingImpl;
import tv.garnezo.music.databinding.FragmentLegalinfoBindingImpl;
import tv.garnezo.music.databinding.FragmentLivestreamplayerBindingImpl;
import tv.garnezo.music.databinding.FragmentMainDownloadsBindingImpl;
import tv.garnezo.music.databinding.FragmentMediaBindingImpl;
import tv.garnezo.music.databinding.FragmentMobileBillingBindingImpl;
import tv.garnezo.music.databinding.FragmentMobileLoginBindingImpl;
import tv.garnezo.music.databinding.FragmentMoremediacontentBindingImpl;
import tv.garnezo.music.databinding.FragmentMoreoptionsBindingImpl;
import tv.garnezo.music.databinding.FragmentMyAccountNewBindingImpl;
import tv.garnezo.music.databinding.FragmentMymusicBindingImpl;
import tv.garnezo.music.databinding.FragmentMymusicNewBindingImpl;
import tv.garnezo.music.databinding.FragmentNayiAwaazBindingImpl;
import tv.garnezo.music.databinding.FragmentPinVerifyBindingImpl;
import tv.garnezo.music.databinding.FragmentPlaylistBottomSheetDialogBindingImpl;
import tv.garnezo.music.databinding.FragmentPlaylistDetailNewBindingImpl;
import tv.garnezo.music.databinding.FragmentPlaylistMymusicBindingImpl;
import tv.garnezo.music.databinding.FragmentPlaylistdetailBindingImpl;
import tv.garnezo.music.databinding.FragmentPrivacypolicyBindingImpl;
import tv.garnezo.music.databinding.FragmentQualityBottomSheetDialogBindingImpl;
import tv.garnezo.music.databinding.FragmentRadioLatestBindingImpl;
import tv.garnezo.music.databinding.FragmentRecommendedPlaylistdetailsBindingImpl;
import tv.garnezo.music.databinding.FragmentRedeemBindingImpl;
import tv.garnezo.music.databinding.FragmentRound1DetailBindingImpl;
import tv.garnezo.music.databinding.FragmentSearchBindingImpl;
import tv.garnezo.music.databinding.FragmentSearchNewBindingImpl;
import tv.garnezo.music.databinding.FragmentSearchResponseBindingImpl;
import tv.garnezo.music.databinding.FragmentSearchTabBindingImpl;
import tv.garnezo.music.databinding.FragmentSectionManagementBindingImpl;
import tv.garnezo.music.databinding.FragmentSetPasswordBindingImpl;
import tv.garnezo.music.databinding.FragmentShareReferalBindingImpl;
import tv.garnezo.music.databinding.FragmentSocailLinkingBottomSheetDialogBindingImpl;
import tv.garnezo.music.databinding.FragmentSocialLinkBindingImpl;
import tv.garnezo.music.databinding.FragmentSongBottomSheetDialogNewBindingImpl;
import tv.garnezo.music.databinding.FragmentTelenorPaymentWebBindingImpl;
import tv.garnezo.music.databinding.FragmentTikTokLikeVideoScrollerDetailBindingImpl;
import tv.garnezo.music.databinding.FragmentTvViewallBindingImpl;
import tv.garnezo.music.databinding.FragmentUserplaylistsBindingImpl;
import tv.garnezo.music.databinding.FragmentVideoBindingImpl;
import tv.garnezo.music.databinding.FragmentVideoplayerBindingImpl;
import tv.garnezo.music.databinding.FragmentWalletsBindingImpl;
import tv.garnezo.music.databinding.FragmentWebviewBindingImpl;
import tv.garnezo.music.databinding.FragmentWebviewNoToolbarBindingImpl;
import tv.garnezo.music.databinding.ItemCategoryBindingImpl;
import tv.garnezo.music.databinding.ItemChooseArtistBindingImpl;
import tv.garnezo.music.databinding.ItemChooseCalbeLiaBindingImpl;
import tv.garnezo.music.databinding.ItemFeedbackOptionsBindingImpl;
import tv.garnezo.music.databinding.ItemMobilePackagesBindingImpl;
import tv.garnezo.music.databinding.ItemOperatorBindingImpl;
import tv.garnezo.music.databinding.ItemRedirectBannerBindingImpl;
import tv.garnezo.music.databinding.ItemRound1BindingImpl;
import tv.garnezo.music.databinding.ItemRound2BindingImpl;
import tv.garnezo.music.databinding.ItemSubCategoryBindingImpl;
import tv.garnezo.music.databinding.LayoutSubscriptionSheetLatestBindingImpl;
import tv.garnezo.music.databinding.VoiceRecognitionSheetLayoutBindingImpl;
import tv.garnezo.music.databinding.WaitDialogBindingImpl;

/**
 * Subclass of the library's DataBinderMapper, holding no instance state: every table is static and
 * is filled once when its class is initialized, so any number of instances share the same lookups.
 * A method returns null or 0 when a layout id or tag is not in its tables. In the merged lookup
 * used by AndroidX data binding, that lets the caller go on to other registered mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 and are dense. Number 0 stays free because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as "not one of these layouts". A new
   * layout needs a new number here, a put in the static block below, a case in the switch and a
   * tag entry in InnerLayoutIdLookup; if any one is left out, lookups for that layout return null,
   * 0 or an exception.
   */
  private static final int LAYOUT_ACTIVITYMAINLOGIN = 1;

  /**
   * Each constant is used twice: as the value stored for its R.layout id in
   * INTERNAL_LAYOUT_ID_LOOKUP, and as a case label in getDataBinder. Two constants with the same
   * value would not compile, because they would be duplicate case labels.
   */
  private static final int LAYOUT_DIALOGFEEDBACK = 2;

  private static final int LAYOUT_DIALOGLOGINVOTE = 3;

  private static final int LAYOUT_DIALOGPREMIUMCONTENT = 4;

  private static final int LAYOUT_DIALOGPREMIUMCONTENTNEW = 5;

  private static final int LAYOUT_FRAGMENTABOUT = 6;

  private static final int LAYOUT_FRAGMENTALBUMDETAILNEW = 7;

  private static final int LAYOUT_FRAGMENTARTISTDETAILNEW = 8;

  private static final int LAYOUT_FRAGMENTAUDIOQUALITY = 9;

  private static final int LAYOUT_FRAGMENTBROWSE = 10;

  private static final int LAYOUT_FRAGMENTCATEGORYSELECTIONBOTTOMSHEET = 11;

  private static final int LAYOUT_FRAGMENTCHOOSEARTIST = 12;

  private static final int LAYOUT_FRAGMENTDOWNLOADSSHEETDIALOG = 13;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 14;

  private static final int LAYOUT_FRAGMENTGOPRO = 15;

  private static final int LAYOUT_FRAGMENTGOPRONEW = 16;

  private static final int LAYOUT_FRAGMENTHOME = 17;

  private static final int LAYOUT_FRAGMENTHOMEMUSIC = 18;

  private static final int LAYOUT_FRAGMENTINAPPGOPRO = 19;

  private static final int LAYOUT_FRAGMENTINAPPPAYMENTSHEET = 20;

  private static final int LAYOUT_FRAGMENTJAZZCASHPAYMENTWEB = 21;

  private static final int LAYOUT_FRAGMENTLEGALINFO = 22;

  private static final int LAYOUT_FRAGMENTLIVESTREAMPLAYER = 23;

  private static final int LAYOUT_FRAGMENTMAINDOWNLOADS = 24;

  /**
   * Number 25 is what the lookup returns for R.layout.fragment_media. getDataBinder then takes the
   * case that accepts only the tag "layout/fragment_media_0".
   */
  private static final int LAYOUT_FRAGMENTMEDIA = 25;

  private static final int LAYOUT_FRAGMENTMOBILEBILLING = 26;

  private static final int LAYOUT_FRAGMENTMOBILELOGIN = 27;

  private static final int LAYOUT_FRAGMENTMOREMEDIACONTENT = 28;

  private static final int LAYOUT_FRAGMENTMOREOPTIONS = 29;

  private static final int LAYOUT_FRAGMENTMYACCOUNTNEW = 30;

  private static final int LAYOUT_FRAGMENTMYMUSIC = 31;

  private static final int LAYOUT_FRAGMENTMYMUSICNEW = 32;

  private static final int LAYOUT_FRAGMENTNAYIAWAAZ = 33;

  private static final int LAYOUT_FRAGMENTPINVERIFY = 34;

  private static final int LAYOUT_FRAGMENTPLAYLISTBOTTOMSHEETDIALOG = 35;

  private static final int LAYOUT_FRAGMENTPLAYLISTDETAILNEW = 36;

  private static final int LAYOUT_FRAGMENTPLAYLISTMYMUSIC = 37;

  /**
   * Not in alphabetical order with the constant above it: fragment_playlistdetail gets 38, after
   * fragment_playlist_mymusic at 37. Only uniqueness matters for these numbers, not their order.
   */
  private static final int LAYOUT_FRAGMENTPLAYLISTDETAIL = 38;

  private static final int LAYOUT_FRAGMENTPRIVACYPOLICY = 39;

  private static final int LAYOUT_FRAGMENTQUALITYBOTTOMSHEETDIALOG = 40;

  private static final int LAYOUT_FRAGMENTRADIOLATEST = 41;

  private static final int LAYOUT_FRAGMENTRECOMMENDEDPLAYLISTDETAILS = 42;

  private static final int LAYOUT_FRAGMENTREDEEM = 43;

  private static final int LAYOUT_FRAGMENTROUND1DETAIL = 44;

  private static final int LAYOUT_FRAGMENTSEARCH = 45;

  private static final int LAYOUT_FRAGMENTSEARCHNEW = 46;

  private static final int LAYOUT_FRAGMENTSEARCHRESPONSE = 47;

  private static final int LAYOUT_FRAGMENTSEARCHTAB = 48;

  private static final int LAYOUT_FRAGMENTSECTIONMANAGEMENT = 49;

  private static final int LAYOUT_FRAGMENTSETPASSWORD = 50;

  private static final int LAYOUT_FRAGMENTSHAREREFERAL = 51;

  private static final int LAYOUT_FRAGMENTSOCAILLINKINGBOTTOMSHEETDIALOG = 52;

  private static final int LAYOUT_FRAGMENTSOCIALLINK = 53;

  private static final int LAYOUT_FRAGMENTSONGBOTTOMSHEETDIALOGNEW = 54;

  private static final int LAYOUT_FRAGMENTTELENORPAYMENTWEB = 55;

  private static final int LAYOUT_FRAGMENTTIKTOKLIKEVIDEOSCROLLERDETAIL = 56;

  private static final int LAYOUT_FRAGMENTTVVIEWALL = 57;

  private static final int LAYOUT_FRAGMENTUSERPLAYLISTS = 58;

  private static final int LAYOUT_FRAGMENTVIDEO = 59;

  private static final int LAYOUT_FRAGMENTVIDEOPLAYER = 60;

  private static final int LAYOUT_FRAGMENTWALLETS = 61;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 62;

  private static final int LAYOUT_FRAGMENTWEBVIEWNOTOOLBAR = 63;

  private static final int LAYOUT_ITEMCATEGORY = 64;

  private static final int LAYOUT_ITEMCHOOSEARTIST = 65;

  /**
   * Paired with R.layout.item_choose_artist_category. Its switch case builds
   * ItemChooseCalbeLiaBindingImpl, a class whose name does not follow the layout name. Renaming
   * either the class or the layout means editing that case by hand.
   */
  private static final int LAYOUT_ITEMCHOOSEARTISTCATEGORY = 66;

  private static final int LAYOUT_ITEMFEEDBACKOPTIONS = 67;

  private static final int LAYOUT_ITEMMOBILEPACKAGES = 68;

  private static final int LAYOUT_ITEMOPERATOR = 69;

  private static final int LAYOUT_ITEMREDIRECTBANNER = 70;

  private static final int LAYOUT_ITEMROUND1 = 71;

  private static final int LAYOUT_ITEMROUND2 = 72;

  private static final int LAYOUT_ITEMSUBCATEGORY = 73;

  private static final int LAYOUT_LAYOUTSUBSCRIPTIONSHEETLATEST = 74;

  private static final int LAYOUT_VOICERECOGNITIONSHEETLAYOUT = 75;

  /**
   * The switch in getDataBinder handles this number after the case for 77. A switch matches on the
   * value, not on textual position, so that order has no effect.
   */
  private static final int LAYOUT_WAITDIALOG = 76;

  /**
   * The highest local number. It is the last put in the static block and the last key in
   * InnerLayoutIdLookup. Its binding class is written fully qualified in the switch, not imported
   * at the top.
   */
  private static final int LAYOUT_FRAGMENTDATACONFIGURATION = 77;

  /**
   * Maps an R.layout resource id, which is a large value chosen by the resource build, to the
   * small local number used in the switch. The constructor argument is only an initial capacity;
   * the array grows as entries are added. An unknown id gives 0 through SparseIntArray.get.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(76);

  static {
    // All puts run once, when the class is first loaded, before any method can read the table.
    // Each key is a distinct R.layout id, so no later put overwrites an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_login, LAYOUT_ACTIVITYMAINLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_feedback, LAYOUT_DIALOGFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_vote, LAYOUT_DIALOGLOGINVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_premium_content, LAYOUT_DIALOGPREMIUMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_premium_content_new, LAYOUT_DIALOGPREMIUMCONTENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album_detail_new, LAYOUT_FRAGMENTALBUMDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_artist_detail_new, LAYOUT_FRAGMENTARTISTDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_quality, LAYOUT_FRAGMENTAUDIOQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browse, LAYOUT_FRAGMENTBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_selection_bottom_sheet, LAYOUT_FRAGMENTCATEGORYSELECTIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_artist, LAYOUT_FRAGMENTCHOOSEARTIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_downloads_sheet_dialog, LAYOUT_FRAGMENTDOWNLOADSSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_go_pro, LAYOUT_FRAGMENTGOPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_go_pro_new, LAYOUT_FRAGMENTGOPRONEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_music, LAYOUT_FRAGMENTHOMEMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_in_app_go_pro, LAYOUT_FRAGMENTINAPPGOPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_in_app_payment_sheet, LAYOUT_FRAGMENTINAPPPAYMENTSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jazz_cash_payment_web, LAYOUT_FRAGMENTJAZZCASHPAYMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_legalinfo, LAYOUT_FRAGMENTLEGALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_livestreamplayer, LAYOUT_FRAGMENTLIVESTREAMPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_downloads, LAYOUT_FRAGMENTMAINDOWNLOADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media, LAYOUT_FRAGMENTMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mobile_billing, LAYOUT_FRAGMENTMOBILEBILLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mobile_login, LAYOUT_FRAGMENTMOBILELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moremediacontent, LAYOUT_FRAGMENTMOREMEDIACONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moreoptions, LAYOUT_FRAGMENTMOREOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_account_new, LAYOUT_FRAGMENTMYACCOUNTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mymusic, LAYOUT_FRAGMENTMYMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mymusic_new, LAYOUT_FRAGMENTMYMUSICNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nayi_awaaz, LAYOUT_FRAGMENTNAYIAWAAZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_verify, LAYOUT_FRAGMENTPINVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playlist_bottom_sheet_dialog, LAYOUT_FRAGMENTPLAYLISTBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playlist_detail_new, LAYOUT_FRAGMENTPLAYLISTDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playlist_mymusic, LAYOUT_FRAGMENTPLAYLISTMYMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playlistdetail, LAYOUT_FRAGMENTPLAYLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacypolicy, LAYOUT_FRAGMENTPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quality_bottom_sheet_dialog, LAYOUT_FRAGMENTQUALITYBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_radio_latest, LAYOUT_FRAGMENTRADIOLATEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommended_playlistdetails, LAYOUT_FRAGMENTRECOMMENDEDPLAYLISTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_redeem, LAYOUT_FRAGMENTREDEEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_round_1_detail, LAYOUT_FRAGMENTROUND1DETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_new, LAYOUT_FRAGMENTSEARCHNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_response, LAYOUT_FRAGMENTSEARCHRESPONSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_tab, LAYOUT_FRAGMENTSEARCHTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_section_management, LAYOUT_FRAGMENTSECTIONMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_password, LAYOUT_FRAGMENTSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_referal, LAYOUT_FRAGMENTSHAREREFERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_socail_linking_bottom_sheet_dialog, LAYOUT_FRAGMENTSOCAILLINKINGBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_social_link, LAYOUT_FRAGMENTSOCIALLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_song_bottom_sheet_dialog_new, LAYOUT_FRAGMENTSONGBOTTOMSHEETDIALOGNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_telenor_payment_web, LAYOUT_FRAGMENTTELENORPAYMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tik_tok_like_video_scroller_detail, LAYOUT_FRAGMENTTIKTOKLIKEVIDEOSCROLLERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tv_viewall, LAYOUT_FRAGMENTTVVIEWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_userplaylists, LAYOUT_FRAGMENTUSERPLAYLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_videoplayer, LAYOUT_FRAGMENTVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallets, LAYOUT_FRAGMENTWALLETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview_no_toolbar, LAYOUT_FRAGMENTWEBVIEWNOTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_artist, LAYOUT_ITEMCHOOSEARTIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_artist_category, LAYOUT_ITEMCHOOSEARTISTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_options, LAYOUT_ITEMFEEDBACKOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mobile_packages, LAYOUT_ITEMMOBILEPACKAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_operator, LAYOUT_ITEMOPERATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_redirect_banner, LAYOUT_ITEMREDIRECTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_round_1, LAYOUT_ITEMROUND1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_round_2, LAYOUT_ITEMROUND2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_category, LAYOUT_ITEMSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_subscription_sheet_latest, LAYOUT_LAYOUTSUBSCRIPTIONSHEETLATEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voice_recognition_sheet_layout, LAYOUT_VOICERECOGNITIONSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wait_dialog, LAYOUT_WAITDIALOG);
    // The last put, for local number 77. The array keeps its keys sorted by resource id whatever
    // order the puts run in, so this line could sit anywhere in the block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dataconfiguration, LAYOUT_FRAGMENTDATACONFIGURATION);
  }

  /**
   * Builds the binding for a single root view. It gets there in three steps: resource id to local
   * number, a check that the root view has a tag, then a match of that tag against the strings the
   * layout accepts. Example: R.layout.dialog_feedback maps to 2. If the root tag equals
   * "layout/dialog_feedback_0", the result is a new DialogFeedbackBindingImpl for that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Gives 0 for any layoutId that is not put in the static block above, for example a layout
    // with no data binding. The if below then skips straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The guard is a positive value, not a non-zero one, because 0 is the only marker the lookup
    // uses for "missing" and every stored value is between 1 and 77.
    if(localizedLayoutId > 0) {
      // Only the tag of the root view is read. The binding constructors are given the whole view
      // and deal with its children themselves.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be told apart from a different layout variant,
      // so this fails with a RuntimeException rather than returning null and letting other mappers
      // try the view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws IllegalArgumentException, so control
      // only reaches the final return null when the local number matches none of the cases.
      switch(localizedLayoutId) {
        // The only layout here with two accepted tags. The same R.layout id resolves to a
        // landscape folder variant and a default folder variant, and each has its own binding
        // class.
        case  LAYOUT_ACTIVITYMAINLOGIN: {
          // Checked first. A view inflated from the "layout-land" folder carries this tag and gets
          // ActivityMainLoginBindingLandImpl. The literal is the receiver of equals, so a tag that
          // is not a String simply fails the test and is not cast.
          if ("layout-land/activity_main_login_0".equals(tag)) {
            return new ActivityMainLoginBindingLandImpl(component, view);
          }
          // Default-folder variant. Example: a tag of "layout/activity_main_login_0" fails the
          // landscape test above, passes here, and gives ActivityMainLoginBindingImpl.
          if ("layout/activity_main_login_0".equals(tag)) {
            return new ActivityMainLoginBindingImpl(component, view);
          }
          // Reached when the tag is neither accepted string. The message includes the received tag
          // so the mismatch can be traced. Callers get an exception here, not null.
          throw new IllegalArgumentException("The tag for activity_main_login is invalid. Received: " + tag);
        }
        // Every layout from here on has a single accepted tag. Its form is "layout/", then the
        // layout name, then "_0", the same key used for that layout in InnerLayoutIdLookup.
        case  LAYOUT_DIALOGFEEDBACK: {
          if ("layout/dialog_feedback_0".equals(tag)) {
            return new DialogFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGINVOTE: {
          if ("layout/dialog_login_vote_0".equals(tag)) {
            return new DialogLoginVoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_vote is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPREMIUMCONTENT: {
          if ("layout/dialog_premium_content_0".equals(tag)) {
            return new DialogPremiumContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_premium_content is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPREMIUMCONTENTNEW: {
          if ("layout/dialog_premium_content_new_0".equals(tag)) {
            return new DialogPremiumContentNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_premium_content_new is invalid. Received: " + tag);
        }
        // Example: for R.layout.fragment_about, the lookup gives 6, this case is taken, and the
        // view must carry the tag "layout/fragment_about_0". Any other tag, such as one from a
        // different layout, ends in the throw below.
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALBUMDETAILNEW: {
          if ("layout/fragment_album_detail_new_0".equals(tag)) {
            return new FragmentAlbumDetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album_detail_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTISTDETAILNEW: {
          if ("layout/fragment_artist_detail_new_0".equals(tag)) {
            return new FragmentArtistDetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_artist_detail_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIOQUALITY: {
          if ("layout/fragment_audio_quality_0".equals(tag)) {
            return new FragmentAudioQualityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_quality is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBROWSE: {
          if ("layout/fragment_browse_0".equals(tag)) {
            return new FragmentBrowseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_browse is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYSELECTIONBOTTOMSHEET: {
          if ("layout/fragment_category_selection_bottom_sheet_0".equals(tag)) {
            return new FragmentCategorySelectionBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_selection_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEARTIST: {
          if ("layout/fragment_choose_artist_0".equals(tag)) {
            return new FragmentChooseArtistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_artist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADSSHEETDIALOG: {
          if ("layout/fragment_downloads_sheet_dialog_0".equals(tag)) {
            return new FragmentDownloadsSheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_downloads_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPROFILE: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new FragmentEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        // The go-pro layout and its "new" counterpart are separate resources with separate
        // numbers, 15 and 16. A view inflated from one cannot be bound with the other's layout id,
        // because the tag strings differ.
        case  LAYOUT_FRAGMENTGOPRO: {
          if ("layout/fragment_go_pro_0".equals(tag)) {
            return new FragmentGoProBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_go_pro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOPRONEW: {
          if ("layout/fragment_go_pro_new_0".equals(tag)) {
            return new FragmentGoProNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_go_pro_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMUSIC: {
          if ("layout/fragment_home_music_0".equals(tag)) {
            return new FragmentHomeMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_music is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINAPPGOPRO: {
          if ("layout/fragment_in_app_go_pro_0".equals(tag)) {
            return new FragmentInAppGoProBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_in_app_go_pro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINAPPPAYMENTSHEET: {
          if ("layout/fragment_in_app_payment_sheet_0".equals(tag)) {
            return new FragmentInAppPaymentSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_in_app_payment_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJAZZCASHPAYMENTWEB: {
          if ("layout/fragment_jazz_cash_payment_web_0".equals(tag)) {
            return new FragmentJazzCashPaymentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_jazz_cash_payment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEGALINFO: {
          if ("layout/fragment_legalinfo_0".equals(tag)) {
            return new FragmentLegalinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_legalinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVESTREAMPLAYER: {
          if ("layout/fragment_livestreamplayer_0".equals(tag)) {
            return new FragmentLivestreamplayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_livestreamplayer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINDOWNLOADS: {
          if ("layout/fragment_main_downloads_0".equals(tag)) {
            return new FragmentMainDownloadsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_downloads is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDIA: {
          if ("layout/fragment_media_0".equals(tag)) {
            return new FragmentMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_media is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOBILEBILLING: {
          if ("layout/fragment_mobile_billing_0".equals(tag)) {
            return new FragmentMobileBillingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mobile_billing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOBILELOGIN: {
          if ("layout/fragment_mobile_login_0".equals(tag)) {
            return new FragmentMobileLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mobile_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOREMEDIACONTENT: {
          if ("layout/fragment_moremediacontent_0".equals(tag)) {
            return new FragmentMoremediacontentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moremediacontent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOREOPTIONS: {
          if ("layout/fragment_moreoptions_0".equals(tag)) {
            return new FragmentMoreoptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moreoptions is invalid. Received: " + tag);
        }
        // Mapped from R.layout.fragment_my_account_new through local number 30. The tag must end
        // with "_new_0" exactly.
        case  LAYOUT_FRAGMENTMYACCOUNTNEW: {
          if ("layout/fragment_my_account_new_0".equals(tag)) {
            return new FragmentMyAccountNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_account_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYMUSIC: {
          if ("layout/fragment_mymusic_0".equals(tag)) {
            return new FragmentMymusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mymusic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYMUSICNEW: {
          if ("layout/fragment_mymusic_new_0".equals(tag)) {
            return new FragmentMymusicNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mymusic_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAYIAWAAZ: {
          if ("layout/fragment_nayi_awaaz_0".equals(tag)) {
            return new FragmentNayiAwaazBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nayi_awaaz is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPINVERIFY: {
          if ("layout/fragment_pin_verify_0".equals(tag)) {
            return new FragmentPinVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pin_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLISTBOTTOMSHEETDIALOG: {
          if ("layout/fragment_playlist_bottom_sheet_dialog_0".equals(tag)) {
            return new FragmentPlaylistBottomSheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        // Numbers 36 and 38 belong to fragment_playlist_detail_new and fragment_playlistdetail.
        // The names differ only by underscores and a suffix, and each case accepts only its own
        // tag. Passing one layout's id with the other layout's view throws.
        case  LAYOUT_FRAGMENTPLAYLISTDETAILNEW: {
          if ("layout/fragment_playlist_detail_new_0".equals(tag)) {
            return new FragmentPlaylistDetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_detail_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLISTMYMUSIC: {
          if ("layout/fragment_playlist_mymusic_0".equals(tag)) {
            return new FragmentPlaylistMymusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_mymusic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLISTDETAIL: {
          if ("layout/fragment_playlistdetail_0".equals(tag)) {
            return new FragmentPlaylistdetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlistdetail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACYPOLICY: {
          if ("layout/fragment_privacypolicy_0".equals(tag)) {
            return new FragmentPrivacypolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacypolicy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUALITYBOTTOMSHEETDIALOG: {
          if ("layout/fragment_quality_bottom_sheet_dialog_0".equals(tag)) {
            return new FragmentQualityBottomSheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quality_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRADIOLATEST: {
          if ("layout/fragment_radio_latest_0".equals(tag)) {
            return new FragmentRadioLatestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_radio_latest is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDEDPLAYLISTDETAILS: {
          if ("layout/fragment_recommended_playlistdetails_0".equals(tag)) {
            return new FragmentRecommendedPlaylistdetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommended_playlistdetails is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDEEM: {
          if ("layout/fragment_redeem_0".equals(tag)) {
            return new FragmentRedeemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_redeem is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUND1DETAIL: {
          if ("layout/fragment_round_1_detail_0".equals(tag)) {
            return new FragmentRound1DetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_round_1_detail is invalid. Received: " + tag);
        }
        // Example of a mismatch: a root inflated from fragment_search_new carries
        // "layout/fragment_search_new_0". If it is passed with R.layout.fragment_search, the
        // lookup gives 45, this case compares against "layout/fragment_search_0", the test fails,
        // and IllegalArgumentException reports the received tag.
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        // Number 46. The "new" search layout has its own binding class, separate from the case
        // above.
        case  LAYOUT_FRAGMENTSEARCHNEW: {
          if ("layout/fragment_search_new_0".equals(tag)) {
            return new FragmentSearchNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_new is invalid. Received: " + tag);
        }
        // Number 47 is reached only for R.layout.fragment_search_response. Its tag adds
        // "_response" before "_0".
        case  LAYOUT_FRAGMENTSEARCHRESPONSE: {
          if ("layout/fragment_search_response_0".equals(tag)) {
            return new FragmentSearchResponseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_response is invalid. Received: " + tag);
        }
        // Number 48. The search tab layout is checked the same way, with one accepted tag.
        case  LAYOUT_FRAGMENTSEARCHTAB: {
          if ("layout/fragment_search_tab_0".equals(tag)) {
            return new FragmentSearchTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECTIONMANAGEMENT: {
          if ("layout/fragment_section_management_0".equals(tag)) {
            return new FragmentSectionManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_section_management is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETPASSWORD: {
          if ("layout/fragment_set_password_0".equals(tag)) {
            return new FragmentSetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREREFERAL: {
          if ("layout/fragment_share_referal_0".equals(tag)) {
            return new FragmentShareReferalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_referal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOCAILLINKINGBOTTOMSHEETDIALOG: {
          if ("layout/fragment_socail_linking_bottom_sheet_dialog_0".equals(tag)) {
            return new FragmentSocailLinkingBottomSheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_socail_linking_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOCIALLINK: {
          if ("layout/fragment_social_link_0".equals(tag)) {
            return new FragmentSocialLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_social_link is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSONGBOTTOMSHEETDIALOGNEW: {
          if ("layout/fragment_song_bottom_sheet_dialog_new_0".equals(tag)) {
            return new FragmentSongBottomSheetDialogNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_song_bottom_sheet_dialog_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTELENORPAYMENTWEB: {
          if ("layout/fragment_telenor_payment_web_0".equals(tag)) {
            return new FragmentTelenorPaymentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_telenor_payment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIKTOKLIKEVIDEOSCROLLERDETAIL: {
          if ("layout/fragment_tik_tok_like_video_scroller_detail_0".equals(tag)) {
            return new FragmentTikTokLikeVideoScrollerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tik_tok_like_video_scroller_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTVVIEWALL: {
          if ("layout/fragment_tv_viewall_0".equals(tag)) {
            return new FragmentTvViewallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tv_viewall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERPLAYLISTS: {
          if ("layout/fragment_userplaylists_0".equals(tag)) {
            return new FragmentUserplaylistsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_userplaylists is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOPLAYER: {
          if ("layout/fragment_videoplayer_0".equals(tag)) {
            return new FragmentVideoplayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_videoplayer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLETS: {
          if ("layout/fragment_wallets_0".equals(tag)) {
            return new FragmentWalletsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallets is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEWNOTOOLBAR: {
          if ("layout/fragment_webview_no_toolbar_0".equals(tag)) {
            return new FragmentWebviewNoToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview_no_toolbar is invalid. Received: " + tag);
        }
        // Layouts whose names start with "item_" use the same single-tag check as the fragment and
        // dialog layouts above. Nothing in this method treats them differently.
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEARTIST: {
          if ("layout/item_choose_artist_0".equals(tag)) {
            return new ItemChooseArtistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_artist is invalid. Received: " + tag);
        }
        // For number 66 the tag still follows the layout name, "item_choose_artist_category". Only
        // the class built differs in name, so the tag test and the binding class cannot be worked
        // out from each other.
        case  LAYOUT_ITEMCHOOSEARTISTCATEGORY: {
          if ("layout/item_choose_artist_category_0".equals(tag)) {
            // This class takes the same two arguments as every other binding built in this switch.
            return new ItemChooseCalbeLiaBindingImpl(component, view);
          }
          // The message names the layout file, not the class, which matches the tag strings.
          throw new IllegalArgumentException("The tag for item_choose_artist_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKOPTIONS: {
          if ("layout/item_feedback_options_0".equals(tag)) {
            return new ItemFeedbackOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_options is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOBILEPACKAGES: {
          if ("layout/item_mobile_packages_0".equals(tag)) {
            return new ItemMobilePackagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mobile_packages is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPERATOR: {
          if ("layout/item_operator_0".equals(tag)) {
            return new ItemOperatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_operator is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREDIRECTBANNER: {
          if ("layout/item_redirect_banner_0".equals(tag)) {
            return new ItemRedirectBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_redirect_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROUND1: {
          if ("layout/item_round_1_0".equals(tag)) {
            return new ItemRound1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_round_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROUND2: {
          if ("layout/item_round_2_0".equals(tag)) {
            return new ItemRound2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_round_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBCATEGORY: {
          if ("layout/item_sub_category_0".equals(tag)) {
            return new ItemSubCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sub_category is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUBSCRIPTIONSHEETLATEST: {
          if ("layout/layout_subscription_sheet_latest_0".equals(tag)) {
            return new LayoutSubscriptionSheetLatestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_subscription_sheet_latest is invalid. Received: " + tag);
        }
        case  LAYOUT_VOICERECOGNITIONSHEETLAYOUT: {
          if ("layout/voice_recognition_sheet_layout_0".equals(tag)) {
            return new VoiceRecognitionSheetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for voice_recognition_sheet_layout is invalid. Received: " + tag);
        }
        // Case for number 77. It comes before the wait dialog case, number 76, which makes no
        // difference to which case runs.
        case  LAYOUT_FRAGMENTDATACONFIGURATION: {
          if ("layout/fragment_dataconfiguration_0".equals(tag)) {
            // Written with its full package name because this class is not among the imports. The
            // object built is the same as with an import.
            return new tv.garnezo.music.databinding.FragmentDataconfigurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dataconfiguration is invalid. Received: " + tag);
        }
        // Number 76. It is the final case. A tag other than "layout/wait_dialog_0" throws, like
        // every other layout here.
        case  LAYOUT_WAITDIALOG: {
          if ("layout/wait_dialog_0".equals(tag)) {
            return new WaitDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wait_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not in the lookup, since every known number returns or
    // throws inside the switch. Returning null tells the caller this mapper has no binding for the
    // layout.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to an R.layout id. Example:
   * "layout-land/activity_main_login_0" and "layout/activity_main_login_0" both give
   * R.layout.activity_main_login. Feeding that id to getDataBinder then picks the right variant
   * class from the same tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. A HashMap would accept a null key, but no
    // null key is ever stored there.
    if (tag == null) {
      return 0;
    }
    // The tag must match a key exactly, with the same folder prefix, name and "_0" suffix. A tag
    // with different case or no suffix gives null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; unboxing null would throw NullPointerException.
    // Unknown tags therefore give 0, the same "not found" value that SparseIntArray uses in
    // getDataBinder.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The multi-root version for a layout inflated as several views. For every input it either
   * returns null or throws: it never builds a binding, even for a layout in the lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so a null or empty array returns null rather than throwing
    // ArrayIndexOutOfBoundsException or NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method; 0 means a layout this mapper does not know.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. If that element is null, calling getTag throws
      // NullPointerException, so callers must pass a non-null first element.
      final Object tag = views[0].getTag();
      // A known layout with an untagged first view fails as in the single-view method, before any
      // null can be returned.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and for known layouts whose first view has a tag, so a
    // caller always gets null from here.
    return null;
  }

  /**
   * Gives the other mappers to be consulted with this one. A new list is built on each call, so a
   * caller can change the returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper of the data binding library. Its own tables cover ids from that
    // library, not this module's layouts.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Example: 1 gives "data" and 3
   * gives "listener". An id that is not stored, such as 4, gives null, which is what
   * SparseArray.get returns for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // A straight read with no range check; negative or large ids just return null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Static holder for the id-to-name table used by convertBrIdToString. It is public so other code
   * can read sKeys directly. The table is filled when the nested class is first loaded, which
   * happens on first access, not when the outer class loads.
   */
  public static class InnerBrLookup {
    /**
     * Public, final and static, but the SparseArray itself can still be changed. Any code that
     * calls put on it changes the results of convertBrIdToString for every mapper instance.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is "_all", the binding library's name for "every property". The named variables below
      // use ids 1 to 3.
      sKeys.put(0, "_all");
      // The variable names "data", "dto" and "listener" are the ones used by this module's binding
      // layouts. Giving a new variable an id means adding a put here with its exact name.
      sKeys.put(1, "data");
      sKeys.put(2, "dto");
      // The highest id stored. With four entries the constructor capacity of 4 is exactly filled.
      sKeys.put(3, "listener");
    }

    /**
     * Private, so the class serves only as a holder for its static table and cannot be
     * instantiated.
     */
    private InnerBrLookup() {
    }
  }

  /**
   * Static holder for the tag-to-layout-id map used by getLayoutId. It is loaded on first access,
   * so it is built only when the first tag lookup happens.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are root-view tag strings and values are R.layout ids. Several keys may share one
     * value; two do, for the two activity_main_login variants. The constructor argument is only a
     * starting capacity; the map grows as needed.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(77);

    static {
      // The landscape tag keeps its folder prefix "layout-land/", which is how getLayoutId tells
      // it apart from the default-folder key on the next line. Both resolve to the same resource
      // id.
      sKeys.put("layout-land/activity_main_login_0", tv.garnezo.music.R.layout.activity_main_login);
      // Every other key below uses the plain "layout/" prefix, because those layouts have a single
      // folder variant.
      sKeys.put("layout/activity_main_login_0", tv.garnezo.music.R.layout.activity_main_login);
      sKeys.put("layout/dialog_feedback_0", tv.garnezo.music.R.layout.dialog_feedback);
      sKeys.put("layout/dialog_login_vote_0", tv.garnezo.music.R.layout.dialog_login_vote);
      sKeys.put("layout/dialog_premium_content_0", tv.garnezo.music.R.layout.dialog_premium_content);
      sKeys.put("layout/dialog_premium_content_new_0", tv.garnezo.music.R.layout.dialog_premium_content_new);
      sKeys.put("layout/fragment_about_0", tv.garnezo.music.R.layout.fragment_about);
      sKeys.put("layout/fragment_album_detail_new_0", tv.garnezo.music.R.layout.fragment_album_detail_new);
      sKeys.put("layout/fragment_artist_detail_new_0", tv.garnezo.music.R.layout.fragment_artist_detail_new);
      sKeys.put("layout/fragment_audio_quality_0", tv.garnezo.music.R.layout.fragment_audio_quality);
      sKeys.put("layout/fragment_browse_0", tv.garnezo.music.R.layout.fragment_browse);
      sKeys.put("layout/fragment_category_selection_bottom_sheet_0", tv.garnezo.music.R.layout.fragment_category_selection_bottom_sheet);
      sKeys.put("layout/fragment_choose_artist_0", tv.garnezo.music.R.layout.fragment_choose_artist);
      sKeys.put("layout/fragment_downloads_sheet_dialog_0", tv.garnezo.music.R.layout.fragment_downloads_sheet_dialog);
      sKeys.put("layout/fragment_edit_profile_0", tv.garnezo.music.R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_go_pro_0", tv.garnezo.music.R.layout.fragment_go_pro);
      sKeys.put("layout/fragment_go_pro_new_0", tv.garnezo.music.R.layout.fragment_go_pro_new);
      sKeys.put("layout/fragment_home_0", tv.garnezo.music.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_music_0", tv.garnezo.music.R.layout.fragment_home_music);
      sKeys.put("layout/fragment_in_app_go_pro_0", tv.garnezo.music.R.layout.fragment_in_app_go_pro);
      sKeys.put("layout/fragment_in_app_payment_sheet_0", tv.garnezo.music.R.layout.fragment_in_app_payment_sheet);
      sKeys.put("layout/fragment_jazz_cash_payment_web_0", tv.garnezo.music.R.layout.fragment_jazz_cash_payment_web);
      sKeys.put("layout/fragment_legalinfo_0", tv.garnezo.music.R.layout.fragment_legalinfo);
      sKeys.put("layout/fragment_livestreamplayer_0", tv.garnezo.music.R.layout.fragment_livestreamplayer);
      sKeys.put("layout/fragment_main_downloads_0", tv.garnezo.music.R.layout.fragment_main_downloads);
      sKeys.put("layout/fragment_media_0", tv.garnezo.music.R.layout.fragment_media);
      sKeys.put("layout/fragment_mobile_billing_0", tv.garnezo.music.R.layout.fragment_mobile_billing);
      sKeys.put("layout/fragment_mobile_login_0", tv.garnezo.music.R.layout.fragment_mobile_login);
      sKeys.put("layout/fragment_moremediacontent_0", tv.garnezo.music.R.layout.fragment_moremediacontent);
      sKeys.put("layout/fragment_moreoptions_0", tv.garnezo.music.R.layout.fragment_moreoptions);
      sKeys.put("layout/fragment_my_account_new_0", tv.garnezo.music.R.layout.fragment_my_account_new);
      sKeys.put("layout/fragment_mymusic_0", tv.garnezo.music.R.layout.fragment_mymusic);
      sKeys.put("layout/fragment_mymusic_new_0", tv.garnezo.music.R.layout.fragment_mymusic_new);
      sKeys.put("layout/fragment_nayi_awaaz_0", tv.garnezo.music.R.layout.fragment_nayi_awaaz);
      sKeys.put("layout/fragment_pin_verify_0", tv.garnezo.music.R.layout.fragment_pin_verify);
      sKeys.put("layout/fragment_playlist_bottom_sheet_dialog_0", tv.garnezo.music.R.layout.fragment_playlist_bottom_sheet_dialog);
      sKeys.put("layout/fragment_playlist_detail_new_0", tv.garnezo.music.R.layout.fragment_playlist_detail_new);
      sKeys.put("layout/fragment_playlist_mymusic_0", tv.garnezo.music.R.layout.fragment_playlist_mymusic);
      sKeys.put("layout/fragment_playlistdetail_0", tv.garnezo.music.R.layout.fragment_playlistdetail);
      sKeys.put("layout/fragment_privacypolicy_0", tv.garnezo.music.R.layout.fragment_privacypolicy);
      sKeys.put("layout/fragment_quality_bottom_sheet_dialog_0", tv.garnezo.music.R.layout.fragment_quality_bottom_sheet_dialog);
      sKeys.put("layout/fragment_radio_latest_0", tv.garnezo.music.R.layout.fragment_radio_latest);
      sKeys.put("layout/fragment_recommended_playlistdetails_0", tv.garnezo.music.R.layout.fragment_recommended_playlistdetails);
      sKeys.put("layout/fragment_redeem_0", tv.garnezo.music.R.layout.fragment_redeem);
      sKeys.put("layout/fragment_round_1_detail_0", tv.garnezo.music.R.layout.fragment_round_1_detail);
      sKeys.put("layout/fragment_search_0", tv.garnezo.music.R.layout.fragment_search);
      sKeys.put("layout/fragment_search_new_0", tv.garnezo.music.R.layout.fragment_search_new);
      sKeys.put("layout/fragment_search_response_0", tv.garnezo.music.R.layout.fragment_search_response);
      sKeys.put("layout/fragment_search_tab_0", tv.garnezo.music.R.layout.fragment_search_tab);
      sKeys.put("layout/fragment_section_management_0", tv.garnezo.music.R.layout.fragment_section_management);
      sKeys.put("layout/fragment_set_password_0", tv.garnezo.music.R.layout.fragment_set_password);
      sKeys.put("layout/fragment_share_referal_0", tv.garnezo.music.R.layout.fragment_share_referal);
      sKeys.put("layout/fragment_socail_linking_bottom_sheet_dialog_0", tv.garnezo.music.R.layout.fragment_socail_linking_bottom_sheet_dialog);
      sKeys.put("layout/fragment_social_link_0", tv.garnezo.music.R.layout.fragment_social_link);
      sKeys.put("layout/fragment_song_bottom_sheet_dialog_new_0", tv.garnezo.music.R.layout.fragment_song_bottom_sheet_dialog_new);
      sKeys.put("layout/fragment_telenor_payment_web_0", tv.garnezo.music.R.layout.fragment_telenor_payment_web);
      sKeys.put("layout/fragment_tik_tok_like_video_scroller_detail_0", tv.garnezo.music.R.layout.fragment_tik_tok_like_video_scroller_detail);
      sKeys.put("layout/fragment_tv_viewall_0", tv.garnezo.music.R.layout.fragment_tv_viewall);
      sKeys.put("layout/fragment_userplaylists_0", tv.garnezo.music.R.layout.fragment_userplaylists);
      sKeys.put("layout/fragment_video_0", tv.garnezo.music.R.layout.fragment_video);
      sKeys.put("layout/fragment_videoplayer_0", tv.garnezo.music.R.layout.fragment_videoplayer);
      sKeys.put("layout/fragment_wallets_0", tv.garnezo.music.R.layout.fragment_wallets);
      sKeys.put("layout/fragment_webview_0", tv.garnezo.music.R.layout.fragment_webview);
      sKeys.put("layout/fragment_webview_no_toolbar_0", tv.garnezo.music.R.layout.fragment_webview_no_toolbar);
      sKeys.put("layout/item_category_0", tv.garnezo.music.R.layout.item_category);
      sKeys.put("layout/item_choose_artist_0", tv.garnezo.music.R.layout.item_choose_artist);
      sKeys.put("layout/item_choose_artist_category_0", tv.garnezo.music.R.layout.item_choose_artist_category);
      sKeys.put("layout/item_feedback_options_0", tv.garnezo.music.R.layout.item_feedback_options);
      sKeys.put("layout/item_mobile_packages_0", tv.garnezo.music.R.layout.item_mobile_packages);
      sKeys.put("layout/item_operator_0", tv.garnezo.music.R.layout.item_operator);
      sKeys.put("layout/item_redirect_banner_0", tv.garnezo.music.R.layout.item_redirect_banner);
      sKeys.put("layout/item_round_1_0", tv.garnezo.music.R.layout.item_round_1);
      sKeys.put("layout/item_round_2_0", tv.garnezo.music.R.layout.item_round_2);
      sKeys.put("layout/item_sub_category_0", tv.garnezo.music.R.layout.item_sub_category);
      sKeys.put("layout/layout_subscription_sheet_latest_0", tv.garnezo.music.R.layout.layout_subscription_sheet_latest);
      sKeys.put("layout/voice_recognition_sheet_layout_0", tv.garnezo.music.R.layout.voice_recognition_sheet_layout);
      // These keys must stay identical to the strings each getDataBinder case compares against. If
      // a key changes here but not in the switch, getLayoutId returns an id whose binding then
      // fails with IllegalArgumentException.
      sKeys.put("layout/wait_dialog_0", tv.garnezo.music.R.layout.wait_dialog);
      // The last key, matching the highest local number. Insertion order has no effect on HashMap
      // lookups.
      sKeys.put("layout/fragment_dataconfiguration_0", tv.garnezo.music.R.layout.fragment_dataconfiguration);
    }

    /**
     * Private, so this holder cannot be instantiated; only its static map is used.
     */
    private InnerLayoutIdLookup() {
    }
  }
}
