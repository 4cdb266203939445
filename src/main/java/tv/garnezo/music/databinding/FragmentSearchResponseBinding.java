/*
 * Gives typed access to the two views of the search response layout, a RecyclerView and a
 * TextView. Static factories either inflate fragment_search_response or bind a view already
 * inflated from it, and the undeprecated overloads add the default component and delegate.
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
 * Typed handle to the named views of the fragment_search_response layout.
 */
public abstract class FragmentSearchResponseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSearchResponse;

  @NonNull
  public final TextView tvEmptyMessage;

  protected FragmentSearchResponseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSearchResponse,
      TextView tvEmptyMessage) {
    // The subclass supplies both views and its observed field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSearchResponse = rvSearchResponse;
    this.tvEmptyMessage = tvEmptyMessage;
  }

  @NonNull
  public static FragmentSearchResponseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root with attachToRoot false only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResponseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchResponseBinding>inflateInternal(inflater, R.layout.fragment_search_response, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchResponseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: inflates alone, not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResponseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so the result is detached and has no parent layout params.
    return ViewDataBinding.<FragmentSearchResponseBinding>inflateInternal(inflater, R.layout.fragment_search_response, null, false, component);
  }

  public static FragmentSearchResponseBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_search_response.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchResponseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding, which the cast assumes is this type.
    return (FragmentSearchResponseBinding)bind(component, view, R.layout.fragment_search_response);
  }
}
