/*
 * Binds the fourteen ID'd views of the fragment_selfie layout, whose root is a LinearLayout.
 * inflate builds the tree detached, adds it to the parent only when asked, and passes the root to
 * bind. bind resolves each ID under the root in declaration order and throws a
 * NullPointerException naming the first one it cannot find; otherwise it passes all fourteen views
 * to the private constructor. Because construction happens only after every lookup succeeds, no
 * public field is ever null on an instance.
 */
package io.brarorix.pie.proofs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.brarorix.pie.core.ui.toolbar.PieToolbar;
import io.brarorix.pie.proofs.ui.custom.CameraPreviewView;

import resources.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSelfieBinding implements ViewBinding {
  /**
   * The LinearLayout root; the NestedScrollView held in mainContainer is a descendant of it, not
   * the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CameraPreviewView cameraPreview;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView description;

  /**
   * Guidelines have no content of their own but are still required views, so removing one from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineEndCamera;

  @NonNull
  public final Guideline guidelineEndText;

  @NonNull
  public final Guideline guidelineStartCamera;

  @NonNull
  public final Guideline guidelineStartText;

  @NonNull
  public final TextView info;

  /**
   * A scroll container below the root; it is looked up by ID like the other children rather than
   * taken from getRoot.
   */
  @NonNull
  public final NestedScrollView mainContainer;

  @NonNull
  public final ImageView photoPreview;

  /**
   * Material progress view bound by ID; bind puts no constraint on its state.
   */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final Button retakePhotoButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final PieToolbar toolbar;

  /**
   * Private so that only bind can create instances, and only after it has found every view.
   */
  private FragmentSelfieBinding(@NonNull LinearLayout rootView,
      @NonNull CameraPreviewView cameraPreview, @NonNull Button continueBtn,
      @NonNull TextView description, @NonNull Guideline guidelineEndCamera,
      @NonNull Guideline guidelineEndText, @NonNull Guideline guidelineStartCamera,
      @NonNull Guideline guidelineStartText, @NonNull TextView info,
      @NonNull NestedScrollView mainContainer, @NonNull ImageView photoPreview,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull Button retakePhotoButton,
      @NonNull TextView title, @NonNull PieToolbar toolbar) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.continueBtn = continueBtn;
    this.description = description;
    this.guidelineEndCamera = guidelineEndCamera;
    this.guidelineEndText = guidelineEndText;
    this.guidelineStartCamera = guidelineStartCamera;
    this.guidelineStartText = guidelineStartText;
    this.info = info;
    this.mainContainer = mainContainer;
    this.photoPreview = photoPreview;
    this.progressIndicator = progressIndicator;
    this.retakePhotoButton = retakePhotoButton;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfieBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view equal to the layout's LinearLayout root, which is what
    // bind casts; the manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_selfie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfieBinding bind(@NonNull View rootView) {
    // Held outside the labeled block so the failure path can still read the ID that was being
    // looked up when the break happened.
    int id;
    missingId: {
      // Order matters only for error reporting: if cameraPreview and toolbar are both missing, the
      // message names cameraPreview.
      id = R.id.cameraPreview;
      CameraPreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guidelineEndCamera;
      Guideline guidelineEndCamera = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndCamera == null) {
        break missingId;
      }

      id = R.id.guidelineEndText;
      Guideline guidelineEndText = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndText == null) {
        break missingId;
      }

      id = R.id.guidelineStartCamera;
      Guideline guidelineStartCamera = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartCamera == null) {
        break missingId;
      }

      id = R.id.guidelineStartText;
      Guideline guidelineStartText = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartText == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // Found by ID search under the root, so this must be a descendant of the view passed to
      // bind.
      id = R.id.mainContainer;
      NestedScrollView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.photoPreview;
      ImageView photoPreview = ViewBindings.findChildViewById(rootView, id);
      if (photoPreview == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.retakePhotoButton;
      Button retakePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (retakePhotoButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PieToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Fails with ClassCastException if the view passed to bind is not a LinearLayout, even after
      // every child was found.
      return new FragmentSelfieBinding((LinearLayout) rootView, cameraPreview, continueBtn,
          description, guidelineEndCamera, guidelineEndText, guidelineStartCamera,
          guidelineStartText, info, mainContainer, photoPreview, progressIndicator,
          retakePhotoButton, title, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, e.g.
    // one ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
