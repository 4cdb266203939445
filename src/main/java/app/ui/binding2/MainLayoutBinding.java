/*
 * Binds a layout whose root is a ConstraintLayout holding a bottom navigation bar and two fragment
 * containers. Both inflate overloads end in bind, which looks each child up by id and returns a
 * binding holding typed references, or throws naming the first view it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.navigation.ResourceIds;
import app.navigation.ViewIds;

public final class MainLayoutBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final BottomNavigationView bottomNavigation;

   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final FragmentContainerView primaryFragmentContainer;

   @NonNull
   public final FragmentContainerView secondaryFragmentContainer;

   private MainLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomNavigation,
         @NonNull ConstraintLayout contentLayout, @NonNull FragmentContainerView primaryFragmentContainer,
         @NonNull FragmentContainerView secondaryFragmentContainer) {
      this.rootView = rootView;
      this.bottomNavigation = bottomNavigation;
      this.contentLayout = contentLayout;
      this.primaryFragmentContainer = primaryFragmentContainer;
      this.secondaryFragmentContainer = secondaryFragmentContainer;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // Inflates without attaching and adds the view afterwards when requested, so parent must be
      // non-null whenever attachToParent is true.
      View root = inflater.inflate(ResourceIds.resourceId, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static MainLayoutBinding bind(@NonNull View rootView) {
      int id;
      // Each lookup stores its id before searching, so breaking out of this block leaves id set to
      // the view that was not found.
      missingId: {
         id = ViewIds.bottomNavigation;
         BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
         if (bottomNavigation == null) {
            break missingId;
         }

         // The root view itself serves as the content layout without any lookup, so the root must
         // be a ConstraintLayout or this cast throws ClassCastException.
         ConstraintLayout contentLayout = (ConstraintLayout) rootView;

         id = ViewIds.primaryFragmentContainer;
         FragmentContainerView primaryFragmentContainer = ViewBindings.findChildViewById(rootView, id);
         if (primaryFragmentContainer == null) {
            break missingId;
         }

         id = ViewIds.secondaryFragmentContainer;
         FragmentContainerView secondaryFragmentContainer = ViewBindings.findChildViewById(rootView, id);
         if (secondaryFragmentContainer == null) {
            break missingId;
         }

         return new MainLayoutBinding((ConstraintLayout) rootView, bottomNavigation, contentLayout,
             primaryFragmentContainer, secondaryFragmentContainer);
      }
      // Turns the last id tried into its resource name so the exception message names the missing
      // view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
