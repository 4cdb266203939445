/*
 * Binds the container layout, whose ConstraintLayout root holds a FragmentContainerView, to typed
 * fields. bind needs to find only the fragment container by id. If it is absent, a
 * NullPointerException is raised that names the container's resource.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import res.IdRes;
import res.LayoutRes;

public final class ContainerLayoutBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind casts the root view itself instead of looking up a child.
   */
  public final ConstraintLayout contentLayout;

  public final FragmentContainerView fragmentContainer;

  private ContainerLayoutBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout,
      FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ContainerLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContainerLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root to parent afterwards when requested. In
    // that case parent must be non-null.
    View root = inflater.inflate(LayoutRes.containerLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContainerLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = IdRes.fragmentContainer;
      FragmentContainerView fragmentContainer = (FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ContainerLayoutBinding((ConstraintLayout) rootView, contentLayout,
          fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
