/*
 * Binds a checkbox-with-info layout whose views are inflated straight into a caller's parent, so
 * that parent serves as the binding root. bind looks up the two required children in order and
 * fails with the resource name of the first one missing.
 */
package io.brarorix.pie.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yp.ProcessingStatus;
import yp.Layout2;

public final class ViewCheckboxWithInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View checkbox;

  @NonNull
  public final TextView description;

  private ViewCheckboxWithInfoBinding(@NonNull final View rootView, @NonNull final View checkbox,
      @NonNull final TextView description) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.description = description;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ViewCheckboxWithInfoBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this two-argument inflate attaches the views to it. Its return
    // value is ignored and parent itself is handed to bind.
    inflater.inflate(Layout2.checkboxWithInfo, parent);
    return ViewCheckboxWithInfoBinding.bind(parent);
  }

  @NonNull
  public static ViewCheckboxWithInfoBinding bind(@NonNull final View rootView) {
    int id;
    // The labelled block gives every lookup one shared error path. id always holds the last id
    // tried, so if checkbox is found but description is not, the message names description.
    missingId: {
      id = ProcessingStatus.checkbox;
      final View checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = ProcessingStatus.description;
      final TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new ViewCheckboxWithInfoBinding(rootView, checkbox, description);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
