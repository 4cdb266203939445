/*
 * Abstract binding for fragment_media that holds the media list, the empty-state container and the
 * no-content text view. The static inflate and bind overloads all resolve to ViewDataBinding calls
 * keyed by R.layout.fragment_media. When no data binding component is given, the default one is
 * filled in.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.garnezo.music.R;

public abstract class FragmentMediaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMediaList;

  /**
   * This field holds a LinearLayout, so only ViewGroup operations apply to it.
   */
  @NonNull
  public final LinearLayout tvEmptyMessage;

  @NonNull
  public final TextView tvNoContent;

  public FragmentMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMediaList, LinearLayout tvEmptyMessage, TextView tvNoContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMediaList = rvMediaList;
    this.tvEmptyMessage = tvEmptyMessage;
    this.tvNoContent = tvNoContent;
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with a root lets the parent's layout params apply, and attachToRoot decides
    // whether the new view is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMediaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_media, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMediaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_media, null, false, component);
  }

  public static FragmentMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from fragment_media instead of inflating a
    // new one.
    return (FragmentMediaBinding)bind(component, view, R.layout.fragment_media);
  }
}
