/*
 * Exposes the views of the fragment_song_bottom_sheet_dialog layout as final fields and holds one
 * bindable value, a ContentDataDto, that the subclass shows. Callers create a binding through
 * inflate or bind and then pass it a dto through setDto. getDto returns whatever was last stored.
 * Factory overloads that take no component forward DataBindingUtil's default component to the
 * deprecated overloads, and those pass the layout id to ViewDataBinding.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.joooonho.SelectableRoundedImageView;

import tv.garnezo.music.R;
import tv.garnezo.music.models.ContentDataDto;

@SuppressWarnings("unchecked")
public abstract class FragmentSongBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final SelectableRoundedImageView ivMediaThumb;

  @NonNull
  public final LinearLayout llAddToPlaylist;

  @NonNull
  public final LinearLayout llArtist;

  @NonNull
  public final LinearLayout llDeleteSong;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llRemoveFromPlaylist;

  @NonNull
  public final LinearLayout llShare;

  /**
   * This is the layout's root view, which the subclass takes from slot 0.
   */
  @NonNull
  public final CoordinatorLayout placeSnackBar;

  @NonNull
  public final TextView tvArtistName;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvSongName;

  @Bindable
  protected ContentDataDto mDto;

  /**
   * Arguments are matched to fields by position, so the subclass must pass the views in exactly
   * this order.
   */
  protected FragmentSongBottomSheetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SelectableRoundedImageView ivMediaThumb,
      LinearLayout llAddToPlaylist, LinearLayout llArtist, LinearLayout llDeleteSong,
      LinearLayout llDownload, LinearLayout llRemoveFromPlaylist, LinearLayout llShare,
      CoordinatorLayout placeSnackBar, TextView tvArtistName, TextView tvLikes, TextView tvSongName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMediaThumb = ivMediaThumb;
    this.llAddToPlaylist = llAddToPlaylist;
    this.llArtist = llArtist;
    this.llDeleteSong = llDeleteSong;
    this.llDownload = llDownload;
    this.llRemoveFromPlaylist = llRemoveFromPlaylist;
    this.llShare = llShare;
    this.placeSnackBar = placeSnackBar;
    this.tvArtistName = tvArtistName;
    this.tvLikes = tvLikes;
    this.tvSongName = tvSongName;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind. null is accepted: the
   * artist and title are then cleared and tvLikes shows "0 Likes".
   */
  public abstract void setDto(@Nullable ContentDataDto dto);

  @Nullable
  public ContentDataDto getDto() {
    return mDto;
  }

  /**
   * root may be null, and then attachToRoot must be false.
   */
  @NonNull
  public static FragmentSongBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSongBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSongBottomSheetDialogBinding>inflateInternal(inflater, R.layout.fragment_song_bottom_sheet_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the XML root's layout params unresolved until the view is
   * added somewhere.
   */
  @NonNull
  public static FragmentSongBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSongBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSongBottomSheetDialogBinding>inflateInternal(inflater, R.layout.fragment_song_bottom_sheet_dialog, null, false, component);
  }

  /**
   * The view must come from the song bottom sheet layout, because the lookup is keyed by that
   * layout id.
   */
  public static FragmentSongBottomSheetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSongBottomSheetDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSongBottomSheetDialogBinding)bind(component, view, R.layout.fragment_song_bottom_sheet_dialog);
  }
}
