/*
 * Binds the refund history screen, a LinearLayout root holding a history list, a toolbar and a
 * progress indicator, to typed fields. Both inflate overloads call bind, which fetches the three
 * children in order and throws NullPointerException naming the first missing id, so a returned
 * binding holds all three views.
 */
package io.brarorix.pie.payout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.brarorix.pie.core.ui.toolbar.PieToolbar;

import payout.ViewIds;
import payout.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRefundHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final PieToolbar pieToolbar;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * Only bind constructs instances, and only after every lookup has returned a view.
   */
  private FragmentRefundHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView historyList, @NonNull PieToolbar pieToolbar,
      @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.historyList = historyList;
    this.pieToolbar = pieToolbar;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefundHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a given parent only contributes layout parameters.
    View root = inflater.inflate(LayoutIds.fragmentRefundHistory, parent, false);
    // Attachment needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, and the cast that checks this runs only after the three
   * lookups pass.
   */
  @NonNull
  public static FragmentRefundHistoryBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If historyList and progressIndicator are both missing, only historyList is reported, since
      // the first failed check ends the block.
      id = ViewIds.historyList;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = ViewIds.pieToolbar;
      PieToolbar pieToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pieToolbar == null) {
        break missingId;
      }

      id = ViewIds.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      return new FragmentRefundHistoryBinding((LinearLayout) rootView, historyList, pieToolbar,
          progressIndicator);
    }
    // Converts the failing id, still held in id, to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
