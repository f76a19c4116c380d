/*
 * Binds the view_receipt_photos layout into three typed final fields: a divider view and two
 * ReceiptPhotoPreviewView children. inflate attaches the layout to a parent and then binds against
 * that parent; bind can also run on any view already containing these children. Each child is
 * required and checked in field order, and the first missing one aborts bind with an exception
 * naming its ID.
 */
package io.brarorix.pie.proofs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brarorix.pie.proofs.R;
import io.brarorix.pie.proofs.ui.receipt_customs_stamp.custom.ReceiptPhotoPreviewView;

/**
 * A view binding class for the view_receipt_photos layout file.
 */
public final class ViewReceiptPhotosBinding implements ViewBinding {
  /**
   * Returned by getRoot; after inflate it is the parent that was passed in.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so any kind of view carrying this ID satisfies bind.
   */
  @NonNull
  public final View customsStampPhotoDivider;

  @NonNull
  public final ReceiptPhotoPreviewView customsStampPhotoPreview;

  @NonNull
  public final ReceiptPhotoPreviewView receiptPhotoPreview;

  /**
   * Private, reached only from bind once all three children are found.
   */
  private ViewReceiptPhotosBinding(@NonNull View rootView,
      @NonNull View customsStampPhotoDivider,
      @NonNull ReceiptPhotoPreviewView customsStampPhotoPreview,
      @NonNull ReceiptPhotoPreviewView receiptPhotoPreview) {
    this.rootView = rootView;
    this.customsStampPhotoDivider = customsStampPhotoDivider;
    this.customsStampPhotoPreview = customsStampPhotoPreview;
    this.receiptPhotoPreview = receiptPhotoPreview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReceiptPhotosBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it still names the failed lookup after a break.
    int id;
    missingId: {
      id = R.id.customs_stamp_photo_divider;
      View customsStampPhotoDivider = ViewBindings.findChildViewById(rootView, id);
      if (customsStampPhotoDivider == null) {
        break missingId;
      }

      id = R.id.customs_stamp_photo_preview;
      // The two ReceiptPhotoPreviewView fields share a type and differ only by ID, so swapping
      // their IDs in the layout would swap the fields with no error.
      ReceiptPhotoPreviewView customsStampPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (customsStampPhotoPreview == null) {
        break missingId;
      }

      id = R.id.receipt_photo_preview;
      ReceiptPhotoPreviewView receiptPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (receiptPhotoPreview == null) {
        break missingId;
      }

      // Reached only when all three lookups have returned a view.
      return new ViewReceiptPhotosBinding(rootView, customsStampPhotoDivider,
          customsStampPhotoPreview, receiptPhotoPreview);
    }
    // Turns the numeric ID left in id into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewReceiptPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here, since @NonNull is not checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached to parent, and bind then searches parent for them.
    inflater.inflate(R.layout.view_receipt_photos, parent);
    return bind(parent);
  }
}
