/*
 * Binds a QR code scanner layout inflated into a caller's parent: a missing-permission view, a
 * MotionLayout container, a preview frame and a camera PreviewView. inflate attaches the views to
 * parent and binds parent. bind resolves the four children in a fixed order and fails on the first
 * one not found.
 */
package io.brarorix.pie.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.motion.widget.MotionLayout;

import io.brarorix.pie.core.ui.scanner.MissingCameraPermissionView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yp.ProcessingStatus;
import yp.Layout2;

public final class ViewQrCodeScannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MissingCameraPermissionView missingCameraPermissionView;

  @NonNull
  public final MotionLayout previewContainer;

  @NonNull
  public final View previewFrame;

  @NonNull
  public final PreviewView previewView;

  private ViewQrCodeScannerBinding(@NonNull final View rootView,
      @NonNull final MissingCameraPermissionView missingCameraPermissionView,
      @NonNull final MotionLayout previewContainer, @NonNull final View previewFrame,
      @NonNull final PreviewView previewView) {
    this.rootView = rootView;
    this.missingCameraPermissionView = missingCameraPermissionView;
    this.previewContainer = previewContainer;
    this.previewFrame = previewFrame;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ViewQrCodeScannerBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching into the non-null parent means parent is the root that is bound and returned by
    // getRoot.
    inflater.inflate(Layout2.qrCodeScanner, parent);
    return ViewQrCodeScannerBinding.bind(parent);
  }

  @NonNull
  public static ViewQrCodeScannerBinding bind(@NonNull final View rootView) {
    int id;
    // The order is permission view, container, frame, preview. A break keeps id at the failed
    // lookup, so if previewContainer is absent the message names previewContainer and previewFrame
    // and previewView are not searched.
    missingId: {
      id = ProcessingStatus.missingCameraPermissionView;
      // Every lookup starts from rootView, so each child is found wherever it sits below the root,
      // without going through the container.
      final MissingCameraPermissionView missingCameraPermissionView =
          (MissingCameraPermissionView) ViewBindings.findChildViewById(rootView, id);
      if (missingCameraPermissionView == null) {
        break missingId;
      }

      id = ProcessingStatus.previewContainer;
      final MotionLayout previewContainer = (MotionLayout) ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = ProcessingStatus.previewFrame;
      // previewFrame is held as a plain View, so its lookup needs no cast.
      final View previewFrame = ViewBindings.findChildViewById(rootView, id);
      if (previewFrame == null) {
        break missingId;
      }

      id = ProcessingStatus.previewView;
      final PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      return new ViewQrCodeScannerBinding(rootView, missingCameraPermissionView, previewContainer,
          previewFrame, previewView);
    }
    // Turns the failing id into its resource name for the exception text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
