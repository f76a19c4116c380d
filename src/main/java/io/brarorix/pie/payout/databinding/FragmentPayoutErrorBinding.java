/*
 * Binds the payout error screen, a LinearLayout root holding a chat button, an error message, a
 * payout summary and a toolbar, to typed fields. Both inflate overloads end in bind, which looks
 * up the four children in order and throws on the first missing one, so a constructed binding has
 * no null fields.
 */
package io.brarorix.pie.payout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.brarorix.pie.core.ui.toolbar.PieToolbar;
import io.brarorix.pie.payout.ui.custom.PayoutSummaryView;

import payout.ViewIds;
import payout.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chatButton;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final PayoutSummaryView payoutSummary;

  @NonNull
  public final PieToolbar pieToolbar;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private FragmentPayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull Button chatButton,
      @NonNull TextView errorMessage, @NonNull PayoutSummaryView payoutSummary,
      @NonNull PieToolbar pieToolbar) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.errorMessage = errorMessage;
    this.payoutSummary = payoutSummary;
    this.pieToolbar = pieToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent, if given, only provides layout parameters.
    View root = inflater.inflate(LayoutIds.fragmentPayoutError, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a LinearLayout; the cast that checks this runs only after all four
   * lookups pass.
   */
  @NonNull
  public static FragmentPayoutErrorBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order decides the error message: if chatButton and pieToolbar are both absent, the message
      // names chatButton.
      id = ViewIds.chatButton;
      Button chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = ViewIds.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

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

      return new FragmentPayoutErrorBinding((LinearLayout) rootView, chatButton, errorMessage,
          payoutSummary, pieToolbar);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
