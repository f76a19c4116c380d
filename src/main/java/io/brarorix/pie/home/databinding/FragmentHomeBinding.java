/*
 * Binds the home fragment's layout to typed fields. inflate builds the view tree from
 * HomeLayoutIds.fragmentHome and hands it to bind. bind finds the four required child views by ID
 * and stores them, with the ConstraintLayout root, in one object whose fields never change. Both
 * inflate overloads end in bind, so every instance comes out of bind with all fields set, or bind
 * throws. Callers read the public fields directly instead of doing their own findViewById lookups.
 */
package io.brarorix.pie.home.databinding;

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

import homeresources.HomeLayoutIds;
import homeresources.HomeViewIds;

import io.brarorix.pie.core.ui.hover_notification.BottomHoverNotificationView;
import io.brarorix.pie.stores.ui.old.properties.PropertyBottomSheet;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final BottomHoverNotificationView bottomNotificationView;

  @NonNull
  public final FragmentContainerView homeNavHostFragment;

  @NonNull
  public final PropertyBottomSheet propertyBottomSheet;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull BottomHoverNotificationView bottomNotificationView,
      @NonNull FragmentContainerView homeNavHostFragment,
      @NonNull PropertyBottomSheet propertyBottomSheet) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.bottomNotificationView = bottomNotificationView;
    this.homeNavHostFragment = homeNavHostFragment;
    this.propertyBottomSheet = propertyBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. Attaching is done
    // separately below, so the value passed to bind is the layout's own root rather than parent.
    View root = inflater.inflate(HomeLayoutIds.fragmentHome, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so the error below can name the missing view.
    int id;
    // Each lookup sets id before searching, and the first null result breaks out with id still
    // naming that view. Example: if bottomNavigation is found but bottomNotificationView is not,
    // the error names bottomNotificationView and the last two IDs are never searched.
    missingId: {
      id = HomeViewIds.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = HomeViewIds.bottomNotificationView;
      BottomHoverNotificationView bottomNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNotificationView == null) {
        break missingId;
      }

      id = HomeViewIds.homeNavHostFragment;
      FragmentContainerView homeNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeNavHostFragment == null) {
        break missingId;
      }

      id = HomeViewIds.propertyBottomSheet;
      PropertyBottomSheet propertyBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (propertyBottomSheet == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after all
      // four children were found.
      return new FragmentHomeBinding((ConstraintLayout) rootView, bottomNavigation,
          bottomNotificationView, homeNavHostFragment, propertyBottomSheet);
    }
    // Turns the numeric ID into its resource name for the message. This throws
    // Resources.NotFoundException instead if the ID has no entry in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
