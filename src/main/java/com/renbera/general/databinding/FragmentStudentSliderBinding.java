/*
 * Binds the single RecyclerView of R.layout.fragment_student_slider. inflate creates the tree and
 * passes it to bind, which looks up studentSliderRV anywhere under the root. If that view is
 * absent, bind throws a NullPointerException naming the id; otherwise the binding keeps the root,
 * cast to FrameLayout, and the list.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

public final class FragmentStudentSliderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView studentSliderRV;

  private FragmentStudentSliderBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView studentSliderRV) {
    this.rootView = rootView;
    this.studentSliderRV = studentSliderRV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. Inflation never attaches, so the returned
   * root stays the layout's own view and addView attaches it afterwards.
   */
  @NonNull
  public static FragmentStudentSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_student_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentSliderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.studentSliderRV;
      RecyclerView studentSliderRV = rootView.findViewById(id);
      if (studentSliderRV == null) {
        break missingId;
      }

      // The cast requires the passed view to be a FrameLayout, and it runs only after the lookup
      // succeeds.
      return new FragmentStudentSliderBinding((FrameLayout) rootView, studentSliderRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
