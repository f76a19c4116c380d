/*
 * Binds the welcome screen: a ConstraintLayout root and seven required children found by ID. These
 * are two buttons, two guidelines, a header view, an icon and a title. inflate builds the tree
 * from OnboardingLayoutIds.fragmentWelcome and sends it to bind. bind searches in a fixed order
 * and returns the filled binding only if all seven exist. Otherwise it throws a
 * NullPointerException naming the first one it could not find.
 */
package io.brarorix.pie.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import onboardingresources.OnboardingLayoutIds;
import onboardingresources.OnboardingViewIds;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueEmailButton;

  @NonNull
  public final Button continueGoogleButton;

  /**
   * Guidelines are required like any other view, so removing either from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Typed as plain View, so the layout may use any view class under this ID.
   */
  @NonNull
  public final View header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private FragmentWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueEmailButton, @NonNull Button continueGoogleButton,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart, @NonNull View header,
      @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.continueEmailButton = continueEmailButton;
    this.continueGoogleButton = continueGoogleButton;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.header = header;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the tree is returned detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout's root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(OnboardingLayoutIds.fragmentWelcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so the error below can name the missing view.
    int id;
    // Seven lookups in declaration order, each setting id first. Example: if guidelineEnd is
    // absent, the two buttons are found, the break happens at guidelineEnd, and the message names
    // it; the last four are never searched.
    missingId: {
      id = OnboardingViewIds.continueEmailButton;
      Button continueEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (continueEmailButton == null) {
        break missingId;
      }

      id = OnboardingViewIds.continueGoogleButton;
      Button continueGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (continueGoogleButton == null) {
        break missingId;
      }

      id = OnboardingViewIds.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = OnboardingViewIds.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = OnboardingViewIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = OnboardingViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = OnboardingViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // seven children were found.
      return new FragmentWelcomeBinding((ConstraintLayout) rootView, continueEmailButton,
          continueGoogleButton, guidelineEnd, guidelineStart, header, icon, title);
    }
    // Maps the integer ID to its resource name. If the ID is unknown to rootView's resources,
    // Resources.NotFoundException is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
