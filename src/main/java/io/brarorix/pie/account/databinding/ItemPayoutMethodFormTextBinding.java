/*
 * Wraps a layout whose root is itself a FormInput. bind null-checks and casts that root and stores
 * it as both rootView and formInput, so the two fields are always the same view and no lookups by
 * id happen.
 */
package io.brarorix.pie.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.brarorix.pie.core.ui.form.FormInput;

import res.Layouts;

import androidx.viewbinding.ViewBinding;

public final class ItemPayoutMethodFormTextBinding implements ViewBinding {
  @NonNull
  private final FormInput rootView;

  @NonNull
  public final FormInput formInput;

  private ItemPayoutMethodFormTextBinding(@NonNull FormInput rootView,
      @NonNull FormInput formInput) {
    this.rootView = rootView;
    this.formInput = formInput;
  }

  @Override
  @NonNull
  public FormInput getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayoutMethodFormTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayoutMethodFormTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout parameters; attaching is manual below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(Layouts.itemPayoutMethodFormText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayoutMethodFormTextBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this check keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FormInput formInput = (FormInput) rootView;

    return new ItemPayoutMethodFormTextBinding((FormInput) rootView, formInput);
  }
}
