/*
 * Binds the second order details layout by inflating it straight into a required parent and then
 * binding that parent. The holder's root is therefore the parent ViewGroup itself, not a view of
 * the layout. bind takes any View without a cast and looks up three TextViews in order, throwing a
 * NullPointerException that names the first missing id.
 */
package io.brarorix.pie.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import res.Layouts;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewOrderDetailsV2Binding implements ViewBinding {
  /**
   * Typed as plain View because bind stores whatever view it is given, without casting.
   */
  @NonNull
  private final View root;

  @NonNull
  public final TextView textLine1;

  @NonNull
  public final TextView textLine2;

  @NonNull
  public final TextView textLine3;

  private ViewOrderDetailsV2Binding(@NonNull View root, @NonNull TextView textLine1,
      @NonNull TextView textLine2, @NonNull TextView textLine3) {
    this.root = root;
    this.textLine1 = textLine1;
    this.textLine2 = textLine2;
    this.textLine3 = textLine3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewOrderDetailsV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, adding the layout under it so its
    // TextViews are then found by searching from parent.
    inflater.inflate(Layouts.view_order_details_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOrderDetailsV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.text_line_1;
      TextView textLine1 = ViewBindings.findChildViewById(rootView, id);
      if (textLine1 == null) {
        break missingId;
      }

      id = ViewIds.text_line_2;
      TextView textLine2 = ViewBindings.findChildViewById(rootView, id);
      if (textLine2 == null) {
        break missingId;
      }

      id = ViewIds.text_line_3;
      TextView textLine3 = ViewBindings.findChildViewById(rootView, id);
      if (textLine3 == null) {
        break missingId;
      }

      // No cast is applied, so any View that contains the three TextViews is accepted as root.
      return new ViewOrderDetailsV2Binding(rootView, textLine1, textLine2, textLine3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
