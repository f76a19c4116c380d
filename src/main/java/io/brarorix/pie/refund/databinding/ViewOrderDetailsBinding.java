/*
 * Binds the order details layout, a LinearLayout root with a title and a subtitle TextView. bind
 * resolves the subtitle, then the title. It throws a NullPointerException naming the first missing
 * id, and otherwise builds the holder. Both inflate overloads finish by calling bind on the new
 * root.
 */
package io.brarorix.pie.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.Layouts;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView orderDetailsSubtitle;

  @NonNull
  public final TextView orderDetailsTitle;

  private ViewOrderDetailsBinding(@NonNull LinearLayout root,
      @NonNull TextView orderDetailsSubtitle, @NonNull TextView orderDetailsTitle) {
    this.root = root;
    this.orderDetailsSubtitle = orderDetailsSubtitle;
    this.orderDetailsTitle = orderDetailsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the inflater returns the layout's root rather than parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(Layouts.view_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The subtitle comes first, so when both are missing the error names order_details_subtitle.
    missingId: {
      id = ViewIds.order_details_subtitle;
      TextView orderDetailsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsSubtitle == null) {
        break missingId;
      }

      id = ViewIds.order_details_title;
      TextView orderDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTitle == null) {
        break missingId;
      }

      return new ViewOrderDetailsBinding((LinearLayout) rootView, orderDetailsSubtitle,
          orderDetailsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
