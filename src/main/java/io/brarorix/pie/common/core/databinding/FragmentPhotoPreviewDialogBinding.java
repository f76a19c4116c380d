/*
 * Binds the fragment_photo_preview_dialog layout: a ConstraintLayout root holding an ImageView at
 * pinch_to_zoom_icon, a ViewPager2 at preview_view_pager and a plain View at top_margin_view.
 * inflate feeds the new root to bind, which requires all three ids and otherwise throws, naming
 * the first one missing.
 */
package io.brarorix.pie.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Layout2;
import res.ProcessingStatus;

public final class FragmentPhotoPreviewDialogBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageView pinchToZoomIcon;

  public final ViewPager2 previewViewPager;

  /**
   * Typed only as View, so bind accepts any view class at top_margin_view.
   */
  public final View topMarginView;

  private FragmentPhotoPreviewDialogBinding(ConstraintLayout root, ImageView pinchToZoomIcon,
      ViewPager2 previewViewPager, View topMarginView) {
    this.root = root;
    this.pinchToZoomIcon = pinchToZoomIcon;
    this.previewViewPager = previewViewPager;
    this.topMarginView = topMarginView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FragmentPhotoPreviewDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached and added to parent only when attachToParent is true, which
   * then requires a non-null parent.
   */
  public static FragmentPhotoPreviewDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(Layout2.fragment_photo_preview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPhotoPreviewDialogBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run pinch_to_zoom_icon, preview_view_pager, top_margin_view; the first null breaks
      // out with id still set to that view's id.
      id = ProcessingStatus.pinch_to_zoom_icon;
      ImageView pinchToZoomIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinchToZoomIcon == null) {
        break missingId;
      }

      id = ProcessingStatus.preview_view_pager;
      ViewPager2 previewViewPager = ViewBindings.findChildViewById(rootView, id);
      if (previewViewPager == null) {
        break missingId;
      }

      id = ProcessingStatus.top_margin_view;
      View topMarginView = ViewBindings.findChildViewById(rootView, id);
      if (topMarginView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentPhotoPreviewDialogBinding((ConstraintLayout) rootView, pinchToZoomIcon,
          previewViewPager, topMarginView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
