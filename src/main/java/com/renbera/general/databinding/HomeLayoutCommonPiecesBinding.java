/*
 * Wraps the common home pieces layout, whose root is a FrameLayout with no child views that need
 * to be bound. The inflate overloads create the root detached, add it to parent only on request,
 * and pass it to bind. bind checks for null and wraps the root.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

public final class HomeLayoutCommonPiecesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private HomeLayoutCommonPiecesBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutCommonPiecesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutCommonPiecesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout parameters; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.home_layout_common_pieces, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutCommonPiecesBinding bind(@NonNull View rootView) {
    // Nothing else here dereferences rootView, and a cast of null would succeed, so this explicit
    // check is the only guard against null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires the root to be a FrameLayout.
    return new HomeLayoutCommonPiecesBinding((FrameLayout) rootView);
  }
}
