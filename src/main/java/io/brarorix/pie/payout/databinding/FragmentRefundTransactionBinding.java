/*
 * Binds a refund transaction screen, a LinearLayout root with amount, note and title texts, a
 * toolbar and a details recycler, to typed fields. Inflation always ends in bind, which fetches
 * the five children in field order and throws on the first absent one, so every field of a
 * returned binding is set.
 */
package io.brarorix.pie.payout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import io.brarorix.pie.core.ui.toolbar.PieToolbar;

import payout.ViewIds;
import payout.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRefundTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView note;

  @NonNull
  public final PieToolbar pieToolbar;

  @NonNull
  public final RecyclerView transactionDetails;

  @NonNull
  public final TextView transactionTitle;

  /**
   * Private; bind calls it only after confirming that all five views exist.
   */
  private FragmentRefundTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amount, @NonNull TextView note, @NonNull PieToolbar pieToolbar,
      @NonNull RecyclerView transactionDetails, @NonNull TextView transactionTitle) {
    this.rootView = rootView;
    this.amount = amount;
    this.note = note;
    this.pieToolbar = pieToolbar;
    this.transactionDetails = transactionDetails;
    this.transactionTitle = transactionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefundTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off during inflation; any parent only supplies layout parameters.
    View root = inflater.inflate(LayoutIds.fragmentRefundTransaction, parent, false);
    // With the flag true the parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a LinearLayout; the cast is applied only once every child has been
   * found.
   */
  @NonNull
  public static FragmentRefundTransactionBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order sets which view is named on failure: with amount and transactionTitle both absent,
      // the message names amount.
      id = ViewIds.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = ViewIds.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = ViewIds.pieToolbar;
      PieToolbar pieToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pieToolbar == null) {
        break missingId;
      }

      id = ViewIds.transactionDetails;
      RecyclerView transactionDetails = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetails == null) {
        break missingId;
      }

      id = ViewIds.transactionTitle;
      TextView transactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (transactionTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups have returned a view.
      return new FragmentRefundTransactionBinding((LinearLayout) rootView, amount, note, pieToolbar,
          transactionDetails, transactionTitle);
    }
    // The numeric id left by the failed lookup becomes a readable resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
