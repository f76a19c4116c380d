/*
 * Gives a payout method list row typed access to its title, title icon and description. inflate
 * builds the row from the layout resource, and bind finds the three children by id, storing them
 * with the ConstraintLayout root in an immutable holder.
 */
package io.brarorix.pie.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.Layouts;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPayoutMethodListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleIcon;

  private ViewPayoutMethodListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView title, @NonNull ImageView titleIcon) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPayoutMethodListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPayoutMethodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout parameters while the row stays
    // unattached when attachToParent is false; true requires a non-null parent.
    View root = inflater.inflate(Layouts.viewPayoutMethodListItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPayoutMethodListItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.description;
      // findChildViewById returns null rather than throwing when no matching view exists, which is
      // what the break checks rely on.
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.titleIcon;
      ImageView titleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another top-level type fails this cast with
      // ClassCastException.
      return new ViewPayoutMethodListItemBinding((ConstraintLayout) rootView, description, title,
          titleIcon);
    }
    // Lookups run description, title, titleIcon; with title and titleIcon both missing, the
    // message names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
