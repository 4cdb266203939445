/*
 * Gives typed access to ten views of the search layout, and offers static ways to get such a
 * binding: inflate the layout fresh, or wrap a view already inflated from it. The undeprecated
 * overloads fetch the default binding component and forward to the deprecated ones. Those hand
 * R.layout.fragment_search to the ViewDataBinding helpers, and a subclass fills the fields through
 * the protected constructor.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import tv.garnezo.music.R;

/**
 * Typed handle to the named views of the fragment_search layout.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ImageView ivVoiceSearch;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final LinearLayout llSerchResponse;

  @NonNull
  public final ViewPager vpResponse;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvClearAllHistory;

  @NonNull
  public final LinearLayout searchContent;

  @NonNull
  public final LinearLayout userSearchContentContainer;

  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      ImageView ivCross,
      ImageView ivVoiceSearch,
      ProgressBar searchProgress,
      LinearLayout llSerchResponse,
      ViewPager vpResponse,
      RecyclerView rvHistory,
      TextView tvClearAllHistory,
      LinearLayout searchContent,
      LinearLayout userSearchContentContainer) {
    // The subclass passes how many observable fields it tracks; each view reference below is set
    // once here and is final.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivCross = ivCross;
    this.ivVoiceSearch = ivVoiceSearch;
    this.searchProgress = searchProgress;
    this.llSerchResponse = llSerchResponse;
    this.vpResponse = vpResponse;
    this.rvHistory = rvHistory;
    this.tvClearAllHistory = tvClearAllHistory;
    this.searchContent = searchContent;
    this.userSearchContentContainer = userSearchContentContainer;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, a non-null root only lends layout params; with true, the new view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the top view has no parent layout params
    // yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    // Use when the view already exists; this wraps it instead of inflating the layout again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the helper which binding to build; the cast relies on that id matching
    // this class.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
