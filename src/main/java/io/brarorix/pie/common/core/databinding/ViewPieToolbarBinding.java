/*
 * Binds a toolbar layout inflated into a caller's parent, exposing a bottom line, left and right
 * buttons and icons, a support chat button and a title. inflate attaches the views to parent and
 * binds parent. bind resolves all seven children in order through one shared failure path, so the
 * binding is created only when every view is present.
 */
package io.brarorix.pie.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yp.ProcessingStatus;
import yp.Layout2;

public final class ViewPieToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView supportChatButton;

  @NonNull
  public final TextView title;

  private ViewPieToolbarBinding(@NonNull final View rootView, @NonNull final View bottomLine,
      @NonNull final TextView leftButton, @NonNull final ImageView leftIcon,
      @NonNull final TextView rightButton, @NonNull final ImageView rightIcon,
      @NonNull final ImageView supportChatButton, @NonNull final TextView title) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.leftButton = leftButton;
    this.leftIcon = leftIcon;
    this.rightButton = rightButton;
    this.rightIcon = rightIcon;
    this.supportChatButton = supportChatButton;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ViewPieToolbarBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent. Its return value is dropped and
    // parent is bound.
    inflater.inflate(Layout2.pieToolbar, parent);
    return ViewPieToolbarBinding.bind(parent);
  }

  @NonNull
  public static ViewPieToolbarBinding bind(@NonNull final View rootView) {
    int id;
    // Lookups run bottomLine, leftButton, leftIcon, rightButton, rightIcon, supportChatButton,
    // title. The first null breaks out with id naming that view, so with the first three present
    // and rightButton absent, the error names rightButton and the last three are never searched.
    missingId: {
      id = ProcessingStatus.bottomLine;
      // bottomLine is kept as a plain View, so no cast is applied and any view class is accepted
      // for it.
      final View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = ProcessingStatus.leftButton;
      // leftButton and rightButton are cast to TextView. A view under these ids that is not a
      // TextView or a subclass of it throws ClassCastException.
      final TextView leftButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = ProcessingStatus.leftIcon;
      final ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ProcessingStatus.rightButton;
      final TextView rightButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = ProcessingStatus.rightIcon;
      final ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ProcessingStatus.supportChatButton;
      // supportChatButton is cast to ImageView, so the view under this id must be an ImageView or
      // a subclass.
      final ImageView supportChatButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (supportChatButton == null) {
        break missingId;
      }

      id = ProcessingStatus.title;
      final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewPieToolbarBinding(rootView, bottomLine, leftButton, leftIcon, rightButton,
          rightIcon, supportChatButton, title);
    }
    // Translates the failing id into its resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
