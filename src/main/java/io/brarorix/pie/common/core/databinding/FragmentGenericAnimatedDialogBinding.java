/*
 * Holds the views of the fragment_generic_animated_dialog layout: a description and a title text,
 * an icon and two buttons under a LinearLayout root. inflate creates the tree and delegates to
 * bind, which checks the five ids in the order description, icon, link_button, main_button, title
 * and returns a binding only if all exist; the first missing one is reported by name in a
 * NullPointerException.
 */
package io.brarorix.pie.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Layout2;
import res.ProcessingStatus;

public final class FragmentGenericAnimatedDialogBinding implements ViewBinding {
  private final LinearLayout root;

  public final TextView description;

  public final ImageView icon;

  public final Button linkButton;

  public final Button mainButton;

  public final TextView title;

  /**
   * Private constructor; bind is the only caller, so all five view fields are non-null in any
   * instance.
   */
  private FragmentGenericAnimatedDialogBinding(LinearLayout root, TextView description,
      ImageView icon, Button linkButton, Button mainButton, TextView title) {
    this.root = root;
    this.description = description;
    this.icon = icon;
    this.linkButton = linkButton;
    this.mainButton = mainButton;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentGenericAnimatedDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null when attachToParent is false, in which case the root is inflated without
   * layout params from a parent.
   */
  public static FragmentGenericAnimatedDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout2.fragment_generic_animated_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGenericAnimatedDialogBinding bind(View rootView) {
    int id;
    // id is updated before each lookup so the failure path below can name whichever view was not
    // found; a layout lacking main_button reports that id even if title is also missing.
    missingId: {
      id = ProcessingStatus.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ProcessingStatus.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ProcessingStatus.link_button;
      Button linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = ProcessingStatus.main_button;
      Button mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = ProcessingStatus.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentGenericAnimatedDialogBinding((LinearLayout) rootView, description, icon,
          linkButton, mainButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
