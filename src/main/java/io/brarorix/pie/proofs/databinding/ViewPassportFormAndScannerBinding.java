/*
 * Binds the view_passport_form_and_scanner layout, which holds a camera preview, a passport form
 * view, a container, two text views and three buttons, into typed final fields. inflate adds the
 * layout's views to a given parent and binds against that parent; bind can also be called on any
 * view that already contains them. All eight children are required and are checked in field order,
 * and the first missing one stops construction with an exception naming its ID.
 */
package io.brarorix.pie.proofs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brarorix.pie.proofs.R;
import io.brarorix.pie.proofs.ui.custom.CameraWithPhotosPreviewView;
import io.brarorix.pie.proofs.ui.passport.custom.PassportFormView;

/**
 * A view binding class for the view_passport_form_and_scanner layout file.
 */
public final class ViewPassportFormAndScannerBinding implements ViewBinding {
  /**
   * Returned by getRoot; when built through inflate this is the parent view, not a root created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CameraWithPhotosPreviewView cameraWithPhotosPreview;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout formAndScannerContainer;

  @NonNull
  public final TextView info;

  @NonNull
  public final PassportFormView passportFormView;

  @NonNull
  public final Button showFormButton;

  @NonNull
  public final Button showScannerButton;

  /**
   * Called only from bind, after every lookup has returned a non-null view.
   */
  private ViewPassportFormAndScannerBinding(@NonNull View rootView,
      @NonNull CameraWithPhotosPreviewView cameraWithPhotosPreview,
      @NonNull Button continueButton, @NonNull TextView description,
      @NonNull FrameLayout formAndScannerContainer, @NonNull TextView info,
      @NonNull PassportFormView passportFormView, @NonNull Button showFormButton,
      @NonNull Button showScannerButton) {
    this.rootView = rootView;
    this.cameraWithPhotosPreview = cameraWithPhotosPreview;
    this.continueButton = continueButton;
    this.description = description;
    this.formAndScannerContainer = formAndScannerContainer;
    this.info = info;
    this.passportFormView = passportFormView;
    this.showFormButton = showFormButton;
    this.showScannerButton = showScannerButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPassportFormAndScannerBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so its last value survives the break and identifies the
    // missing child.
    int id;
    missingId: {
      id = R.id.camera_with_photos_preview;
      // A null result means no child with this ID exists under rootView, which sends control past
      // the block to the error path.
      CameraWithPhotosPreviewView cameraWithPhotosPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraWithPhotosPreview == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.form_and_scanner_container;
      // The variable's type drives the cast, so the view with this ID must be a FrameLayout or a
      // subclass, or bind throws ClassCastException.
      FrameLayout formAndScannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (formAndScannerContainer == null) {
        break missingId;
      }

      id = R.id.info;
      // R.id.info is one constant shared with the other bindings in this package; the search here
      // covers only rootView's subtree.
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.passport_form_view;
      PassportFormView passportFormView = ViewBindings.findChildViewById(rootView, id);
      if (passportFormView == null) {
        break missingId;
      }

      id = R.id.show_form_button;
      Button showFormButton = ViewBindings.findChildViewById(rootView, id);
      if (showFormButton == null) {
        break missingId;
      }

      id = R.id.show_scanner_button;
      Button showScannerButton = ViewBindings.findChildViewById(rootView, id);
      if (showScannerButton == null) {
        break missingId;
      }

      // Reached only after all eight lookups have succeeded.
      return new ViewPassportFormAndScannerBinding(rootView, cameraWithPhotosPreview,
          continueButton, description, formAndScannerContainer, info, passportFormView,
          showFormButton, showScannerButton);
    }
    // Turns the failed numeric ID into its resource name so the exception message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPassportFormAndScannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at run time, so this explicit check fails before
    // inflation touches the parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is attached to parent rather than returned as a separate view, so bind searches
    // parent for the children.
    inflater.inflate(R.layout.view_passport_form_and_scanner, parent);
    return bind(parent);
  }
}
