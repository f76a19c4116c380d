/*
 * Wraps a layout whose root is itself the payout date input, so bind needs no id lookups. It
 * checks the root for null, casts it once and stores it as both the root and the formInputDate
 * field.
 */
package io.brarorix.pie.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.brarorix.pie.core.ui.form.FormInputDateForPayoutMethod;

import res.Layouts;

import androidx.viewbinding.ViewBinding;

public final class ItemPayoutMethodFormDateBinding implements ViewBinding {
  @NonNull
  private final FormInputDateForPayoutMethod rootView;

  @NonNull
  public final FormInputDateForPayoutMethod formInputDate;

  private ItemPayoutMethodFormDateBinding(@NonNull FormInputDateForPayoutMethod rootView,
      @NonNull FormInputDateForPayoutMethod formInputDate) {
    this.rootView = rootView;
    this.formInputDate = formInputDate;
  }

  @Override
  @NonNull
  public FormInputDateForPayoutMethod getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayoutMethodFormDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayoutMethodFormDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(Layouts.itemPayoutMethodFormDate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayoutMethodFormDateBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check is what keeps a null root out of the
    // holder; the message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here; rootView and formInputDate always
    // refer to the same view.
    FormInputDateForPayoutMethod formInputDate = (FormInputDateForPayoutMethod) rootView;

    return new ItemPayoutMethodFormDateBinding((FormInputDateForPayoutMethod) rootView,
        formInputDate);
  }
}
