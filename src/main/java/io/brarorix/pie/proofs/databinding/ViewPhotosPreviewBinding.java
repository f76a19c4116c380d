/*
 * Binds the view_photos_preview layout into four typed final fields: a top label, a RecyclerView
 * for photos, an upload button and an upload icon. inflate attaches the layout to a parent and
 * then binds against that parent; bind alone works on any view already containing these children.
 * Each child is required and is checked in field order, and the first one missing ends bind with
 * an exception naming its ID.
 */
package io.brarorix.pie.proofs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brarorix.pie.proofs.R;

/**
 * A view binding class for the view_photos_preview layout file.
 */
public final class ViewPhotosPreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; when created through inflate this is the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView labelTop;

  @NonNull
  public final RecyclerView photosRecycler;

  @NonNull
  public final Button uploadButton;

  @NonNull
  public final ImageView uploadIcon;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private ViewPhotosPreviewBinding(@NonNull View rootView, @NonNull TextView labelTop,
      @NonNull RecyclerView photosRecycler, @NonNull Button uploadButton,
      @NonNull ImageView uploadIcon) {
    this.rootView = rootView;
    this.labelTop = labelTop;
    this.photosRecycler = photosRecycler;
    this.uploadButton = uploadButton;
    this.uploadIcon = uploadIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotosPreviewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the missing child.
    int id;
    missingId: {
      id = R.id.label_top;
      // Lookups stop at the first miss: with label_top present but photos_recycler absent, the
      // second call returns null and the exception names photos_recycler.
      TextView labelTop = ViewBindings.findChildViewById(rootView, id);
      if (labelTop == null) {
        break missingId;
      }

      id = R.id.photos_recycler;
      // The variable's type sets the cast, so a view with this ID that is not a RecyclerView makes
      // bind throw ClassCastException.
      RecyclerView photosRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photosRecycler == null) {
        break missingId;
      }

      id = R.id.upload_button;
      Button uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.upload_icon;
      ImageView uploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (uploadIcon == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed.
      return new ViewPhotosPreviewBinding(rootView, labelTop, photosRecycler, uploadButton,
          uploadIcon);
    }
    // Translates the failed numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPhotosPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check, because the annotation does not stop a null parent at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views are attached to parent, and bind then searches parent rather than a new root.
    inflater.inflate(R.layout.view_photos_preview, parent);
    return bind(parent);
  }
}
