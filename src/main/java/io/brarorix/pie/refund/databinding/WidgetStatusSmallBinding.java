/*
 * Attaches the small status widget layout to a given parent and binds its one required child,
 * statusName. inflate adds the content to the parent and passes the parent to bind. bind finds
 * statusName by id among the parent's descendants, or throws naming the missing id.
 */
package io.brarorix.pie.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import oy.RefundIds;
import oy.RefundLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetStatusSmallBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView statusName;

  private WidgetStatusSmallBinding(@NonNull View rootView, @NonNull TextView statusName) {
    this.rootView = rootView;
    this.statusName = statusName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStatusSmallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The parent itself is then bound, so getRoot returns the parent and statusName is searched
    // for under it.
    inflater.inflate(RefundLayouts.widgetStatusSmall, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetStatusSmallBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = RefundIds.statusName;
      TextView statusName = ViewBindings.findChildViewById(rootView, id);
      if (statusName == null) {
        break missingId;
      }

      return new WidgetStatusSmallBinding(rootView, statusName);
    }
    // Reached only when the lookup returned null; id still holds RefundIds.statusName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
