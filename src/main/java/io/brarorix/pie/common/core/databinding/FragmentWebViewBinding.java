/*
 * Binds the fragment_web_view layout: a LinearLayout root holding a PieToolbar and a
 * LollipopFixedWebView. inflate creates the tree and hands it to bind, which requires both ids and
 * otherwise throws, naming the first one missing.
 */
package io.brarorix.pie.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import io.brarorix.pie.core.ui.toolbar.PieToolbar;
import io.brarorix.pie.core.ui.web_view.LollipopFixedWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Layout2;
import res.ProcessingStatus;

public final class FragmentWebViewBinding implements ViewBinding {
  private final LinearLayout root;

  public final PieToolbar pieToolbar;

  public final LollipopFixedWebView webView;

  /**
   * Private; bind is the only caller.
   */
  private FragmentWebViewBinding(LinearLayout root, PieToolbar pieToolbar,
      LollipopFixedWebView webView) {
    this.root = root;
    this.pieToolbar = pieToolbar;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentWebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent by hand after inflating detached, so parent must be non-null whenever
   * attachToParent is true.
   */
  public static FragmentWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(Layout2.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWebViewBinding bind(View rootView) {
    int id;
    // The toolbar is looked up before the web view, so a layout missing both reports pie_toolbar.
    missingId: {
      id = ProcessingStatus.pie_toolbar;
      PieToolbar pieToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pieToolbar == null) {
        break missingId;
      }

      id = ProcessingStatus.web_view;
      LollipopFixedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws.
      return new FragmentWebViewBinding((LinearLayout) rootView, pieToolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
