/*
 * Binds a spinner item layout whose root is one TextView, handing that same view out as both the
 * root and schoolName. Both inflate overloads funnel into bind, so a view made elsewhere can be
 * wrapped the same way.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

/**
 * A Binding class for the schedules school spinner item layout.
 * The root text view is also the school name view.
 */
public final class SchedulesSchoolSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView schoolName;

  private SchedulesSchoolSpinnerItemBinding(@NonNull TextView rootView,
      @NonNull TextView schoolName) {
    this.rootView = rootView;
    this.schoolName = schoolName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulesSchoolSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulesSchoolSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params fit it; the view is added by hand afterwards, and
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.schedules_school_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulesSchoolSpinnerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup: the root must itself be a TextView or this cast throws.
    TextView schoolName = (TextView) rootView;

    return new SchedulesSchoolSpinnerItemBinding((TextView) rootView, schoolName);
  }
}
