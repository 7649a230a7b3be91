/*
 * Builds a typed view holder for a course detail screen: title, teacher, grade, the assignment
 * RecyclerView and a no_assignments text, all required. Callers inflate through either overload,
 * which inflates detached, optionally attaches and then calls bind. bind looks up every id in turn
 * and throws on the first one it cannot find, so a returned binding never holds a null view. The
 * root is a LinearLayout returned by getRoot.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

/**
 * View binding for fragment_course_detail: the course heading and its assignment list.
 */
public final class FragmentCourseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView assignmentList;

  @NonNull
  public final TextView courseGrade;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final TextView noAssignments;

  @NonNull
  public final TextView teacherName;

  private FragmentCourseDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView assignmentList, @NonNull TextView courseGrade, @NonNull TextView courseTitle, @NonNull TextView noAssignments, @NonNull TextView teacherName) {
    this.rootView = rootView;
    this.assignmentList = assignmentList;
    this.courseGrade = courseGrade;
    this.courseTitle = courseTitle;
    this.noAssignments = noAssignments;
    this.teacherName = teacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached, parentless inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even though attachment is deferred to addView below.
    View root = inflater.inflate(R.layout.fragment_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseDetailBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.assignment_list;
      // Checked in the order assignment list, grade, title, no_assignments, teacher name; that
      // order decides which id the error reports.
      RecyclerView assignmentList = rootView.findViewById(id);
      if (assignmentList == null) {
        break missingId;
      }

      id = R.id.course_grade;
      TextView courseGrade = rootView.findViewById(id);
      if (courseGrade == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView courseTitle = rootView.findViewById(id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.no_assignments;
      // Required like the others; a layout without no_assignments fails binding.
      TextView noAssignments = rootView.findViewById(id);
      if (noAssignments == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentCourseDetailBinding((LinearLayout) rootView, assignmentList, courseGrade, courseTitle, noAssignments, teacherName);
    }
    // id still holds the failed lookup, so its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
