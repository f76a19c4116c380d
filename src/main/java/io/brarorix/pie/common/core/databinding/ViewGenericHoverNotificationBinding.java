/*
 * Binds a hover-notification layout inflated into a caller's parent, holding an icon and a title
 * text. inflate attaches the views to parent and binds parent. bind finds the icon first, then the
 * title.
 */
package io.brarorix.pie.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yp.ProcessingStatus;
import yp.Layout2;

public final class ViewGenericHoverNotificationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  private ViewGenericHoverNotificationBinding(@NonNull final View rootView,
      @NonNull final ImageView icon, @NonNull final TextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ViewGenericHoverNotificationBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to the non-null parent is why parent, not a fresh root, is bound next.
    inflater.inflate(Layout2.genericHoverNotification, parent);
    return ViewGenericHoverNotificationBinding.bind(parent);
  }

  @NonNull
  public static ViewGenericHoverNotificationBinding bind(@NonNull final View rootView) {
    int id;
    // On a break, id holds the failed lookup. A missing icon is reported even when the title is
    // also missing, because the title is never searched.
    missingId: {
      id = ProcessingStatus.icon;
      // A view with this id of a class other than ImageView throws ClassCastException here.
      final ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ProcessingStatus.titleText;
      final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ViewGenericHoverNotificationBinding(rootView, icon, titleText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
