/*
 * Binds one item of the claim code input: a LinearLayout root holding an EditText under symbol and
 * a plain View under bottom_line. Both inflate paths produce the view and call bind. bind requires
 * both children and reports the first missing one by resource name.
 */
package io.brarorix.pie.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.Layouts;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewClaimCodeInputItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Any view type may sit under bottom_line, since it is held as a plain View.
   */
  @NonNull
  public final View bottomLine;

  /**
   * An EditText. A view of another type under the symbol id fails in bind with ClassCastException,
   * not the missing-view error.
   */
  @NonNull
  public final EditText symbol;

  private ViewClaimCodeInputItemBinding(@NonNull LinearLayout root, @NonNull View bottomLine,
      @NonNull EditText symbol) {
    this.root = root;
    this.bottomLine = bottomLine;
    this.symbol = symbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewClaimCodeInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClaimCodeInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.view_claim_code_input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClaimCodeInputItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // bottom_line is checked before symbol, so when both are gone the message names bottom_line.
    missingId: {
      id = ViewIds.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = ViewIds.symbol;
      EditText symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      return new ViewClaimCodeInputItemBinding((LinearLayout) rootView, bottomLine, symbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
