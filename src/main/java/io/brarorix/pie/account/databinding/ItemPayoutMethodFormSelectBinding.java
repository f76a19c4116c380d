/*
 * Wraps a layout whose root is itself the payout field value selector. inflate builds it from the
 * layout resource, and bind, after a null check, casts that root once and stores it as both
 * rootView and formInputSelector, so no child lookups are needed.
 */
package io.brarorix.pie.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.brarorix.pie.core.ui.form.FormInputPayoutFieldValueSelector;

import res.Layouts;

import androidx.viewbinding.ViewBinding;

public final class ItemPayoutMethodFormSelectBinding implements ViewBinding {
  @NonNull
  private final FormInputPayoutFieldValueSelector rootView;

  @NonNull
  public final FormInputPayoutFieldValueSelector formInputSelector;

  private ItemPayoutMethodFormSelectBinding(@NonNull FormInputPayoutFieldValueSelector rootView,
      @NonNull FormInputPayoutFieldValueSelector formInputSelector) {
    this.rootView = rootView;
    this.formInputSelector = formInputSelector;
  }

  @Override
  @NonNull
  public FormInputPayoutFieldValueSelector getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayoutMethodFormSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayoutMethodFormSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout parameters; when attachToParent is true, the manual addView needs a
    // non-null parent.
    View root = inflater.inflate(Layouts.itemPayoutMethodFormSelect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayoutMethodFormSelectBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the casts and end up stored in the holder.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of a different type fails here with ClassCastException.
    FormInputPayoutFieldValueSelector formInputSelector = (FormInputPayoutFieldValueSelector) rootView;

    return new ItemPayoutMethodFormSelectBinding((FormInputPayoutFieldValueSelector) rootView,
        formInputSelector);
  }
}
