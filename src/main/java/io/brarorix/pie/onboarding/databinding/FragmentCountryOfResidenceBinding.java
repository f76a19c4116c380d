/*
 * Binds the country-of-residence screen: a ConstraintLayout root plus nine required children found
 * by ID. Both inflate overloads inflate OnboardingLayoutIds.fragmentCountryOfResidence and pass
 * the root to bind. bind searches for the children one at a time in a fixed order and stops at the
 * first that is absent. Success yields one object holding every view as a public final field;
 * failure throws a NullPointerException naming the missing ID. Callers must therefore keep the
 * layout and this lookup list in step.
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

import io.brarorix.pie.core.ui.form.FormInputSelectable;
import io.brarorix.pie.core.ui.search.CountrySearchView;

import onboardingresources.OnboardingLayoutIds;
import onboardingresources.OnboardingViewIds;

public final class FragmentCountryOfResidenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final CountrySearchView countrySearchView;

  @NonNull
  public final FormInputSelectable countrySelector;

  /**
   * A Guideline is looked up and held like any other view. The layout must keep it under this ID
   * or bind fails, even if no caller reads this field.
   */
  @NonNull
  public final Guideline guidelineHorizontal30;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FragmentCountryOfResidenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull Button continueButton,
      @NonNull CountrySearchView countrySearchView,
      @NonNull FormInputSelectable countrySelector, @NonNull Guideline guidelineHorizontal30,
      @NonNull View header, @NonNull ImageView icon, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.continueButton = continueButton;
    this.countrySearchView = countrySearchView;
    this.countrySelector = countrySelector;
    this.guidelineHorizontal30 = guidelineHorizontal30;
    this.header = header;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryOfResidenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller places getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryOfResidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's own root. parent, when given, only
    // contributes layout params.
    View root = inflater.inflate(OnboardingLayoutIds.fragmentCountryOfResidence, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryOfResidenceBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so the error below can name the missing view.
    int id;
    // Nine lookups run in declaration order, each recording its ID before the search. Example:
    // with icon and title both absent, the seven earlier lookups succeed, the break happens at
    // icon, and the message names icon; title is never searched.
    missingId: {
      id = OnboardingViewIds.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = OnboardingViewIds.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = OnboardingViewIds.countrySearchView;
      CountrySearchView countrySearchView = ViewBindings.findChildViewById(rootView, id);
      if (countrySearchView == null) {
        break missingId;
      }

      id = OnboardingViewIds.countrySelector;
      FormInputSelectable countrySelector = ViewBindings.findChildViewById(rootView, id);
      if (countrySelector == null) {
        break missingId;
      }

      id = OnboardingViewIds.guidelineHorizontal30;
      Guideline guidelineHorizontal30 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal30 == null) {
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

      id = OnboardingViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = OnboardingViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All nine children are non-null here. The cast still throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentCountryOfResidenceBinding((ConstraintLayout) rootView, backButton,
          continueButton, countrySearchView, countrySelector, guidelineHorizontal30, header, icon,
          subtitle, title);
    }
    // getResourceName maps the integer ID to its resource name. It throws
    // Resources.NotFoundException if the ID is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
