/*
 * Binds the onboarding activity's layout, whose root is a FrameLayout. bind requires two child
 * views by ID, darkOverlay and mainNavHostFragment. It takes mainView to be the root itself, so
 * mainView and getRoot() return the same object. Both inflate overloads route through bind, which
 * either returns a fully populated binding or throws naming the first ID it could not find.
 */
package io.brarorix.pie.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brarorix.pie.core.ui.DarkOverlay;

import onboardingresources.OnboardingLayoutIds;
import onboardingresources.OnboardingViewIds;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DarkOverlay darkOverlay;

  @NonNull
  public final FragmentContainerView mainNavHostFragment;

  /**
   * Same object as rootView; no separate ID lookup is made for it.
   */
  @NonNull
  public final FrameLayout mainView;

  private ActivityOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull DarkOverlay darkOverlay, @NonNull FragmentContainerView mainNavHostFragment,
      @NonNull FrameLayout mainView) {
    this.rootView = rootView;
    this.darkOverlay = darkOverlay;
    this.mainNavHostFragment = mainNavHostFragment;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. If attachToParent is true, parent must be non-null
    // for addView to work.
    View root = inflater.inflate(OnboardingLayoutIds.activityOnboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so the error below can name the missing view.
    int id;
    // Lookups run in the order darkOverlay, then mainNavHostFragment. If both are absent, only
    // darkOverlay's ID appears in the error.
    missingId: {
      id = OnboardingViewIds.darkOverlay;
      DarkOverlay darkOverlay = ViewBindings.findChildViewById(rootView, id);
      if (darkOverlay == null) {
        break missingId;
      }

      id = OnboardingViewIds.mainNavHostFragment;
      FragmentContainerView mainNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainNavHostFragment == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a FrameLayout therefore
      // fails here with ClassCastException, not with the NullPointerException below.
      FrameLayout mainView = (FrameLayout) rootView;

      return new ActivityOnboardingBinding((FrameLayout) rootView, darkOverlay, mainNavHostFragment,
          mainView);
    }
    // Resolves the failed ID to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
