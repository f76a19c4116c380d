/*
 * Binds the refund history item layout. inflate builds the view tree and passes its root to bind,
 * which looks up the amount, description and transaction time text views. If one is absent, bind
 * throws a NullPointerException naming the first one missing. The root must be a LinearLayout, and
 * the returned instance keeps fixed references into that tree.
 */
package io.brarorix.pie.payout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import payout.LayoutIds;
import payout.ViewIds;

public final class ViewRefundHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView transactionTime;

  private ViewRefundHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView description, @NonNull TextView transactionTime) {
    this.rootView = rootView;
    this.amount = amount;
    this.description = description;
    this.transactionTime = transactionTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefundHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefundHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView instead of the inflater's own flag keeps root as the inflated item
    // rather than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.view_refund_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefundHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order amount, description, transactionTime. A null result breaks out with
    // id still set to that view, and the code after the block turns it into the message.
    missingId: {
      id = ViewIds.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = ViewIds.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.transactionTime;
      TextView transactionTime = ViewBindings.findChildViewById(rootView, id);
      if (transactionTime == null) {
        break missingId;
      }

      // Only after all three children are found is the root cast, which throws ClassCastException
      // if the root is not a LinearLayout.
      return new ViewRefundHistoryItemBinding((LinearLayout) rootView, amount, description,
          transactionTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
