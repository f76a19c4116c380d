/*
 * Binds a label-and-text item layout whose root is a LinearLayout. inflate produces the view tree
 * and defers to bind. bind requires both text views to exist below the root and otherwise throws a
 * NullPointerException naming the missing one.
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

public final class ViewRefundTransactionDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView text;

  private ViewRefundTransactionDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView label, @NonNull TextView text) {
    this.rootView = rootView;
    this.label = label;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefundTransactionDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefundTransactionDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_refund_transaction_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefundTransactionDetailItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path reports the id that came back null; label is
    // checked first, then text.
    int id;
    missingId: {
      id = ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewRefundTransactionDetailItemBinding((LinearLayout) rootView, label, text);
    }
    // getResourceName converts the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
