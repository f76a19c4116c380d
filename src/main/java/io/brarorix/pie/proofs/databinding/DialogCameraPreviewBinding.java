/*
 * Binds the camera preview dialog layout and gives typed access to its nine child views under a
 * ConstraintLayout root. Both inflate overloads create the tree and pass its root to bind. bind
 * resolves every child by id in a fixed order and throws a NullPointerException naming the first
 * one missing. The fields mix plain views with a CameraX PreviewView, a Lottie animation view, a
 * ComposeView and a project view class, so callers reach each through its own type without
 * casting.
 */
package io.brarorix.pie.proofs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import io.brarorix.pie.core.ui.scanner.MissingCameraPermissionView;

import proofs.LayoutIds;
import proofs.ViewIds;

public final class DialogCameraPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * LottieAnimationView plays a Lottie composition; nothing in this class sets its content.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView flashlightButton;

  /**
   * A ComposeView hosts Jetpack Compose content inside this view hierarchy and draws nothing until
   * content is set on it.
   */
  @NonNull
  public final ComposeView info;

  @NonNull
  public final MissingCameraPermissionView missingCameraPermissionView;

  /**
   * A CameraX PreviewView shows frames only once a camera Preview use case is connected to its
   * surface provider.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final View shutterView;

  /**
   * Typed as ImageButton, unlike the two ImageView controls above.
   */
  @NonNull
  public final ImageButton takePhotoButton;

  @NonNull
  public final TextView title;

  private DialogCameraPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView closeButton,
      @NonNull ImageView flashlightButton, @NonNull ComposeView info,
      @NonNull MissingCameraPermissionView missingCameraPermissionView,
      @NonNull PreviewView previewView, @NonNull View shutterView,
      @NonNull ImageButton takePhotoButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.closeButton = closeButton;
    this.flashlightButton = flashlightButton;
    this.info = info;
    this.missingCameraPermissionView = missingCameraPermissionView;
    this.previewView = previewView;
    this.shutterView = shutterView;
    this.takePhotoButton = takePhotoButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attachment goes through addView so the returned
    // view is the dialog root rather than the parent, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.dialog_camera_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraPreviewBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a break out of the labeled block leaves the missing
    // view's id here for the message.
    int id;
    missingId: {
      id = ViewIds.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewIds.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.flashlightButton;
      ImageView flashlightButton = ViewBindings.findChildViewById(rootView, id);
      if (flashlightButton == null) {
        break missingId;
      }

      id = ViewIds.info;
      ComposeView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = ViewIds.missingCameraPermissionView;
      // The generic result is cast to the declared type on assignment. A child with this id but
      // another class therefore throws ClassCastException instead of taking the missing-id path.
      MissingCameraPermissionView missingCameraPermissionView = ViewBindings.findChildViewById(rootView, id);
      if (missingCameraPermissionView == null) {
        break missingId;
      }

      id = ViewIds.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = ViewIds.shutterView;
      View shutterView = ViewBindings.findChildViewById(rootView, id);
      if (shutterView == null) {
        break missingId;
      }

      id = ViewIds.takePhotoButton;
      ImageButton takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up; a root of any other type than
      // ConstraintLayout throws ClassCastException.
      return new DialogCameraPreviewBinding((ConstraintLayout) rootView, animationView, closeButton,
          flashlightButton, info, missingCameraPermissionView, previewView, shutterView,
          takePhotoButton, title);
    }
    // Reached only by a break. The id is turned into its resource name so the exception names, for
    // example, a missing previewView by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
