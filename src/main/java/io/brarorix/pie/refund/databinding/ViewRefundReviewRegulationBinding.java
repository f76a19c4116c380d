/*
 * Binds a regulations block: a LinearLayout root with a header LinearLayout, a toggle icon, a
 * content LinearLayout and four TextViews, regulations1 to regulations4. inflate creates a new
 * copy, optionally attaching it, and bind resolves all seven children. Every public field of a
 * returned binding therefore refers to a view found under the root. The binding keeps no state
 * beyond these final references, so showing or hiding parts of the block is done by callers
 * through the fields.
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

import res.Layouts;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewRefundReviewRegulationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed LinearLayout here, while the review binding's content container is a FrameLayout. The
   * view with this id in this layout must be a LinearLayout, or the cast in bind fails.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView regulations1;

  @NonNull
  public final TextView regulations2;

  @NonNull
  public final TextView regulations3;

  @NonNull
  public final TextView regulations4;

  @NonNull
  public final ImageView toggleIcon;

  private ViewRefundReviewRegulationBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout contentContainer, @NonNull LinearLayout header,
      @NonNull TextView regulations1, @NonNull TextView regulations2,
      @NonNull TextView regulations3, @NonNull TextView regulations4,
      @NonNull ImageView toggleIcon) {
    this.root = root;
    this.contentContainer = contentContainer;
    this.header = header;
    this.regulations1 = regulations1;
    this.regulations2 = regulations2;
    this.regulations3 = regulations3;
    this.regulations4 = regulations4;
    this.toggleIcon = toggleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewRefundReviewRegulationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation. The caller must add getRoot() to a hierarchy before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefundReviewRegulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only builds LayoutParams. The result is always the
    // inflated root, whatever the flag says.
    View root = inflater.inflate(Layouts.viewRefundReviewRegulation, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefundReviewRegulationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // There are seven lookups in field order. For a layout missing regulations3, four pass and id
    // is left as ViewIds.regulations3 for the message.
    missingId: {
      id = ViewIds.contentContainer;
      LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.header;
      LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.regulations1;
      TextView regulations1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (regulations1 == null) {
        break missingId;
      }

      id = ViewIds.regulations2;
      TextView regulations2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (regulations2 == null) {
        break missingId;
      }

      id = ViewIds.regulations3;
      TextView regulations3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (regulations3 == null) {
        break missingId;
      }

      id = ViewIds.regulations4;
      TextView regulations4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (regulations4 == null) {
        break missingId;
      }

      id = ViewIds.toggleIcon;
      ImageView toggleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toggleIcon == null) {
        break missingId;
      }

      // Every local is non-null at this point, since each null check above breaks out before
      // reaching here.
      return new ViewRefundReviewRegulationBinding((LinearLayout) rootView, contentContainer, header,
          regulations1, regulations2, regulations3, regulations4, toggleIcon);
    }
    // Converts the id of the missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
