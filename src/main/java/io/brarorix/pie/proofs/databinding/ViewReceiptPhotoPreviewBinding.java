/*
 * Binds the view_receipt_photo_preview layout into typed final fields: a camera icon, a stacked
 * images preview, a label and a rejected icon. inflate adds the layout's views to a parent and
 * binds on that parent; bind alone works on any view that already contains these children. The
 * four children are checked in field order, and the first one missing stops bind with an exception
 * naming its ID.
 */
package io.brarorix.pie.proofs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brarorix.pie.proofs.R;
import io.brarorix.pie.proofs.ui.receipt_customs_stamp.custom.StackedImagesPreviewView;

/**
 * A view binding class for the view_receipt_photo_preview layout file.
 */
public final class ViewReceiptPhotoPreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; when built through inflate this is the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final StackedImagesPreviewView imagesPreview;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView rejectedIcon;

  /**
   * Only bind calls this, after confirming every child exists.
   */
  private ViewReceiptPhotoPreviewBinding(@NonNull View rootView, @NonNull ImageView cameraIcon,
      @NonNull StackedImagesPreviewView imagesPreview, @NonNull TextView label,
      @NonNull ImageView rejectedIcon) {
    this.rootView = rootView;
    this.cameraIcon = cameraIcon;
    this.imagesPreview = imagesPreview;
    this.label = label;
    this.rejectedIcon = rejectedIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReceiptPhotoPreviewBinding bind(@NonNull View rootView) {
    // Keeps the ID under lookup so the error after the block can name the missing child.
    int id;
    missingId: {
      id = R.id.camera_icon;
      // Order matters for the message: if both camera_icon and label were absent, the first lookup
      // fails and only camera_icon is reported.
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.images_preview;
      // The variable's type drives the cast, so a view with this ID that is not a
      // StackedImagesPreviewView causes ClassCastException.
      StackedImagesPreviewView imagesPreview = ViewBindings.findChildViewById(rootView, id);
      if (imagesPreview == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.rejected_icon;
      ImageView rejectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (rejectedIcon == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed.
      return new ViewReceiptPhotoPreviewBinding(rootView, cameraIcon, imagesPreview, label,
          rejectedIcon);
    }
    // Converts the failed numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewReceiptPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not block a null parent at run time, so this check does.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent, and bind searches parent rather than a separate root.
    inflater.inflate(R.layout.view_receipt_photo_preview, parent);
    return bind(parent);
  }
}
