/*
 * Binds the extra-info payout screen, a LinearLayout root holding a continue button, a form input
 * and a toolbar, to typed fields. Inflation always passes through bind, which looks up the three
 * children in order and throws NullPointerException naming the first missing id, so no field of a
 * returned binding is null.
 */
package io.brarorix.pie.payout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.brarorix.pie.core.ui.form.FormInput;
import io.brarorix.pie.core.ui.toolbar.PieToolbar;

import payout.ViewIds;
import payout.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPayoutExtraInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final FormInput inputForm;

  @NonNull
  public final PieToolbar pieToolbar;

  /**
   * Reachable only from bind, after the three lookups have all succeeded.
   */
  private FragmentPayoutExtraInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button continueButton, @NonNull FormInput inputForm,
      @NonNull PieToolbar pieToolbar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.inputForm = inputForm;
    this.pieToolbar = pieToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayoutExtraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayoutExtraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflation from attaching the view; the parent, if any, only
    // provides layout parameters.
    View root = inflater.inflate(LayoutIds.fragmentPayoutExtraInfo, parent, false);
    // With attachToParent true a null parent throws NullPointerException here, before any binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; the cast is checked only once every child has been found.
   */
  @NonNull
  public static FragmentPayoutExtraInfoBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If continueButton and inputForm are both missing, only continueButton is reported, because
      // the first failed check ends the block.
      id = ViewIds.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = ViewIds.inputForm;
      FormInput inputForm = ViewBindings.findChildViewById(rootView, id);
      if (inputForm == null) {
        break missingId;
      }

      id = ViewIds.pieToolbar;
      PieToolbar pieToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pieToolbar == null) {
        break missingId;
      }

      return new FragmentPayoutExtraInfoBinding((LinearLayout) rootView, continueButton, inputForm,
          pieToolbar);
    }
    // The id still holds the value of the lookup that failed, and it is converted to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
