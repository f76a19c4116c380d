/*
 * Binds the four ID'd children of the view_camera_preview layout. Unlike a standalone layout,
 * inflate requires a parent, inflates the layout's children into it and then binds the parent
 * itself, so getRoot returns the caller's ViewGroup. bind looks up missingCameraPermissionView,
 * previewView, shutterView and takePhotoButton in that order and throws a NullPointerException
 * naming the first missing ID; the root is stored as a plain View with no cast.
 */
package io.brarorix.pie.proofs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;

import io.brarorix.pie.core.ui.scanner.MissingCameraPermissionView;

import resources.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCameraPreviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MissingCameraPermissionView missingCameraPermissionView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final View shutterView;

  @NonNull
  public final ImageView takePhotoButton;

  private ViewCameraPreviewBinding(@NonNull View rootView,
      @NonNull MissingCameraPermissionView missingCameraPermissionView,
      @NonNull PreviewView previewView, @NonNull View shutterView,
      @NonNull ImageView takePhotoButton) {
    this.rootView = rootView;
    this.missingCameraPermissionView = missingCameraPermissionView;
    this.previewView = previewView;
    this.shutterView = shutterView;
    this.takePhotoButton = takePhotoButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload, since the layout's views are added straight into parent and
   * parent becomes the root.
   */
  @NonNull
  public static ViewCameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check so a missing parent fails with the message parent before inflation
    // starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Uses the two-argument inflate, which attaches the inflated content to parent.
    inflater.inflate(R.layout.view_camera_preview, parent);
    // Binds the parent, not the inflater's return value, so lookups search everything under
    // parent, including any views it already held.
    return bind(parent);
  }

  @NonNull
  public static ViewCameraPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.missingCameraPermissionView;
      MissingCameraPermissionView missingCameraPermissionView = ViewBindings.findChildViewById(rootView, id);
      if (missingCameraPermissionView == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.shutterView;
      View shutterView = ViewBindings.findChildViewById(rootView, id);
      if (shutterView == null) {
        break missingId;
      }

      id = R.id.takePhotoButton;
      ImageView takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      // rootView is stored as passed with no cast, so any View whose descendants carry these four
      // IDs can be bound.
      return new ViewCameraPreviewBinding(rootView, missingCameraPermissionView, previewView,
          shutterView, takePhotoButton);
    }
    // id still holds the first ID, in lookup order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
