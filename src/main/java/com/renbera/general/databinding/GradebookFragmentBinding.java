/*
 * Gives typed access to the lists, selectors, refresh container and text views of the gradebook
 * layout. inflate builds R.layout.gradebook_fragment and passes the root to bind. bind looks up
 * each required view by id in a fixed order and throws a NullPointerException naming the first id
 * it cannot find. In a built binding every field is non-null and never changes; the state of the
 * views is left to the caller.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

public final class GradebookFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView courseListRv;

  /**
   * The same object as getRoot: bind takes it from the passed root itself rather than by id, so it
   * is never checked as missing.
   */
  @NonNull
  public final LinearLayout gradebook;

  @NonNull
  public final Spinner schoolSelector;

  @NonNull
  public final TextView studentInfoMessage;

  @NonNull
  public final RecyclerView studentSliderRV;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final Spinner termSelector;

  @NonNull
  public final TextView tvGrade;

  private GradebookFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView courseListRv, @NonNull LinearLayout gradebook,
      @NonNull Spinner schoolSelector, @NonNull TextView studentInfoMessage,
      @NonNull RecyclerView studentSliderRV, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull Spinner termSelector, @NonNull TextView tvGrade) {
    this.rootView = rootView;
    this.courseListRv = courseListRv;
    this.gradebook = gradebook;
    this.schoolSelector = schoolSelector;
    this.studentInfoMessage = studentInfoMessage;
    this.studentSliderRV = studentSliderRV;
    this.swipeContainer = swipeContainer;
    this.termSelector = termSelector;
    this.tvGrade = tvGrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradebookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Inflating with attach off makes the call
   * return the layout's own root, which bind then casts.
   */
  @NonNull
  public static GradebookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gradebook_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradebookFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.course_list_rv;
      RecyclerView courseListRv = rootView.findViewById(id);
      if (courseListRv == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups, so a root that is not a LinearLayout fails
      // here with ClassCastException once course_list_rv has been found.
      LinearLayout gradebook = (LinearLayout) rootView;

      id = R.id.school_selector;
      Spinner schoolSelector = rootView.findViewById(id);
      if (schoolSelector == null) {
        break missingId;
      }

      id = R.id.student_info_message;
      TextView studentInfoMessage = rootView.findViewById(id);
      if (studentInfoMessage == null) {
        break missingId;
      }

      // This is the same R.id value that the student slider binding looks up, here searched for in
      // the gradebook tree.
      id = R.id.studentSliderRV;
      RecyclerView studentSliderRV = rootView.findViewById(id);
      if (studentSliderRV == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.term_selector;
      Spinner termSelector = rootView.findViewById(id);
      if (termSelector == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      return new GradebookFragmentBinding((LinearLayout) rootView, courseListRv, gradebook,
          schoolSelector, studentInfoMessage, studentSliderRV, swipeContainer, termSelector,
          tvGrade);
    }
    // The message names the id recorded just before the failing lookup; for example, it names
    // swipe_container if that is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
