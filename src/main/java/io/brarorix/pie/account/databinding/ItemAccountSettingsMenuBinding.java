/*
 * Holds typed references to the views of one account settings menu row, whose root is a CardView.
 * inflate creates the row layout and hands its root to bind. bind looks up the arrow image, the
 * check image, the title text and the warning view by id, and throws with the missing id's name if
 * any of them is absent. The card itself is exposed both through getRoot and as menuItemView.
 */
package io.brarorix.pie.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

public final class ItemAccountSettingsMenuBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final CardView menuItemView;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as TextView, so the view bind finds under this id must be a TextView; a view of another
   * type fails with a ClassCastException at that lookup.
   */
  @NonNull
  public final TextView warningIcon;

  private ItemAccountSettingsMenuBinding(@NonNull CardView rootView, @NonNull ImageView arrowImage,
      @NonNull ImageView checkImage, @NonNull CardView menuItemView, @NonNull TextView titleText,
      @NonNull TextView warningIcon) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.checkImage = checkImage;
    this.menuItemView = menuItemView;
    this.titleText = titleText;
    this.warningIcon = warningIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountSettingsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountSettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the card itself, not the parent, comes back; the addView
    // below attaches it only when asked.
    View root = inflater.inflate(LayoutIds.itemAccountSettingsMenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountSettingsMenuBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = ViewIds.checkImage;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      // The root card is menuItemView itself, so this step needs no id lookup or missing check,
      // and menuItemView and getRoot() return the same object.
      CardView menuItemView = (CardView) rootView;

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.warningIcon;
      TextView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      return new ItemAccountSettingsMenuBinding((CardView) rootView, arrowImage, checkImage,
          menuItemView, titleText, warningIcon);
    }
    // Reached only through a break, with id still holding the last id tried, so the message names
    // the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
