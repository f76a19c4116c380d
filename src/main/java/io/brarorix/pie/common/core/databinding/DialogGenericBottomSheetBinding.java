/*
 * Gives typed access to the views of the dialog_generic_bottom_sheet layout: inflate builds the
 * tree and passes its root to bind, which looks up every required child by its ProcessingStatus id
 * and stores each in a final field. Since the constructor is private and bind returns only after
 * all lookups succeed, no instance holds a null view.
 */
package io.brarorix.pie.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Layout2;
import res.ProcessingStatus;

public final class DialogGenericBottomSheetBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final TextView content;

  public final Guideline guideline;

  /**
   * Nested binding over the view under handle_layout, giving access to the handle's own children.
   */
  public final ViewBottomSheetHandleBinding handleLayout;

  public final ImageView image1;

  public final ImageView image2;

  public final TextView textForImage1;

  public final TextView textForImage2;

  public final TextView title;

  private DialogGenericBottomSheetBinding(ConstraintLayout root, TextView content,
      Guideline guideline, ViewBottomSheetHandleBinding handleLayout, ImageView image1,
      ImageView image2, TextView textForImage1, TextView textForImage2, TextView title) {
    this.root = root;
    this.content = content;
    this.guideline = guideline;
    this.handleLayout = handleLayout;
    this.image1 = image1;
    this.image2 = image2;
    this.textForImage1 = textForImage1;
    this.textForImage2 = textForImage2;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static DialogGenericBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so parent only supplies layout params, then adds the root
   * itself; parent must be non-null when attachToParent is true, since addView is called on it.
   */
  public static DialogGenericBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(Layout2.dialog_generic_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogGenericBottomSheetBinding bind(View rootView) {
    int id;
    // Each step sets id before searching, so after a break id still holds the first id not found,
    // and the later views are not checked.
    missingId: {
      id = ProcessingStatus.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ProcessingStatus.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ProcessingStatus.handle_layout;
      View handleLayout = ViewBindings.findChildViewById(rootView, id);
      if (handleLayout == null) {
        break missingId;
      }
      // The handle view is bound here, between its own lookup and image1's, so any exception from
      // that nested bind is thrown before the later checks run.
      ViewBottomSheetHandleBinding binding_handleLayout = ViewBottomSheetHandleBinding.bind(handleLayout);

      id = ProcessingStatus.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = ProcessingStatus.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = ProcessingStatus.text_for_image1;
      TextView textForImage1 = ViewBindings.findChildViewById(rootView, id);
      if (textForImage1 == null) {
        break missingId;
      }

      id = ProcessingStatus.text_for_image2;
      TextView textForImage2 = ViewBindings.findChildViewById(rootView, id);
      if (textForImage2 == null) {
        break missingId;
      }

      id = ProcessingStatus.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogGenericBottomSheetBinding((ConstraintLayout) rootView, content, guideline,
          binding_handleLayout, image1, image2, textForImage1, textForImage2, title);
    }
    // Reached only by a break; getResourceName turns the failing int id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
