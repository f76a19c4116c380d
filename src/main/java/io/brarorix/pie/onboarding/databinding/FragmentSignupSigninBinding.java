/*
 * Binds the sign-up/sign-in fragment layout. Its ConstraintLayout root doubles as the container
 * field, and four children are required by ID: countrySearchView, form, header and scrollView.
 * inflate builds the tree from OnboardingLayoutIds.fragmentSignupSignin and passes it to bind.
 * bind casts the root first, then searches for each child in turn, stopping at the first absent
 * one with a NullPointerException that names its ID.
 */
package io.brarorix.pie.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brarorix.pie.core.ui.search.CountrySearchView;
import io.brarorix.pie.onboarding.ui.old.signup.custom.SignUpSignInForm;
import io.brarorix.pie.onboarding.ui.old.signup.custom.SignUpSignInHeader;

import onboardingresources.OnboardingLayoutIds;
import onboardingresources.OnboardingViewIds;

public final class FragmentSignupSigninBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; no ID lookup is made for it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CountrySearchView countrySearchView;

  @NonNull
  public final SignUpSignInForm form;

  @NonNull
  public final SignUpSignInHeader header;

  /**
   * Looked up and stored like the other children. The layout must keep this ID under the root, or
   * bind throws.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private FragmentSignupSigninBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CountrySearchView countrySearchView,
      @NonNull SignUpSignInForm form, @NonNull SignUpSignInHeader header,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.container = container;
    this.countrySearchView = countrySearchView;
    this.form = form;
    this.header = header;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupSigninBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; attaching happens below only if requested, and then parent
    // must be non-null.
    View root = inflater.inflate(OnboardingLayoutIds.fragmentSignupSignin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupSigninBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so the error below can name the missing view.
    int id;
    missingId: {
      // The cast runs before any child lookup. A root that is not a ConstraintLayout throws
      // ClassCastException before any missing-ID check can run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Order is countrySearchView, form, header, scrollView; the first absent one is the only ID
      // reported.
      id = OnboardingViewIds.countrySearchView;
      CountrySearchView countrySearchView = ViewBindings.findChildViewById(rootView, id);
      if (countrySearchView == null) {
        break missingId;
      }

      id = OnboardingViewIds.form;
      SignUpSignInForm form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = OnboardingViewIds.header;
      SignUpSignInHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = OnboardingViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // rootView and container passed here are the same view.
      return new FragmentSignupSigninBinding((ConstraintLayout) rootView, container,
          countrySearchView, form, header, scrollView);
    }
    // Names the failed lookup by its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
