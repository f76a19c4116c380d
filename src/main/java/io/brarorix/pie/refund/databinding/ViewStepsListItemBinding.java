/*
 * Binds a step row whose ConstraintLayout root also serves as its container field. The row has a
 * check icon, an icon status LinearLayout, a proof title and a rejection info text. bind finds
 * four children by id and takes container from the root itself, so container and getRoot() return
 * the same object.
 */
package io.brarorix.pie.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.Layouts;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewStepsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Held as a plain View with no cast, so any view type may carry this id.
   */
  @NonNull
  public final View checkIcon;

  /**
   * Never looked up by id: bind assigns the root itself, so changes made through container also
   * apply to root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout iconStatusContainer;

  @NonNull
  public final TextView proofTitle;

  @NonNull
  public final TextView rejectedRefundInfo;

  private ViewStepsListItemBinding(@NonNull ConstraintLayout root, @NonNull View checkIcon,
      @NonNull ConstraintLayout container, @NonNull LinearLayout iconStatusContainer,
      @NonNull TextView proofTitle, @NonNull TextView rejectedRefundInfo) {
    this.root = root;
    this.checkIcon = checkIcon;
    this.container = container;
    this.iconStatusContainer = iconStatusContainer;
    this.proofTitle = proofTitle;
    this.rejectedRefundInfo = rejectedRefundInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewStepsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStepsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind gets the row's own root and not the parent.
    View root = inflater.inflate(Layouts.viewStepsListItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStepsListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // checkIcon is checked first, so its absence is reported before the root's type is ever cast.
    missingId: {
      id = ViewIds.checkIcon;
      View checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      // The root is used as the container with no lookup, so it can never be reported missing. A
      // root that is not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.iconStatusContainer;
      LinearLayout iconStatusContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconStatusContainer == null) {
        break missingId;
      }

      id = ViewIds.proofTitle;
      TextView proofTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (proofTitle == null) {
        break missingId;
      }

      id = ViewIds.rejectedRefundInfo;
      TextView rejectedRefundInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rejectedRefundInfo == null) {
        break missingId;
      }

      // The root is cast again for the root field, which gives the same object as container.
      return new ViewStepsListItemBinding((ConstraintLayout) rootView, checkIcon, container,
          iconStatusContainer, proofTitle, rejectedRefundInfo);
    }
    // Only the ids of the four looked-up views can appear in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
