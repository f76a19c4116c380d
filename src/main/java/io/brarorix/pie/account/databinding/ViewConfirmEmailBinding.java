/*
 * Gives the email confirmation view typed access to its text and resend button. inflate builds the
 * tree from the layout resource, and bind finds the two children by id, storing them with the
 * LinearLayout root. The confirmEmailContainer field is the root itself, so it needs no lookup.
 */
package io.brarorix.pie.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.Layouts;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewConfirmEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so hiding or showing it affects the whole inflated view.
   */
  @NonNull
  public final LinearLayout confirmEmailContainer;

  @NonNull
  public final TextView confirmEmailText;

  @NonNull
  public final Button resendEmailConfirmationButton;

  private ViewConfirmEmailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout confirmEmailContainer, @NonNull TextView confirmEmailText,
      @NonNull Button resendEmailConfirmationButton) {
    this.rootView = rootView;
    this.confirmEmailContainer = confirmEmailContainer;
    this.confirmEmailText = confirmEmailText;
    this.resendEmailConfirmationButton = resendEmailConfirmationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfirmEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfirmEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout parameters; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(Layouts.viewConfirmEmail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfirmEmailBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Taken before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-view check runs.
      LinearLayout confirmEmailContainer = (LinearLayout) rootView;

      id = ViewIds.confirmEmailText;
      TextView confirmEmailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailText == null) {
        break missingId;
      }

      id = ViewIds.resendEmailConfirmationButton;
      Button resendEmailConfirmationButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (resendEmailConfirmationButton == null) {
        break missingId;
      }

      return new ViewConfirmEmailBinding((LinearLayout) rootView, confirmEmailContainer,
          confirmEmailText, resendEmailConfirmationButton);
    }
    // Only two ids can reach here; if confirmEmailText is missing, the resend button is never
    // looked up and the message names confirmEmailText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
