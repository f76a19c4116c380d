/*
 * Binds the views of a section layout whose root is a LinearLayout: a ConstraintLayout big label
 * with two text lines, an icon and a small label. Both inflate overloads end in bind, and bind
 * alone calls the private constructor, only after every child lookup has returned a view. As a
 * result, a returned binding never holds a null field. Callers either inflate through this class
 * or pass an already inflated root to bind.
 */
package io.brarorix.pie.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.Layouts;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewAlreVexSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout bigLabel;

  @NonNull
  public final TextView bigLabelLine1;

  @NonNull
  public final TextView bigLabelLine2;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView smallLabel;

  private ViewAlreVexSectionBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout bigLabel, @NonNull TextView bigLabelLine1,
      @NonNull TextView bigLabelLine2, @NonNull ImageView icon, @NonNull TextView smallLabel) {
    this.root = root;
    this.bigLabel = bigLabel;
    this.bigLabelLine1 = bigLabelLine1;
    this.bigLabelLine2 = bigLabelLine2;
    this.icon = icon;
    this.smallLabel = smallLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewAlreVexSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to build
    // LayoutParams from. The caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlreVexSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams that suit it. attachToRoot is always
    // false, so this returns the inflated root rather than the parent.
    View root = inflater.inflate(Layouts.viewAlreVexSection, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlreVexSectionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // Each step stores id before its lookup, so a break leaves id naming the view that was not
    // found. For example, if icon is absent, three lookups pass and id holds ViewIds.icon.
    missingId: {
      id = ViewIds.bigLabel;
      ConstraintLayout bigLabel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bigLabel == null) {
        break missingId;
      }

      id = ViewIds.bigLabelLine1;
      TextView bigLabelLine1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bigLabelLine1 == null) {
        break missingId;
      }

      id = ViewIds.bigLabelLine2;
      TextView bigLabelLine2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bigLabelLine2 == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.smallLabel;
      TextView smallLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (smallLabel == null) {
        break missingId;
      }

      return new ViewAlreVexSectionBinding((LinearLayout) rootView, bigLabel, bigLabelLine1,
          bigLabelLine2, icon, smallLabel);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
