/*
 * Exposes two bindable variables for item_feedback_options: a FeedbackOptions value and a click
 * listener. The getters read the protected fields, and the abstract setters are left to the
 * concrete subclass, which stores the value and schedules a rebind. The inflate and bind overloads
 * create that subclass from the layout, using DataBindingUtil's default component when none is
 * given.
 */
package tv.garnezo.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.Bindable;
import tv.garnezo.music.models.FeedbackOptions;

import tv.garnezo.music.R;

/**
 * Typed handle to the named views of the item_feedback_options layout.
 */
public abstract class ItemFeedbackOptionsBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setData and read during its rebind pass. It may be null.
   */
  @Bindable
  protected FeedbackOptions mData;

  /**
   * Written by setListener. A null value is passed on to the view as is.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Implementations must store the value, mark it dirty and request a rebind so views reflect it.
   */
  public abstract void setData(@Nullable FeedbackOptions data);

  @Nullable
  public FeedbackOptions getData() {
    // Returns the last value given to setData, or null before any call.
    return mData;
  }

  /**
   * Implementations store the listener and schedule a rebind that applies it to the view.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    // Returns the stored listener, or null if none has been set.
    return mListener;
  }

  /**
   * There are no view fields, so only the base arguments are passed on.
   */
  protected ItemFeedbackOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFeedbackOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout is added to root, and this binding is still what is
    // returned.
    return ViewDataBinding.<ItemFeedbackOptionsBinding>inflateInternal(inflater, R.layout.item_feedback_options, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedbackOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout root's layout parameters are not applied until it is placed in a
    // container.
    return ViewDataBinding.<ItemFeedbackOptionsBinding>inflateInternal(inflater, R.layout.item_feedback_options, null, false, component);
  }

  public static ItemFeedbackOptionsBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedbackOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_feedback_options. The layout id picks the
    // binding class.
    return (ItemFeedbackOptionsBinding)bind(component, view, R.layout.item_feedback_options);
  }
}
