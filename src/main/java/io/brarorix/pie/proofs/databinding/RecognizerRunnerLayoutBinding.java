/*
 * Wraps the recognizer_runner_layout, whose root is itself a FragmentContainerView. bind does no
 * ID lookups: it checks the root for null and uses that same view as both the root and
 * scannerFragment, so the two fields always refer to one object.
 */
package io.brarorix.pie.proofs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import resources.R;

import androidx.viewbinding.ViewBinding;

public final class RecognizerRunnerLayoutBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView scannerFragment;

  private RecognizerRunnerLayoutBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView scannerFragment) {
    this.rootView = rootView;
    this.scannerFragment = scannerFragment;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecognizerRunnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecognizerRunnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false so the inflater returns the FragmentContainerView root, not parent;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.recognizer_runner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecognizerRunnerLayoutBinding bind(@NonNull View rootView) {
    // Explicit check so a null root fails with the message rootView instead of at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so no child search is needed and no missing-ID error can
    // occur.
    FragmentContainerView scannerFragment = (FragmentContainerView) rootView;

    return new RecognizerRunnerLayoutBinding((FragmentContainerView) rootView, scannerFragment);
  }
}
