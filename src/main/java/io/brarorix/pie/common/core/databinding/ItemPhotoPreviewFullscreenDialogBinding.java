/*
 * Binds the item_photo_preview_fullscreen_dialog layout: a ConstraintLayout root with a
 * ZoomageView at picture_view and a CircularProgressIndicator at progress_indicator. inflate makes
 * the tree and calls bind, which requires both and throws, naming the first missing id, if either
 * is absent.
 */
package io.brarorix.pie.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jsibbold.zoomage.ZoomageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Layout2;
import res.ProcessingStatus;

public final class ItemPhotoPreviewFullscreenDialogBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ZoomageView pictureView;

  public final CircularProgressIndicator progressIndicator;

  private ItemPhotoPreviewFullscreenDialogBinding(ConstraintLayout root, ZoomageView pictureView,
      CircularProgressIndicator progressIndicator) {
    this.root = root;
    this.pictureView = pictureView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ItemPhotoPreviewFullscreenDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating detached and adding afterwards means parent only lends layout params unless
   * attachToParent is true, in which case it must not be null.
   */
  public static ItemPhotoPreviewFullscreenDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout2.item_photo_preview_fullscreen_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPhotoPreviewFullscreenDialogBinding bind(View rootView) {
    int id;
    // picture_view is checked first; progress_indicator is looked up only once picture_view has
    // been found.
    missingId: {
      id = ProcessingStatus.picture_view;
      ZoomageView pictureView = ViewBindings.findChildViewById(rootView, id);
      if (pictureView == null) {
        break missingId;
      }

      id = ProcessingStatus.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemPhotoPreviewFullscreenDialogBinding((ConstraintLayout) rootView, pictureView,
          progressIndicator);
    }
    // getResourceName converts the int id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
