/*
 * Binds a ConstraintLayout root with twenty-two child views: three EmbeddedError views, search
 * input and its layout, a container, three buttons, three rows, two spinners, two lists, tabs,
 * three texts, a ViewFlipper and a ViewPager2. inflate builds it from LayoutIds.mainScreen, with a
 * one-argument overload for a parentless root, and bind resolves every child by id in field order,
 * aborting at the first missing view with a NullPointerException naming it. The constructed holder
 * exposes each child through a final non-null field, so callers reach them without further
 * lookups.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.raltevia.presentation_common.commonui.EmbeddedError;

import app.ui.ids.LayoutIds;
import app.ui.ids.ViewIds;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three EmbeddedError fields share a type, so only the ids read in bind decide which view
   * lands in which field.
   */
  @NonNull
  public final EmbeddedError errorBanner;

  @NonNull
  public final EmbeddedError errorPlayer;

  @NonNull
  public final EmbeddedError errorSearch;

  /**
   * searchInput and searchLayout are bound separately by their own ids; neither is derived from
   * the other here.
   */
  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final FrameLayout container;

  /**
   * backButton and closeButton are ImageButtons while actionButton is a MaterialButton; each field
   * type must match the view in the layout or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * The three LinearLayout rows are told apart only by ViewIds.firstRow, secondRow and thirdRow.
   */
  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  /**
   * loadingSpinner and pagingSpinner are both CircularProgressIndicators resolved from distinct
   * ids.
   */
  @NonNull
  public final CircularProgressIndicator loadingSpinner;

  @NonNull
  public final CircularProgressIndicator pagingSpinner;

  /**
   * list and gridList are separate RecyclerViews; this binding sets no adapter or layout manager
   * on either.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView gridList;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Twenty-three positional parameters, several sharing a type; bind must pass them in exactly
   * this order, since swapping two TextViews or rows compiles silently.
   */
  private MainScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmbeddedError errorBanner, @NonNull EmbeddedError errorPlayer,
      @NonNull EmbeddedError errorSearch, @NonNull TextInputEditText searchInput,
      @NonNull FrameLayout container, @NonNull ImageButton backButton,
      @NonNull ImageButton closeButton, @NonNull MaterialButton actionButton,
      @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
      @NonNull LinearLayout thirdRow, @NonNull CircularProgressIndicator loadingSpinner,
      @NonNull CircularProgressIndicator pagingSpinner, @NonNull RecyclerView list,
      @NonNull RecyclerView gridList, @NonNull TextInputLayout searchLayout,
      @NonNull TabLayout tabs, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView footerText, @NonNull ViewFlipper flipper, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.errorBanner = errorBanner;
    this.errorPlayer = errorPlayer;
    this.errorSearch = errorSearch;
    this.searchInput = searchInput;
    this.container = container;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.actionButton = actionButton;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.loadingSpinner = loadingSpinner;
    this.pagingSpinner = pagingSpinner;
    this.list = list;
    this.gridList = gridList;
    this.searchLayout = searchLayout;
    this.tabs = tabs;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.flipper = flipper;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless overload: inflates with a null parent and no attachment, so the root's layout
   * params are not resolved against any container.
   */
  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; addView runs only when attachToParent is true, which then
   * needs a non-null parent, and bind always receives the new root.
   */
  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.mainScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path below, carrying the
    // current id with it.
    missingId: {
      id = ViewIds.errorBanner;
      EmbeddedError errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }

      id = ViewIds.errorPlayer;
      EmbeddedError errorPlayer = ViewBindings.findChildViewById(rootView, id);
      if (errorPlayer == null) {
        break missingId;
      }

      id = ViewIds.errorSearch;
      EmbeddedError errorSearch = ViewBindings.findChildViewById(rootView, id);
      if (errorSearch == null) {
        break missingId;
      }

      // Lookups are independent; their order only decides which id is reported when several are
      // missing, so with both searchInput and tabs absent the message names searchInput.
      id = ViewIds.searchInput;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // container is a FrameLayout; this binding only locates it and adds nothing to it.
      id = ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.firstRow;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = ViewIds.secondRow;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = ViewIds.thirdRow;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = ViewIds.loadingSpinner;
      CircularProgressIndicator loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = ViewIds.pagingSpinner;
      CircularProgressIndicator pagingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pagingSpinner == null) {
        break missingId;
      }

      id = ViewIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.gridList;
      RecyclerView gridList = ViewBindings.findChildViewById(rootView, id);
      if (gridList == null) {
        break missingId;
      }

      id = ViewIds.searchLayout;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = ViewIds.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // flipper and pager are bound as plain views; which child the ViewFlipper shows and what the
      // ViewPager2 pages through are left untouched here.
      id = ViewIds.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      // pager is the last lookup; passing it means all twenty-two children were found.
      id = ViewIds.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups pass, so a wrong root type
      // surfaces as ClassCastException, not as the missing-id message.
      return new MainScreenBinding((ConstraintLayout) rootView, errorBanner, errorPlayer,
          errorSearch, searchInput, container, backButton, closeButton, actionButton, firstRow,
          secondRow, thirdRow, loadingSpinner, pagingSpinner, list, gridList, searchLayout, tabs,
          titleText, subtitleText, footerText, flipper, pager);
    }
    // getResourceName maps the recorded id to its resource name for the message; the thrown type
    // is NullPointerException, which callers see as the failure for a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
