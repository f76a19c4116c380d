/*
 * Binds the sign-up/sign-in header layout by inflating it into a caller-supplied parent and
 * treating that parent as the root. Four children are required by ID: backButton, icon, info and
 * the title TextSwitcher. bind looks them up in that order and either returns the filled binding
 * or throws a NullPointerException naming the first missing one. The root is kept as a plain View
 * with no cast.
 */
package io.brarorix.pie.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import onboardingresources.OnboardingLayoutIds;
import onboardingresources.OnboardingViewIds;

public final class ViewSignupSinginHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView info;

  /**
   * A TextSwitcher rather than a TextView, so the view found under this ID must be a TextSwitcher.
   */
  @NonNull
  public final TextSwitcher title;

  private ViewSignupSinginHeaderBinding(@NonNull View rootView, @NonNull ImageView backButton,
      @NonNull ImageView icon, @NonNull TextView info, @NonNull TextSwitcher title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.icon = icon;
    this.info = info;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignupSinginHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at run time before inflating, since @NonNull alone does not stop it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content straight into parent and ignores the returned view.
    inflater.inflate(OnboardingLayoutIds.viewSignupSinginHeader, parent);
    // The binding's root becomes parent itself, so getRoot() returns the caller's own view.
    return bind(parent);
  }

  @NonNull
  public static ViewSignupSinginHeaderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so the error below can name the missing view.
    int id;
    // Order is backButton, icon, info, title; the error names the earliest absent ID.
    missingId: {
      id = OnboardingViewIds.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = OnboardingViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = OnboardingViewIds.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = OnboardingViewIds.title;
      TextSwitcher title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewSignupSinginHeaderBinding(rootView, backButton, icon, info, title);
    }
    // Converts id into its resource name; this throws Resources.NotFoundException if the ID is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
