/*
 * Gives typed fields for the fragment_photo_preview_fullscreen_dialog layout, whose FrameLayout
 * root holds an ImageView at close_button, a material TabLayout at page_indicator and a ViewPager2
 * at preview_view_pager. inflate builds the tree and calls bind, which checks those ids in that
 * order and throws, naming the first one not found, so a returned binding has all three views.
 */
package io.brarorix.pie.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Layout2;
import res.ProcessingStatus;

public final class FragmentPhotoPreviewFullscreenDialogBinding implements ViewBinding {
  private final FrameLayout root;

  public final ImageView closeButton;

  public final TabLayout pageIndicator;

  public final ViewPager2 previewViewPager;

  /**
   * Private; only bind calls it, after checking each argument for null.
   */
  private FragmentPhotoPreviewFullscreenDialogBinding(FrameLayout root, ImageView closeButton,
      TabLayout pageIndicator, ViewPager2 previewViewPager) {
    this.root = root;
    this.closeButton = closeButton;
    this.pageIndicator = pageIndicator;
    this.previewViewPager = previewViewPager;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static FragmentPhotoPreviewFullscreenDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so layout params come from parent, then calls addView only
   * when attachToParent is true; with a null parent that flag must be false.
   */
  public static FragmentPhotoPreviewFullscreenDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout2.fragment_photo_preview_fullscreen_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPhotoPreviewFullscreenDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = ProcessingStatus.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ProcessingStatus.page_indicator;
      // findChildViewById returns a generic type, so a view of another class at this id surfaces
      // as ClassCastException on this assignment rather than as null.
      TabLayout pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = ProcessingStatus.preview_view_pager;
      ViewPager2 previewViewPager = ViewBindings.findChildViewById(rootView, id);
      if (previewViewPager == null) {
        break missingId;
      }

      return new FragmentPhotoPreviewFullscreenDialogBinding((FrameLayout) rootView, closeButton,
          pageIndicator, previewViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
