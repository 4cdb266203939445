/*
 * Exposes three TextViews and a RecyclerView of the fragment_video layout as final fields and
 * provides the inflate and bind entry points for it. Overloads without a component fill in
 * DataBindingUtil's default component. inflateInternal or bind then load R.layout.fragment_video,
 * and the library creates the concrete binding that passes the four views to the constructor.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import tv.garnezo.music.R;

/**
 * Typed handle to the named views of the fragment_video layout.
 */
public abstract class FragmentVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContentName;

  @NonNull
  public final TextView tvContentType;

  @NonNull
  public final TextView tvMoreVideos;

  @NonNull
  public final RecyclerView rvEpisodes;

  /**
   * The three TextView parameters share a type, so passing them out of order would compile and
   * silently swap tvContentName, tvContentType and tvMoreVideos.
   */
  protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContentName,
      TextView tvContentType,
      TextView tvMoreVideos,
      RecyclerView rvEpisodes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContentName = tvContentName;
    this.tvContentType = tvContentType;
    this.tvMoreVideos = tvMoreVideos;
    this.rvEpisodes = rvEpisodes;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, null, false, component);
  }

  public static FragmentVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view under R.layout.fragment_video, and the cast presumes the
    // view was inflated from that layout.
    return (FragmentVideoBinding)bind(component, view, R.layout.fragment_video);
  }
}
