/*
 * Binds the sign-up/sign-in form layout, which is inflated into an existing parent rather than as
 * a standalone tree. inflate requires a parent, inflates the layout directly into it, and calls
 * bind on that parent. The binding's root is therefore the caller's parent view, not a new one.
 * bind needs eight children by ID and does not cast the root, so rootView stays a plain View. A
 * missing child ends in a NullPointerException that names its ID.
 */
package io.brarorix.pie.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brarorix.pie.core.ui.form.FormInput;
import io.brarorix.pie.core.ui.form.FormInputSelectable;

import onboardingresources.OnboardingLayoutIds;
import onboardingresources.OnboardingViewIds;

public final class ViewSignupSinginFormBinding implements ViewBinding {
  /**
   * Typed as View with no cast. When built through inflate, this is the parent passed in, not a
   * view the layout created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FormInputSelectable countrySelector;

  @NonNull
  public final TextView dummyFocusableView;

  @NonNull
  public final FormInput email;

  @NonNull
  public final TextView forgotPasswordButton;

  @NonNull
  public final FormInput password;

  @NonNull
  public final LinearLayout signInModeContainer;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final TextView signUpModeButton;

  private ViewSignupSinginFormBinding(@NonNull View rootView,
      @NonNull FormInputSelectable countrySelector, @NonNull TextView dummyFocusableView,
      @NonNull FormInput email, @NonNull TextView forgotPasswordButton,
      @NonNull FormInput password, @NonNull LinearLayout signInModeContainer,
      @NonNull Button signUpButton, @NonNull TextView signUpModeButton) {
    this.rootView = rootView;
    this.countrySelector = countrySelector;
    this.dummyFocusableView = dummyFocusableView;
    this.email = email;
    this.forgotPasswordButton = forgotPasswordButton;
    this.password = password;
    this.signInModeContainer = signInModeContainer;
    this.signUpButton = signUpButton;
    this.signUpModeButton = signUpModeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignupSinginFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time. This check makes a null parent fail with
    // NullPointerException("parent") before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent. Its
    // return value is not used.
    inflater.inflate(OnboardingLayoutIds.viewSignupSinginForm, parent);
    // bind searches parent's children, so a view with a matching ID already under parent could be
    // found as well.
    return bind(parent);
  }

  @NonNull
  public static ViewSignupSinginFormBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so the error below can name the missing view.
    int id;
    // Eight lookups in declaration order. If dummyFocusableView and password are both absent, the
    // break happens at dummyFocusableView and only that ID is reported.
    missingId: {
      id = OnboardingViewIds.countrySelector;
      FormInputSelectable countrySelector = ViewBindings.findChildViewById(rootView, id);
      if (countrySelector == null) {
        break missingId;
      }

      id = OnboardingViewIds.dummyFocusableView;
      TextView dummyFocusableView = ViewBindings.findChildViewById(rootView, id);
      if (dummyFocusableView == null) {
        break missingId;
      }

      id = OnboardingViewIds.email;
      FormInput email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = OnboardingViewIds.forgotPasswordButton;
      TextView forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = OnboardingViewIds.password;
      FormInput password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = OnboardingViewIds.signInModeContainer;
      LinearLayout signInModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (signInModeContainer == null) {
        break missingId;
      }

      id = OnboardingViewIds.signUpButton;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = OnboardingViewIds.signUpModeButton;
      TextView signUpModeButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpModeButton == null) {
        break missingId;
      }

      // No cast is applied, so any View type is accepted as the root. A root with no children
      // still fails at the first lookup.
      return new ViewSignupSinginFormBinding(rootView, countrySelector, dummyFocusableView, email,
          forgotPasswordButton, password, signInModeContainer, signUpButton, signUpModeButton);
    }
    // Resolves the failed ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
