/*
 * Binds the dialog_month_year_picker layout to two NumberPicker fields, one at picker_month and
 * one at picker_year, under a LinearLayout root; inflate hands the new tree to bind, which throws
 * if either picker is absent.
 */
package io.brarorix.pie.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Layout2;
import res.ProcessingStatus;

public final class DialogMonthYearPickerBinding implements ViewBinding {
  private final LinearLayout root;

  public final NumberPicker pickerMonth;

  public final NumberPicker pickerYear;

  private DialogMonthYearPickerBinding(LinearLayout root, NumberPicker pickerMonth,
      NumberPicker pickerYear) {
    this.root = root;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogMonthYearPickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false and calling addView afterwards lets parent size the root without attaching it
   * unless asked; a null parent then needs attachToParent false.
   */
  public static DialogMonthYearPickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(Layout2.dialog_month_year_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMonthYearPickerBinding bind(View rootView) {
    int id;
    // The month picker is checked first, so if both are absent the message names picker_month.
    missingId: {
      id = ProcessingStatus.picker_month;
      NumberPicker pickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (pickerMonth == null) {
        break missingId;
      }

      id = ProcessingStatus.picker_year;
      NumberPicker pickerYear = ViewBindings.findChildViewById(rootView, id);
      if (pickerYear == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new DialogMonthYearPickerBinding((LinearLayout) rootView, pickerMonth, pickerYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
