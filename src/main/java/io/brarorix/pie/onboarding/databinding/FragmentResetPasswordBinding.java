/*
 * Binds the reset-password screen to a LinearLayout root and four required children: password,
 * password2, pieToolbar and resetPasswordButton. motionLayout is the root itself, so it and
 * getRoot() return the same object. inflate builds the tree from
 * OnboardingLayoutIds.fragmentResetPassword and always hands it to bind. bind either returns a
 * binding with every field non-null or throws naming the first missing ID.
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

public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken by casting the root.
   */
  @NonNull
  public final LinearLayout motionLayout;

  @NonNull
  public final FormInput password;

  /**
   * A second FormInput, looked up under its own ID. Both password IDs must be present in the
   * layout, or bind fails.
   */
  @NonNull
  public final FormInput password2;

  @NonNull
  public final PieToolbar pieToolbar;

  @NonNull
  public final Button resetPasswordButton;

  private FragmentResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout motionLayout, @NonNull FormInput password,
      @NonNull FormInput password2, @NonNull PieToolbar pieToolbar,
      @NonNull Button resetPasswordButton) {
    this.rootView = rootView;
    this.motionLayout = motionLayout;
    this.password = password;
    this.password2 = password2;
    this.pieToolbar = pieToolbar;
    this.resetPasswordButton = resetPasswordButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout's own root. parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(OnboardingLayoutIds.fragmentResetPassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so the error below can name the missing view.
    int id;
    // Lookups run in the order password, password2, pieToolbar, resetPasswordButton. For example,
    // if only pieToolbar is absent, the first two succeed and the message names pieToolbar.
    missingId: {
      // The cast runs before any lookup. A root that is not a LinearLayout fails with
      // ClassCastException even when children are also missing.
      LinearLayout motionLayout = (LinearLayout) rootView;

      id = OnboardingViewIds.password;
      FormInput password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = OnboardingViewIds.password2;
      FormInput password2 = ViewBindings.findChildViewById(rootView, id);
      if (password2 == null) {
        break missingId;
      }

      id = OnboardingViewIds.pieToolbar;
      PieToolbar pieToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pieToolbar == null) {
        break missingId;
      }

      id = OnboardingViewIds.resetPasswordButton;
      Button resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      // rootView and motionLayout passed here are the same view.
      return new FragmentResetPasswordBinding((LinearLayout) rootView, motionLayout, password,
          password2, pieToolbar, resetPasswordButton);
    }
    // Resolves id to its resource name; this throws Resources.NotFoundException if the ID is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
