/*
 * Binds a schedule period row whose root LinearLayout is exposed as both getRoot and
 * scheduleCellLayout, with a header text and a start/end time text found by id. bind looks up the
 * header, then the time text, and stops at the first absent one; the root cast follows, so the two
 * fields holding the root are the same object.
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
 * A Binding class for the student schedule period linear layout.
 */
public final class StudentSchedulePeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cellHeader;

  @NonNull
  public final TextView cellStartEndTime;

  @NonNull
  public final LinearLayout scheduleCellLayout;

  private StudentSchedulePeriodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cellHeader, @NonNull TextView cellStartEndTime,
      @NonNull LinearLayout scheduleCellLayout) {
    this.rootView = rootView;
    this.cellHeader = cellHeader;
    this.cellStartEndTime = cellStartEndTime;
    this.scheduleCellLayout = scheduleCellLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentSchedulePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentSchedulePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching is left to the addView step just below.
    View root = inflater.inflate(R.layout.student_schedule_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentSchedulePeriodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cellHeader;
      TextView cellHeader = rootView.findViewById(id);
      if (cellHeader == null) {
        break missingId;
      }

      // Reached only when cellHeader was found; if this lookup fails, id now names
      // cellStartEndTime for the message.
      id = R.id.cellStartEndTime;
      TextView cellStartEndTime = rootView.findViewById(id);
      if (cellStartEndTime == null) {
        break missingId;
      }

      // The cast waits until both children exist, so a missing child is reported before a wrong
      // root type.
      LinearLayout scheduleCellLayout = (LinearLayout) rootView;

      return new StudentSchedulePeriodBinding((LinearLayout) rootView, cellHeader, cellStartEndTime,
          scheduleCellLayout);
    }
    // Example: with cellHeader present and cellStartEndTime missing, the message ends in
    // id/cellStartEndTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
