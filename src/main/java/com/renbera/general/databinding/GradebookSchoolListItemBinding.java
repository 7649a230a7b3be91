/*
 * Wraps one inflated gradebook row, whose root is a LinearLayout, with its four text views for
 * course, grade letter, percentage and teacher. The inflate overloads always inflate detached, add
 * the root to parent only when asked, and then call bind. bind looks the views up by id in a fixed
 * order and throws on the first one that cannot be found.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

/**
 * View binding for gradebook_school_list_item: one course row with its letter grade, teacher and average.
 */
public final class GradebookSchoolListItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the row's LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView gradeLetter;

  @NonNull
  public final TextView gradePercent;

  @NonNull
  public final TextView staffName;

  private GradebookSchoolListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView className, @NonNull TextView gradeLetter, @NonNull TextView gradePercent, @NonNull TextView staffName) {
    this.rootView = rootView;
    this.className = className;
    this.gradeLetter = gradeLetter;
    this.gradePercent = gradePercent;
    this.staffName = staffName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradebookSchoolListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradebookSchoolListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build the row's layout
    // parameters, while still returning the row itself rather than the parent.
    View root = inflater.inflate(R.layout.gradebook_school_list_item, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradebookSchoolListItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The order is class_name, grade_letter, grade_percent, staff_name, so a row missing both
    // grade views reports grade_letter.
    missingId: {
      id = R.id.class_name;
      TextView className = rootView.findViewById(id);
      if (className == null) {
        break missingId;
      }

      id = R.id.grade_letter;
      TextView gradeLetter = rootView.findViewById(id);
      if (gradeLetter == null) {
        break missingId;
      }

      id = R.id.grade_percent;
      TextView gradePercent = rootView.findViewById(id);
      if (gradePercent == null) {
        break missingId;
      }

      id = R.id.staff_name;
      TextView staffName = rootView.findViewById(id);
      if (staffName == null) {
        break missingId;
      }

      // The cast requires the given view itself to be the row's LinearLayout.
      return new GradebookSchoolListItemBinding((LinearLayout) rootView, className, gradeLetter, gradePercent, staffName);
    }
    // The full resource name in the message identifies the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
