/*
 * Binds a schedule card whose root is a CardView holding four text views and a divider view, each
 * found by id. bind checks them in a fixed order (class id, class name, classroom, divider,
 * teacher name) and stops at the first one absent, so a layout missing several reports only the
 * earliest. Only when all five exist is the root cast and the binding built.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

/**
 * A Binding class for the student schedule card layout.
 */
public final class StudentScheduleCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView classId;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView classroom;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView teacherName;

  private StudentScheduleCardBinding(@NonNull CardView rootView, @NonNull TextView classId,
      @NonNull TextView className, @NonNull TextView classroom, @NonNull View divider,
      @NonNull TextView teacherName) {
    this.rootView = rootView;
    this.classId = classId;
    this.className = className;
    this.classroom = classroom;
    this.divider = divider;
    this.teacherName = teacherName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentScheduleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentScheduleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent just provides layout params and addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.student_schedule_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentScheduleCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if class_name is absent, id holds R.id.class_name at the break, the classroom,
      // divider and teacher_name lookups never run, and the message names class_name.
      id = R.id.class_id;
      TextView classId = rootView.findViewById(id);
      if (classId == null) {
        break missingId;
      }

      id = R.id.class_name;
      TextView className = rootView.findViewById(id);
      if (className == null) {
        break missingId;
      }

      id = R.id.classroom;
      TextView classroom = rootView.findViewById(id);
      if (classroom == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider is kept as a plain View, so any view type with this id passes.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      // The CardView cast comes last, so a wrong root type only surfaces once every child is
      // found.
      return new StudentScheduleCardBinding((CardView) rootView, classId, className, classroom,
          divider, teacherName);
    }
    // The numeric id is turned back into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
