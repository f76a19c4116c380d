/*
 * Gives typed access to a stacked-images preview layout whose views are merged straight into a
 * parent the caller supplies: a bottom, a top and a single image view, plus a progress indicator.
 * inflate adds the layout's views to that parent, and bind then finds each required child by ID
 * under it, so the parent itself becomes the binding's root. bind checks the views in a fixed
 * order and stops at the first one it cannot find.
 */
package io.brarorix.pie.proofs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.proof.navigation.ActionIds;
import proofsresources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewStackedImagesPreviewBinding implements ViewBinding {
    /**
     * Whatever view bind received, which after inflate is the parent; unlike the fragment bindings
     * it is kept as a plain View with no cast.
     */
    private final View root;
    public final ImageView bottomImage;
    public final ProgressBar progressIndicator;
    public final ImageView singleImage;
    public final ImageView topImage;

    private ViewStackedImagesPreviewBinding(View root, ImageView bottomImage, ProgressBar progressIndicator,
            ImageView singleImage, ImageView topImage) {
        this.root = root;
        this.bottomImage = bottomImage;
        this.progressIndicator = progressIndicator;
        this.singleImage = singleImage;
        this.topImage = topImage;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ViewStackedImagesPreviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // A parent is required because the layout's views are added directly to it and it then
        // serves as the root passed to bind.
        if (parent == null) {
          throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null parent attaches the inflated views to it, so
        // there is no detached variant.
        inflater.inflate(LayoutIds.viewStackedImagesPreview, parent);
        return bind(parent);
    }

    public static ViewStackedImagesPreviewBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it still holds the first missing
        // ID; with bottomImage and progressIndicator found but singleImage absent, the error names
        // singleImage and topImage is never searched.
        missingId: {
            id = ActionIds.bottomImage;
            ImageView bottomImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomImage == null) {
                break missingId;
            }

            id = ActionIds.progressIndicator;
            ProgressBar progressIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = ActionIds.singleImage;
            ImageView singleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (singleImage == null) {
                break missingId;
            }

            id = ActionIds.topImage;
            ImageView topImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (topImage == null) {
                break missingId;
            }

            return new ViewStackedImagesPreviewBinding(rootView, bottomImage, progressIndicator,
                                                       singleImage, topImage);
        }
        // getResourceName turns the numeric ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
