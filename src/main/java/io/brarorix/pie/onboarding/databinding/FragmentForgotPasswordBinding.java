/*
 * Binds the forgot-password screen, whose root is a LinearLayout. bind requires email, pieToolbar
 * and sendLinkButton to be found by ID. It takes motionLayout to be the root itself, so that field
 * and getRoot() are the same object. Both inflate overloads feed the inflated root into bind,
 * which returns a complete binding or throws naming the first missing ID.
 */
package io.brarorix.pie.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brarorix.pie.core.ui.form.FormInput;
import io.brarorix.pie.core.ui.toolbar.PieToolbar;

import onboardingresources.OnboardingLayoutIds;
import onboardingresources.OnboardingViewIds;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormInput email;

  /**
   * Same object as rootView; it is obtained by casting the root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout motionLayout;

  @NonNull
  public final PieToolbar pieToolbar;

  @NonNull
  public final Button sendLinkButton;

  private FragmentForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull FormInput email, @NonNull LinearLayout motionLayout,
      @NonNull PieToolbar pieToolbar, @NonNull Button sendLinkButton) {
    this.rootView = rootView;
    this.email = email;
    this.motionLayout = motionLayout;
    this.pieToolbar = pieToolbar;
    this.sendLinkButton = sendLinkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. When attachToParent is true it must be non-null, because
    // addView is called on it next.
    View root = inflater.inflate(OnboardingLayoutIds.fragmentForgotPassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so the error below can name the missing view.
    int id;
    // The order is email, then the root cast, then pieToolbar and sendLinkButton. The error always
    // names the earliest missing ID in that order.
    missingId: {
      id = OnboardingViewIds.email;
      FormInput email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // The cast sits between the lookups. If email is missing, the NullPointerException comes
      // first; if email is present and the root is not a LinearLayout, a ClassCastException is
      // thrown before pieToolbar is searched.
      LinearLayout motionLayout = (LinearLayout) rootView;

      id = OnboardingViewIds.pieToolbar;
      PieToolbar pieToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pieToolbar == null) {
        break missingId;
      }

      id = OnboardingViewIds.sendLinkButton;
      Button sendLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (sendLinkButton == null) {
        break missingId;
      }

      return new FragmentForgotPasswordBinding((LinearLayout) rootView, email, motionLayout,
          pieToolbar, sendLinkButton);
    }
    // Converts the failed ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
