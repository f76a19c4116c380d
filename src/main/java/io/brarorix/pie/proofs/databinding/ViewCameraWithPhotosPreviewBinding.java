/*
 * Binds the cameraPreview and photosPreview children of the view_camera_with_photos_preview
 * layout. inflate requires a parent, adds the layout's views to it and binds the parent, so the
 * parent becomes getRoot. bind looks up the two IDs in order and throws a NullPointerException
 * naming the first missing one; otherwise it stores the root uncast as a View.
 */
package io.brarorix.pie.proofs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import io.brarorix.pie.proofs.ui.custom.CameraPreviewView;
import io.brarorix.pie.proofs.ui.custom.PhotosPreviewView;

import resources.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCameraWithPhotosPreviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CameraPreviewView cameraPreview;

  @NonNull
  public final PhotosPreviewView photosPreview;

  private ViewCameraWithPhotosPreviewBinding(@NonNull View rootView,
      @NonNull CameraPreviewView cameraPreview, @NonNull PhotosPreviewView photosPreview) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.photosPreview = photosPreview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a parent-taking overload exists, because the inflated views go directly into parent,
   * which serves as the root.
   */
  @NonNull
  public static ViewCameraWithPhotosPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_camera_with_photos_preview, parent);
    // Binding parent means the lookups also see any views parent held before this call.
    return bind(parent);
  }

  @NonNull
  public static ViewCameraWithPhotosPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cameraPreview;
      CameraPreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.photosPreview;
      PhotosPreviewView photosPreview = ViewBindings.findChildViewById(rootView, id);
      if (photosPreview == null) {
        break missingId;
      }

      return new ViewCameraWithPhotosPreviewBinding(rootView, cameraPreview, photosPreview);
    }
    // Reached only via a break, so id names whichever of the two views was not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
