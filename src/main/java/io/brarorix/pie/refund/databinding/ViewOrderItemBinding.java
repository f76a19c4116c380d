/*
 * Binds one order item, a ConstraintLayout root with eleven child views that bind resolves by id
 * in a fixed order, including two Group helpers and a SmallStatusWidget. Callers create it through
 * an inflate overload or pass an existing root to bind. Either way the holder exists only when all
 * eleven lookups succeed, and the first failure throws a NullPointerException naming that id. The
 * root is cast only after the lookups, so its type is checked last.
 */
package io.brarorix.pie.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import io.brarorix.pie.refund.ui.refund.orders.SmallStatusWidget;

import res.Layouts;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewOrderItemBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView orderName;

  /**
   * Found under the rapid_refund_label id; the field name differs from the id.
   */
  @NonNull
  public final TextView alreVexLabel;

  /**
   * A ConstraintLayout Group; changing its visibility applies to each view the Group references in
   * the layout.
   */
  @NonNull
  public final Group refundAmountContainer;

  @NonNull
  public final TextView refundAmountLabel;

  @NonNull
  public final TextView refundAmountValue;

  /**
   * Another Group with its own referenced views, toggled independently of refundAmountContainer.
   */
  @NonNull
  public final Group statusContainer;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView statusValue;

  /**
   * A SmallStatusWidget. A view of another type under status_widget fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final SmallStatusWidget statusWidget;

  private ViewOrderItemBinding(@NonNull ConstraintLayout root, @NonNull Button actionButton,
      @NonNull TextView date, @NonNull TextView orderName, @NonNull TextView alreVexLabel,
      @NonNull Group refundAmountContainer, @NonNull TextView refundAmountLabel,
      @NonNull TextView refundAmountValue, @NonNull Group statusContainer,
      @NonNull TextView statusLabel, @NonNull TextView statusValue,
      @NonNull SmallStatusWidget statusWidget) {
    this.root = root;
    this.actionButton = actionButton;
    this.date = date;
    this.orderName = orderName;
    this.alreVexLabel = alreVexLabel;
    this.refundAmountContainer = refundAmountContainer;
    this.refundAmountLabel = refundAmountLabel;
    this.refundAmountValue = refundAmountValue;
    this.statusContainer = statusContainer;
    this.statusLabel = statusLabel;
    this.statusValue = statusValue;
    this.statusWidget = statusWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the row's own ConstraintLayout. If parent were returned
    // instead, the root cast would be applied to the parent.
    View root = inflater.inflate(Layouts.view_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If date and status_widget were both missing, the message would name date, since it is looked
    // up second and status_widget last.
    missingId: {
      id = ViewIds.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = ViewIds.order_name;
      TextView orderName = ViewBindings.findChildViewById(rootView, id);
      if (orderName == null) {
        break missingId;
      }

      id = ViewIds.rapid_refund_label;
      TextView alreVexLabel = ViewBindings.findChildViewById(rootView, id);
      if (alreVexLabel == null) {
        break missingId;
      }

      id = ViewIds.refund_amount_container;
      Group refundAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountContainer == null) {
        break missingId;
      }

      id = ViewIds.refund_amount_label;
      TextView refundAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountLabel == null) {
        break missingId;
      }

      id = ViewIds.refund_amount_value;
      TextView refundAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountValue == null) {
        break missingId;
      }

      id = ViewIds.status_container;
      Group statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = ViewIds.status_label;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = ViewIds.status_value;
      TextView statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      id = ViewIds.status_widget;
      SmallStatusWidget statusWidget = ViewBindings.findChildViewById(rootView, id);
      if (statusWidget == null) {
        break missingId;
      }

      // Cast here, after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once every child is found.
      return new ViewOrderItemBinding((ConstraintLayout) rootView, actionButton, date, orderName,
          alreVexLabel, refundAmountContainer, refundAmountLabel, refundAmountValue,
          statusContainer, statusLabel, statusValue, statusWidget);
    }
    // getResourceName maps the id back to its name so the exception text says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
