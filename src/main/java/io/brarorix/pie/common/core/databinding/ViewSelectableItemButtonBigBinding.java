/*
 * Inflates or binds the big selectable item layout and holds typed references to its container,
 * icon and two text views. Both inflate overloads end in bind. bind looks up each child by id and
 * builds the binding only when all four are found; otherwise it throws a NullPointerException
 * naming the first missing id. getRoot returns the view the lookup started from.
 */
package io.brarorix.pie.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yp.ProcessingStatus;
import yp.Layout2;

/**
 * Binds the big selectable item button: a clickable container with an icon, a regular text and a
 * bold text.
 */
public final class ViewSelectableItemButtonBigBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewBold;

  private ViewSelectableItemButtonBigBinding(@NonNull View rootView, @NonNull View container,
      @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textViewBold) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.textView = textView;
    this.textViewBold = textViewBold;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectableItemButtonBigBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout parameters from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectableItemButtonBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means the parent only supplies layout parameters. When
    // the caller asks for attachment, the root is then added to the parent by hand.
    View root = inflater.inflate(Layout2.selectableItemButtonBig, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectableItemButtonBigBinding bind(@NonNull View rootView) {
    // Views are checked in field order; the first missing one is reported by resource name.
    int id;
    // The labelled block lets any failed lookup jump past the constructor while id still holds the
    // id just tried. That way the single throw below can report it.
    missingId: {
      id = ProcessingStatus.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ProcessingStatus.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ProcessingStatus.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ProcessingStatus.textViewBold;
      TextView textViewBold = ViewBindings.findChildViewById(rootView, id);
      if (textViewBold == null) {
        break missingId;
      }

      return new ViewSelectableItemButtonBigBinding(rootView, container, imageView, textView,
          textViewBold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
