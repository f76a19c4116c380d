/*
 * Binds a review layout rooted in a LinearLayout whose views include a header LinearLayout, a
 * toggle icon, a FrameLayout content container and a RecyclerView named sections. Either inflate
 * overload flows into bind. bind returns a binding only after all four children resolve; otherwise
 * it throws, naming the first one missing.
 */
package io.brarorix.pie.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import res.Layouts;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewRefundReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView sections;

  @NonNull
  public final ImageView toggleIcon;

  private ViewRefundReviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull LinearLayout header,
      @NonNull RecyclerView sections, @NonNull ImageView toggleIcon) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.header = header;
    this.sections = sections;
    this.toggleIcon = toggleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefundReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefundReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the new root, not the parent. The optional add
    // happens afterwards.
    View root = inflater.inflate(Layouts.viewRefundReview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefundReviewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // Lookup order decides which id is reported when several are absent: contentContainer is
    // checked first and toggleIcon last.
    missingId: {
      id = ViewIds.contentContainer;
      FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.header;
      LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.sections;
      RecyclerView sections = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (sections == null) {
        break missingId;
      }

      id = ViewIds.toggleIcon;
      ImageView toggleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toggleIcon == null) {
        break missingId;
      }

      // The only construction path, reached after four non-null lookups.
      return new ViewRefundReviewBinding((LinearLayout) rootView, contentContainer, header,
          sections, toggleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
