/*
 * Gives typed access to the RecyclerView and TextView of the fragment_moremediacontent layout, and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and passes on to an overload that calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. A subclass supplies
 * the view instances through the constructor.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.garnezo.music.R;

public abstract class FragmentMoremediacontentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvArtistTopTracks;

  @NonNull
  public final TextView tvSectionName;

  /**
   * Subclasses pass views already found in the layout, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public FragmentMoremediacontentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvArtistTopTracks, TextView tvSectionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvArtistTopTracks = rvArtistTopTracks;
    this.tvSectionName = tvSectionName;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters; with true the inflated
   * tree is added to it.
   */
  @NonNull
  public static FragmentMoremediacontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoremediacontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMoremediacontentBinding>inflateInternal(inflater, R.layout.fragment_moremediacontent, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentMoremediacontentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoremediacontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMoremediacontentBinding>inflateInternal(inflater, R.layout.fragment_moremediacontent, null, false, component);
  }

  /**
   * The result is cast to this type, so the view has to come from fragment_moremediacontent.
   */
  public static FragmentMoremediacontentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoremediacontentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMoremediacontentBinding)bind(component, view, R.layout.fragment_moremediacontent);
  }
}
