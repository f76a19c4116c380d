/*
 * Wraps the fragment_bitmap_preview_dialog layout, whose FrameLayout root holds one required
 * ImageView; the inflate overloads end in bind, which returns a binding only when that view is
 * found.
 */
package io.brarorix.pie.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Layout2;
import res.ProcessingStatus;

public final class FragmentBitmapPreviewDialogBinding implements ViewBinding {
  private final FrameLayout root;

  public final ImageView previewImageView;

  /**
   * Private, so every instance comes from bind with previewImageView already checked for null.
   */
  private FragmentBitmapPreviewDialogBinding(FrameLayout root, ImageView previewImageView) {
    this.root = root;
    this.previewImageView = previewImageView;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static FragmentBitmapPreviewDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBitmapPreviewDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, if requested, happens through parent.addView
    // on the next lines.
    View root = inflater.inflate(Layout2.fragment_bitmap_preview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBitmapPreviewDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = ProcessingStatus.preview_image_view;
      ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      return new FragmentBitmapPreviewDialogBinding((FrameLayout) rootView, previewImageView);
    }
    // With a single lookup, this message can only name the preview_image_view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
