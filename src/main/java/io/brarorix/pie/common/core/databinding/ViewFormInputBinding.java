/*
 * Binds a form input layout inflated into a caller's parent, exposing the edit text, its
 * TextInputLayout and a top label. inflate attaches the layout's views to parent and hands parent
 * to bind, which locates the three children in order.
 */
package io.brarorix.pie.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

import io.brarorix.pie.core.ui.form.FormInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yp.ProcessingStatus;
import yp.Layout2;

public final class ViewFormInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FormInputEditText inputEditText;

  @NonNull
  public final TextInputLayout inputTextLayout;

  @NonNull
  public final TextView labelTop;

  private ViewFormInputBinding(@NonNull final View rootView,
      @NonNull final FormInputEditText inputEditText,
      @NonNull final TextInputLayout inputTextLayout, @NonNull final TextView labelTop) {
    this.rootView = rootView;
    this.inputEditText = inputEditText;
    this.inputTextLayout = inputTextLayout;
    this.labelTop = labelTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ViewFormInputBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this inflate overload adds the views to parent, and parent
    // becomes the root reported by getRoot.
    inflater.inflate(Layout2.formInput, parent);
    return ViewFormInputBinding.bind(parent);
  }

  @NonNull
  public static ViewFormInputBinding bind(@NonNull final View rootView) {
    int id;
    // The order is edit text, text layout, label. The first null result breaks out with id still
    // set to that lookup, so a layout missing only labelTop yields a message naming labelTop.
    missingId: {
      id = ProcessingStatus.inputEditText;
      // The edit text is searched for from rootView, not through inputTextLayout, so it only has
      // to sit somewhere below the root.
      final FormInputEditText inputEditText = (FormInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = ProcessingStatus.inputTextLayout;
      final TextInputLayout inputTextLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputTextLayout == null) {
        break missingId;
      }

      id = ProcessingStatus.labelTop;
      final TextView labelTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTop == null) {
        break missingId;
      }

      return new ViewFormInputBinding(rootView, inputEditText, inputTextLayout, labelTop);
    }
    // Resolves the numeric id left by the break into its resource name for the exception text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
