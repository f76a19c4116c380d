/*
 * Holds typed references to the views of the payout summary layout, so callers do not repeat id
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind finds
 * each required child by id and throws if any is absent. The resulting instance never changes, and
 * all its fields point into the one tree returned by getRoot. The root must be a ConstraintLayout,
 * and it is also exposed as the container field.
 */
package io.brarorix.pie.payout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import payout.LayoutIds;
import payout.ViewIds;

public final class ViewPayoutSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView payoutMethodLabel;

  @NonNull
  public final TextView payoutMethodText;

  /**
   * A ConstraintLayout Group refers to other views by id and draws nothing itself, so changing its
   * visibility shows or hides all its member views together.
   */
  @NonNull
  public final Group submitGroup;

  /**
   * An invisible positioning anchor that other children of the ConstraintLayout can be constrained
   * to.
   */
  @NonNull
  public final Guideline verticalDivider;

  private ViewPayoutSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountLabel, @NonNull TextView amountText,
      @NonNull ConstraintLayout container, @NonNull View divider, @NonNull TextView note,
      @NonNull TextView payoutMethodLabel, @NonNull TextView payoutMethodText,
      @NonNull Group submitGroup, @NonNull Guideline verticalDivider) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.amountText = amountText;
    this.container = container;
    this.divider = divider;
    this.note = note;
    this.payoutMethodLabel = payoutMethodLabel;
    this.payoutMethodText = payoutMethodText;
    this.submitGroup = submitGroup;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPayoutSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not resolved against a
    // container, and the returned view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPayoutSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to addView below, so the returned view is the layout root and bind
    // receives that root, not the parent. With attachToParent true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.view_payout_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPayoutSummaryBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break out of the labeled block it still holds the id of
    // the view that came back null.
    int id;
    missingId: {
      id = ViewIds.amountLabel;
      // findChildViewById searches the levels below the root but never the root itself, and
      // returns null when no descendant carries the id.
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = ViewIds.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // The container is the root itself, which findChildViewById cannot match, so it is taken by
      // cast instead of lookup. A root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = ViewIds.payoutMethodLabel;
      TextView payoutMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (payoutMethodLabel == null) {
        break missingId;
      }

      id = ViewIds.payoutMethodText;
      TextView payoutMethodText = ViewBindings.findChildViewById(rootView, id);
      if (payoutMethodText == null) {
        break missingId;
      }

      id = ViewIds.submitGroup;
      Group submitGroup = ViewBindings.findChildViewById(rootView, id);
      if (submitGroup == null) {
        break missingId;
      }

      id = ViewIds.verticalDivider;
      Guideline verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      return new ViewPayoutSummaryBinding((ConstraintLayout) rootView, amountLabel, amountText,
          container, divider, note, payoutMethodLabel, payoutMethodText, submitGroup,
          verticalDivider);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
