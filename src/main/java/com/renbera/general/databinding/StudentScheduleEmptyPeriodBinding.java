/*
 * Binds an empty-period card whose root CardView is exposed twice, through getRoot and as
 * emptyPeriodCardview, alongside one text view found by id. bind casts the root first, then looks
 * up the text and throws with its resource name if it is missing.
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
 * A Binding class for the student schedule empty period card layout.
 */
public final class StudentScheduleEmptyPeriodBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView emptyPeriodCardview;

  @NonNull
  public final TextView emptyPeriodText;

  private StudentScheduleEmptyPeriodBinding(@NonNull CardView rootView,
      @NonNull CardView emptyPeriodCardview, @NonNull TextView emptyPeriodText) {
    this.rootView = rootView;
    this.emptyPeriodCardview = emptyPeriodCardview;
    this.emptyPeriodText = emptyPeriodText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentScheduleEmptyPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentScheduleEmptyPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; the attach step follows and requires a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.student_schedule_empty_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentScheduleEmptyPeriodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Unlike the other lookups this cast runs first, so a root that is not a CardView throws
      // ClassCastException before the text view is searched for.
      CardView emptyPeriodCardview = (CardView) rootView;

      // A view with this id that is not a TextView would throw ClassCastException at the
      // assignment rather than count as missing.
      id = R.id.empty_period_text;
      TextView emptyPeriodText = rootView.findViewById(id);
      if (emptyPeriodText == null) {
        break missingId;
      }

      return new StudentScheduleEmptyPeriodBinding((CardView) rootView, emptyPeriodCardview,
          emptyPeriodText);
    }
    // Reached only by the single break, so id is always empty_period_text here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
