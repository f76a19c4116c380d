/*
 * Binds the item_photo_preview_dialog layout: a ConstraintLayout root with a TextView at
 * current_item_position, a ZoomageView at picture_view and a material CircularProgressIndicator at
 * progress_indicator. inflate produces the tree and passes it to bind, which checks the three ids
 * in that order and builds the binding only if all are found; otherwise a NullPointerException
 * names the first id missing.
 */
package io.brarorix.pie.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jsibbold.zoomage.ZoomageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Layout2;
import res.ProcessingStatus;

public final class ItemPhotoPreviewDialogBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final TextView currentItemPosition;

  public final ZoomageView pictureView;

  public final CircularProgressIndicator progressIndicator;

  /**
   * Private, so every field is non-null in any instance, as bind checks each before calling it.
   */
  private ItemPhotoPreviewDialogBinding(ConstraintLayout root, TextView currentItemPosition,
      ZoomageView pictureView, CircularProgressIndicator progressIndicator) {
    this.root = root;
    this.currentItemPosition = currentItemPosition;
    this.pictureView = pictureView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ItemPhotoPreviewDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; attachToParent only decides whether parent.addView runs, and
   * parent may be null only when it is false.
   */
  public static ItemPhotoPreviewDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(Layout2.item_photo_preview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPhotoPreviewDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = ProcessingStatus.current_item_position;
      TextView currentItemPosition = ViewBindings.findChildViewById(rootView, id);
      if (currentItemPosition == null) {
        break missingId;
      }

      id = ProcessingStatus.picture_view;
      ZoomageView pictureView = ViewBindings.findChildViewById(rootView, id);
      if (pictureView == null) {
        break missingId;
      }

      id = ProcessingStatus.progress_indicator;
      // A view of another class at progress_indicator makes this assignment throw
      // ClassCastException rather than return null.
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      return new ItemPhotoPreviewDialogBinding((ConstraintLayout) rootView, currentItemPosition,
          pictureView, progressIndicator);
    }
    // id here is the one whose lookup broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
