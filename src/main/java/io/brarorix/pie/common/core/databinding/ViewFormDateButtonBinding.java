/*
 * Binds a form date-button layout inflated into a caller's parent: a DateSelectionView and a top
 * label. inflate attaches the layout to parent and binds parent. bind finds both children in order
 * and fails with the resource name of the first one missing.
 */
package io.brarorix.pie.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.brarorix.pie.core.ui.form.DateSelectionView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yp.ProcessingStatus;
import yp.Layout2;

public final class ViewFormDateButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DateSelectionView dateSelectionView;

  @NonNull
  public final TextView labelTop;

  private ViewFormDateButtonBinding(@NonNull final View rootView,
      @NonNull final DateSelectionView dateSelectionView, @NonNull final TextView labelTop) {
    this.rootView = rootView;
    this.dateSelectionView = dateSelectionView;
    this.labelTop = labelTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ViewFormDateButtonBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching into a non-null parent is what makes parent the correct root to bind.
    inflater.inflate(Layout2.formDateButton, parent);
    return ViewFormDateButtonBinding.bind(parent);
  }

  @NonNull
  public static ViewFormDateButtonBinding bind(@NonNull final View rootView) {
    int id;
    // id tracks the lookup in progress. If dateSelectionView is absent the block exits at once and
    // labelTop is never searched, so only the first missing view is reported.
    missingId: {
      id = ProcessingStatus.dateSelectionView;
      // A view with this id that is not a DateSelectionView makes the cast throw
      // ClassCastException.
      final DateSelectionView dateSelectionView = (DateSelectionView) ViewBindings.findChildViewById(rootView, id);
      if (dateSelectionView == null) {
        break missingId;
      }

      id = ProcessingStatus.labelTop;
      final TextView labelTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTop == null) {
        break missingId;
      }

      return new ViewFormDateButtonBinding(rootView, dateSelectionView, labelTop);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
