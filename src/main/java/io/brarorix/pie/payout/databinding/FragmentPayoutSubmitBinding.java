/*
 * Binds the payout submit screen, a LinearLayout root holding a payout summary, a toolbar and a
 * submit button, to typed fields. Both inflate overloads lead into bind, which finds the three
 * children in fixed order and throws on the first absent one, so a returned binding always has all
 * three views set.
 */
package io.brarorix.pie.payout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.brarorix.pie.core.ui.toolbar.PieToolbar;
import io.brarorix.pie.payout.ui.custom.PayoutSummaryView;

import payout.ViewIds;
import payout.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPayoutSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PayoutSummaryView payoutSummary;

  @NonNull
  public final PieToolbar pieToolbar;

  @NonNull
  public final Button submitButton;

  /**
   * Called only from bind, which has already confirmed that all three views exist.
   */
  private FragmentPayoutSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull PayoutSummaryView payoutSummary, @NonNull PieToolbar pieToolbar,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.payoutSummary = payoutSummary;
    this.pieToolbar = pieToolbar;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayoutSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayoutSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; the parent, when present, only provides layout parameters.
    View root = inflater.inflate(LayoutIds.fragmentPayoutSubmit, parent, false);
    // The view is added only when asked, and that requires a non-null parent or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; the cast happens only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentPayoutSubmitBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in field order, so with payoutSummary and submitButton both absent, the error
      // names payoutSummary.
      id = ViewIds.payoutSummary;
      PayoutSummaryView payoutSummary = ViewBindings.findChildViewById(rootView, id);
      if (payoutSummary == null) {
        break missingId;
      }

      id = ViewIds.pieToolbar;
      PieToolbar pieToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pieToolbar == null) {
        break missingId;
      }

      id = ViewIds.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new FragmentPayoutSubmitBinding((LinearLayout) rootView, payoutSummary, pieToolbar,
          submitButton);
    }
    // The numeric id of the failed lookup becomes its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
