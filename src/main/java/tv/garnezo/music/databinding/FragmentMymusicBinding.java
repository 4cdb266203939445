/*
 * Gives typed access to the views of the fragment_mymusic layout, either by inflating that layout
 * or by attaching to a view already inflated from it. Every static entry point ends in a
 * ViewDataBinding helper keyed by R.layout.fragment_mymusic. That helper returns an instance of a
 * concrete subclass, which passes the views it found into this constructor, where each is stored
 * once in a final field. The non-deprecated overloads fill in DataBindingUtil's default component
 * and forward to the deprecated overloads that take an explicit component.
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

import de.hdodenhof.circleimageview.CircleImageView;

import tv.garnezo.music.R;

public abstract class FragmentMymusicBinding extends ViewDataBinding {
  /**
   * Each field below is a view reference assigned once in the constructor and fixed afterwards
   * because it is final. None of them holds data bound from a layout variable.
   */
  @NonNull
  public final AppCompatImageView ivApp;

  @NonNull
  public final AppCompatImageView ivMyAccount;

  @NonNull
  public final AppCompatImageView ivMyMusic;

  @NonNull
  public final AppCompatImageView ivMyPlaylist;

  @NonNull
  public final AppCompatImageView ivNotifications;

  @NonNull
  public final AppCompatImageView ivSubscribe;

  @NonNull
  public final LinearLayout linearLayoutUserMediaInfo;

  @NonNull
  public final LinearLayout llAlbums;

  @NonNull
  public final LinearLayout llArtists;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llLikes;

  @NonNull
  public final LinearLayout llLoginContainer;

  @NonNull
  public final LinearLayout llMostPlayed;

  @NonNull
  public final LinearLayout llMyPlaylist;

  @NonNull
  public final LinearLayout llPaidUserInfo;

  @NonNull
  public final LinearLayout llPlayLists;

  @NonNull
  public final CircleImageView profileImagePaid;

  @NonNull
  public final TextView tvApp;

  @NonNull
  public final TextView tvArtists;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvLoginPlease;

  @NonNull
  public final TextView tvMyMusic;

  @NonNull
  public final TextView tvMyPlaylist;

  @NonNull
  public final TextView tvNotifications;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvSubscribe;

  /**
   * Views arrive in field declaration order, not layout order. Many arguments share a type, such
   * as the six image views and the ten LinearLayouts, so swapping two at a call site would compile
   * but point fields at the wrong views. _localFieldCount tells the base class how many observed
   * objects to track.
   */
  public FragmentMymusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivApp, AppCompatImageView ivMyAccount, AppCompatImageView ivMyMusic,
      AppCompatImageView ivMyPlaylist, AppCompatImageView ivNotifications,
      AppCompatImageView ivSubscribe, LinearLayout linearLayoutUserMediaInfo,
      LinearLayout llAlbums, LinearLayout llArtists, LinearLayout llDownload, LinearLayout llLikes,
      LinearLayout llLoginContainer, LinearLayout llMostPlayed, LinearLayout llMyPlaylist,
      LinearLayout llPaidUserInfo, LinearLayout llPlayLists, CircleImageView profileImagePaid,
      TextView tvApp, TextView tvArtists, TextView tvDownload, TextView tvLoginPlease,
      TextView tvMyMusic, TextView tvMyPlaylist, TextView tvNotifications, TextView tvPhoneNumber,
      TextView tvSubscribe) {
    // The base constructor runs first and records the component, the root view and the observed
    // field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivApp = ivApp;
    this.ivMyAccount = ivMyAccount;
    this.ivMyMusic = ivMyMusic;
    this.ivMyPlaylist = ivMyPlaylist;
    this.ivNotifications = ivNotifications;
    this.ivSubscribe = ivSubscribe;
    this.linearLayoutUserMediaInfo = linearLayoutUserMediaInfo;
    this.llAlbums = llAlbums;
    this.llArtists = llArtists;
    this.llDownload = llDownload;
    this.llLikes = llLikes;
    this.llLoginContainer = llLoginContainer;
    this.llMostPlayed = llMostPlayed;
    this.llMyPlaylist = llMyPlaylist;
    this.llPaidUserInfo = llPaidUserInfo;
    this.llPlayLists = llPlayLists;
    this.profileImagePaid = profileImagePaid;
    this.tvApp = tvApp;
    this.tvArtists = tvArtists;
    this.tvDownload = tvDownload;
    this.tvLoginPlease = tvLoginPlease;
    this.tvMyMusic = tvMyMusic;
    this.tvMyPlaylist = tvMyPlaylist;
    this.tvNotifications = tvNotifications;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSubscribe = tvSubscribe;
  }

  @NonNull
  public static FragmentMymusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null it supplies layout parameters, and attachToRoot decides whether the
    // inflated tree is also added to it; the default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMymusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no container layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentMymusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_mymusic and returns the binding created for it.
    // The type argument gives the result this class's type, and the unchecked warning is
    // suppressed for that cast.
    return ViewDataBinding.<FragmentMymusicBinding>inflateInternal(inflater, R.layout.fragment_mymusic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentMymusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentMymusicBinding>inflateInternal(inflater, R.layout.fragment_mymusic, null, false, component);
  }

  public static FragmentMymusicBinding bind(@NonNull View view) {
    // For a view that already came from R.layout.fragment_mymusic but was inflated without this
    // class; the default component is filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMymusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id. The cast holds only when the view
    // really was inflated from fragment_mymusic.
    return (FragmentMymusicBinding)bind(component, view, R.layout.fragment_mymusic);
  }
}
