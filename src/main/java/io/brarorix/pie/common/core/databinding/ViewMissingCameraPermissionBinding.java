/*
 * Binds a missing-camera-permission layout inflated into a caller's parent, holding only an
 * open-settings button. With a single child, bind needs no labelled block: it looks the button up
 * once and throws with its resource name if it is absent.
 */
package io.brarorix.pie.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yp.ProcessingStatus;
import yp.Layout2;

public final class ViewMissingCameraPermissionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button buttonOpenSettings;

  private ViewMissingCameraPermissionBinding(@NonNull final View rootView,
      @NonNull final Button buttonOpenSettings) {
    this.rootView = rootView;
    this.buttonOpenSettings = buttonOpenSettings;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ViewMissingCameraPermissionBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing the non-null parent attaches the layout's views to it, so parent is what bind wraps.
    inflater.inflate(Layout2.missingCameraPermission, parent);
    return ViewMissingCameraPermissionBinding.bind(parent);
  }

  @NonNull
  public static ViewMissingCameraPermissionBinding bind(@NonNull final View rootView) {
    // A view with this id that is not a Button throws ClassCastException rather than the
    // missing-view error.
    final Button buttonOpenSettings = (Button) ViewBindings.findChildViewById(rootView, ProcessingStatus.buttonOpenSettings);
    if (buttonOpenSettings == null) {
      // The same id is reused to look up its resource name for the message.
      final String missingId = rootView.getResources().getResourceName(ProcessingStatus.buttonOpenSettings);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewMissingCameraPermissionBinding(rootView, buttonOpenSettings);
  }
}
