/*
 * Inflates or wraps the splash screen layout and exposes the guideline, the root layout and a
 * circular progress indicator. Both inflate overloads build the view tree detached and hand it to
 * bind. bind requires the guideline and the progress indicator by ids from SplashIds and throws
 * naming the first one absent. The root must be a ConstraintLayout, because it is cast for both
 * getRoot and the motionLayout field.
 */
package io.brarorix.pie.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yz.SplashIds;
import yz.SplashLayouts;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * Refers to the root view, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout motionLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ConstraintLayout motionLayout,
      @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.motionLayout = motionLayout;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards only when asked, so the view passed to bind is the
    // layout's own top view.
    View root = inflater.inflate(SplashLayouts.activitySplashScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = SplashIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so the only way this step can fail is the cast.
      ConstraintLayout motionLayout = (ConstraintLayout) rootView;

      id = SplashIds.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, guideline, motionLayout,
          progressIndicator);
    }
    // Only reached after a break; id holds whichever of the two ids was being looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
