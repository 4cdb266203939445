/*
 * Exposes every id-bearing view of the fragment_playlist_mymusic layout as a public final field,
 * and offers static factories that either attach to a view already inflated from that layout
 * (bind) or inflate it anew (inflate). The overloads without a component fetch DataBindingUtil's
 * default component and forward to the overloads that take one. Those pass the layout id to
 * ViewDataBinding's static helpers and cast what comes back. A concrete subclass finds the views
 * and passes them to the constructor in a fixed positional order, so the parameter list, the field
 * types and that subclass must stay in step.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.garnezo.music.R;

/**
 * Kept abstract so that instances come only from a subclass that can find the views; callers work
 * through the fields and the static factories.
 */
public abstract class FragmentPlaylistMymusicBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivApp;

  @NonNull
  public final AppCompatImageView ivCreatePlaylist;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivMyPlaylist;

  @NonNull
  public final AppCompatImageView ivRecentlyPlayed;

  @NonNull
  public final LinearLayout llCreatePlaylist;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llMyPlaylist;

  @NonNull
  public final LinearLayout llRecentlyPlayed;

  @NonNull
  public final LinearLayout rlLikedSongs;

  @NonNull
  public final TextView tvCreatePlaylist;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvLikedSongs;

  @NonNull
  public final TextView tvLikedSongsCount;

  @NonNull
  public final TextView tvMyPlaylist;

  @NonNull
  public final TextView tvRecentlyPlayed;

  /**
   * The sixteen views are positional, and each is stored unchanged in the field of the same name.
   * Swapping two arguments of the same type still compiles but wires the wrong view.
   * _localFieldCount goes straight to ViewDataBinding.
   */
  public FragmentPlaylistMymusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivApp, AppCompatImageView ivCreatePlaylist,
      AppCompatImageView ivDownload, AppCompatImageView ivMyPlaylist,
      AppCompatImageView ivRecentlyPlayed, LinearLayout llCreatePlaylist, LinearLayout llDownload,
      LinearLayout llMyPlaylist, LinearLayout llRecentlyPlayed, LinearLayout rlLikedSongs,
      TextView tvCreatePlaylist, TextView tvDownload, TextView tvLikedSongs,
      TextView tvLikedSongsCount, TextView tvMyPlaylist, TextView tvRecentlyPlayed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivApp = ivApp;
    this.ivCreatePlaylist = ivCreatePlaylist;
    this.ivDownload = ivDownload;
    this.ivMyPlaylist = ivMyPlaylist;
    this.ivRecentlyPlayed = ivRecentlyPlayed;
    this.llCreatePlaylist = llCreatePlaylist;
    this.llDownload = llDownload;
    this.llMyPlaylist = llMyPlaylist;
    this.llRecentlyPlayed = llRecentlyPlayed;
    this.rlLikedSongs = rlLikedSongs;
    this.tvCreatePlaylist = tvCreatePlaylist;
    this.tvDownload = tvDownload;
    this.tvLikedSongs = tvLikedSongs;
    this.tvLikedSongsCount = tvLikedSongsCount;
    this.tvMyPlaylist = tvMyPlaylist;
    this.tvRecentlyPlayed = tvRecentlyPlayed;
  }

  public static FragmentPlaylistMymusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlaylistMymusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters for the new view;
    // with true, the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaylistMymusicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id passed here selects this binding type.
    return (FragmentPlaylistMymusicBinding)bind(component, view, R.layout.fragment_playlist_mymusic);
  }

  @Deprecated
  @NonNull
  public static FragmentPlaylistMymusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPlaylistMymusicBinding)inflateInternal(inflater, R.layout.fragment_playlist_mymusic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlaylistMymusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root and attachToRoot false, so the returned view is detached and its
    // outer element's layout parameters are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaylistMymusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentPlaylistMymusicBinding)inflateInternal(inflater, R.layout.fragment_playlist_mymusic, null, false, component);
  }
}
