/*
 * Gives typed access to the views of the schedule fragment layout. inflate builds the view tree
 * from R.layout.fragment_schedule and hands it to bind; callers that already hold an inflated view
 * call bind directly. bind finds each required view by id under the root and passes them all to
 * the private constructor. A binding only holds references: its fields are final and set once, and
 * getRoot returns the same ConstraintLayout that bind received. If any required view is absent,
 * bind throws instead of returning a partial binding, so every field of a built binding is
 * non-null.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;
import com.google.android.material.chip.ChipGroup;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private,
 * and nothing here changes a field after construction.
 */
public final class FragmentScheduleBinding implements ViewBinding {
  /**
   * The top of the bound tree, returned by getRoot; bind casts the view it was given to
   * ConstraintLayout, so this is that view itself, not a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView chipScroll;

  @NonNull
  public final ChipGroup dayChipGroup;

  @NonNull
  public final HorizontalScrollView dayChipScroll;

  @NonNull
  public final ConstraintLayout enrolledCourses;

  @NonNull
  public final ImageView enrolledCoursesIndicator;

  @NonNull
  public final TextView enrolledCoursesLabel;

  @NonNull
  public final TextView gradeLabel;

  @NonNull
  public final TextView gradeText;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final TextView homeroomLabel;

  @NonNull
  public final TextView homeroomText;

  @NonNull
  public final TextView locker1Label;

  @NonNull
  public final TextView locker1Text;

  @NonNull
  public final TextView locker2Label;

  @NonNull
  public final TextView locker2Text;

  @NonNull
  public final TextView lockerLabel;

  @NonNull
  public final ChipGroup scheduleChipGroup;

  @NonNull
  public final ConstraintLayout scheduleDetails;

  @NonNull
  public final ConstraintLayout scheduleDetailsContent;

  @NonNull
  public final ImageView scheduleDetailsIndicator;

  @NonNull
  public final TextView scheduleDetailsLabel;

  @NonNull
  public final RecyclerView scheduleRecyclerView;

  @NonNull
  public final Spinner schoolSelector;

  @NonNull
  public final LinearLayout schoolSelectorLayout;

  @NonNull
  public final ImageView schoolSpinnerIndicator;

  @NonNull
  public final FrameLayout studentSliderFragment;

  @NonNull
  public final TextView yearLabel;

  @NonNull
  public final TextView yearText;

  /**
   * Takes views that bind has already resolved and checked for null. The parameter order must
   * match the argument order in bind's return statement. Many parameters share a type, such as
   * gradeLabel and gradeText as TextView, so a swap would still compile but bind the wrong views.
   */
  private FragmentScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView chipScroll, @NonNull ChipGroup dayChipGroup,
      @NonNull HorizontalScrollView dayChipScroll, @NonNull ConstraintLayout enrolledCourses,
      @NonNull ImageView enrolledCoursesIndicator, @NonNull TextView enrolledCoursesLabel,
      @NonNull TextView gradeLabel, @NonNull TextView gradeText, @NonNull Guideline guideline6,
      @NonNull Guideline guideline7, @NonNull TextView homeroomLabel,
      @NonNull TextView homeroomText, @NonNull TextView locker1Label,
      @NonNull TextView locker1Text, @NonNull TextView locker2Label, @NonNull TextView locker2Text,
      @NonNull TextView lockerLabel, @NonNull ChipGroup scheduleChipGroup,
      @NonNull ConstraintLayout scheduleDetails, @NonNull ConstraintLayout scheduleDetailsContent,
      @NonNull ImageView scheduleDetailsIndicator, @NonNull TextView scheduleDetailsLabel,
      @NonNull RecyclerView scheduleRecyclerView, @NonNull Spinner schoolSelector,
      @NonNull LinearLayout schoolSelectorLayout, @NonNull ImageView schoolSpinnerIndicator,
      @NonNull FrameLayout studentSliderFragment, @NonNull TextView yearLabel,
      @NonNull TextView yearText) {
    this.rootView = rootView;
    this.chipScroll = chipScroll;
    this.dayChipGroup = dayChipGroup;
    this.dayChipScroll = dayChipScroll;
    this.enrolledCourses = enrolledCourses;
    this.enrolledCoursesIndicator = enrolledCoursesIndicator;
    this.enrolledCoursesLabel = enrolledCoursesLabel;
    this.gradeLabel = gradeLabel;
    this.gradeText = gradeText;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.homeroomLabel = homeroomLabel;
    this.homeroomText = homeroomText;
    this.locker1Label = locker1Label;
    this.locker1Text = locker1Text;
    this.locker2Label = locker2Label;
    this.locker2Text = locker2Text;
    this.lockerLabel = lockerLabel;
    this.scheduleChipGroup = scheduleChipGroup;
    this.scheduleDetails = scheduleDetails;
    this.scheduleDetailsContent = scheduleDetailsContent;
    this.scheduleDetailsIndicator = scheduleDetailsIndicator;
    this.scheduleDetailsLabel = scheduleDetailsLabel;
    this.scheduleRecyclerView = scheduleRecyclerView;
    this.schoolSelector = schoolSelector;
    this.schoolSelectorLayout = schoolSelectorLayout;
    this.schoolSpinnerIndicator = schoolSpinnerIndicator;
    this.studentSliderFragment = studentSliderFragment;
    this.yearLabel = yearLabel;
    this.yearText = yearText;
  }

  /**
   * Returns the exact view passed to bind, typed as ConstraintLayout through a covariant return.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from a container, and
   * nothing is attached.
   */
  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it; with a
   * null parent and false the result matches the one-argument overload.
   */
  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // parent, which bind needs; parent still supplies the layout params, and the explicit addView
    // attaches the view afterwards.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in a fixed order and stops at the first one that is absent. The view passed
   * in must be a ConstraintLayout, or the cast in the return statement throws ClassCastException
   * after every lookup has succeeded.
   */
  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set just before each lookup, so after a break it names the view that failed. Example:
    // if chipScroll is found but day_chip_group is not, id holds R.id.day_chip_group when control
    // leaves the block. The exception then reports that id even if later views are also missing.
    missingId: {
      id = R.id.chipScroll;
      // findViewById searches the whole subtree under rootView, so these views may sit at any
      // depth. A view with a matching id but a different class fails on the typed assignment with
      // ClassCastException rather than being reported as missing.
      HorizontalScrollView chipScroll = rootView.findViewById(id);
      if (chipScroll == null) {
        break missingId;
      }

      id = R.id.day_chip_group;
      ChipGroup dayChipGroup = rootView.findViewById(id);
      if (dayChipGroup == null) {
        break missingId;
      }

      id = R.id.dayChipScroll;
      HorizontalScrollView dayChipScroll = rootView.findViewById(id);
      if (dayChipScroll == null) {
        break missingId;
      }

      id = R.id.enrolled_courses;
      ConstraintLayout enrolledCourses = rootView.findViewById(id);
      if (enrolledCourses == null) {
        break missingId;
      }

      id = R.id.enrolled_courses_indicator;
      ImageView enrolledCoursesIndicator = rootView.findViewById(id);
      if (enrolledCoursesIndicator == null) {
        break missingId;
      }

      id = R.id.enrolled_courses_label;
      TextView enrolledCoursesLabel = rootView.findViewById(id);
      if (enrolledCoursesLabel == null) {
        break missingId;
      }

      id = R.id.grade_label;
      TextView gradeLabel = rootView.findViewById(id);
      if (gradeLabel == null) {
        break missingId;
      }

      id = R.id.grade_text;
      TextView gradeText = rootView.findViewById(id);
      if (gradeText == null) {
        break missingId;
      }

      // Both guidelines are looked up and required like any other view, so removing either one
      // from the layout makes bind throw.
      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.homeroom_label;
      TextView homeroomLabel = rootView.findViewById(id);
      if (homeroomLabel == null) {
        break missingId;
      }

      id = R.id.homeroom_text;
      TextView homeroomText = rootView.findViewById(id);
      if (homeroomText == null) {
        break missingId;
      }

      id = R.id.locker1Label;
      TextView locker1Label = rootView.findViewById(id);
      if (locker1Label == null) {
        break missingId;
      }

      id = R.id.locker1Text;
      TextView locker1Text = rootView.findViewById(id);
      if (locker1Text == null) {
        break missingId;
      }

      id = R.id.locker2Label;
      TextView locker2Label = rootView.findViewById(id);
      if (locker2Label == null) {
        break missingId;
      }

      id = R.id.locker2Text;
      TextView locker2Text = rootView.findViewById(id);
      if (locker2Text == null) {
        break missingId;
      }

      id = R.id.locker_label;
      TextView lockerLabel = rootView.findViewById(id);
      if (lockerLabel == null) {
        break missingId;
      }

      id = R.id.schedule_chip_group;
      ChipGroup scheduleChipGroup = rootView.findViewById(id);
      if (scheduleChipGroup == null) {
        break missingId;
      }

      id = R.id.schedule_details;
      ConstraintLayout scheduleDetails = rootView.findViewById(id);
      if (scheduleDetails == null) {
        break missingId;
      }

      id = R.id.schedule_details_content;
      ConstraintLayout scheduleDetailsContent = rootView.findViewById(id);
      if (scheduleDetailsContent == null) {
        break missingId;
      }

      id = R.id.schedule_details_indicator;
      ImageView scheduleDetailsIndicator = rootView.findViewById(id);
      if (scheduleDetailsIndicator == null) {
        break missingId;
      }

      id = R.id.schedule_details_label;
      TextView scheduleDetailsLabel = rootView.findViewById(id);
      if (scheduleDetailsLabel == null) {
        break missingId;
      }

      id = R.id.schedule_recycler_view;
      RecyclerView scheduleRecyclerView = rootView.findViewById(id);
      if (scheduleRecyclerView == null) {
        break missingId;
      }

      id = R.id.school_selector;
      Spinner schoolSelector = rootView.findViewById(id);
      if (schoolSelector == null) {
        break missingId;
      }

      id = R.id.school_selector_layout;
      LinearLayout schoolSelectorLayout = rootView.findViewById(id);
      if (schoolSelectorLayout == null) {
        break missingId;
      }

      id = R.id.school_spinner_indicator;
      ImageView schoolSpinnerIndicator = rootView.findViewById(id);
      if (schoolSpinnerIndicator == null) {
        break missingId;
      }

      // bind checks only that this FrameLayout exists; nothing inside it is looked up here.
      id = R.id.studentSliderFragment;
      FrameLayout studentSliderFragment = rootView.findViewById(id);
      if (studentSliderFragment == null) {
        break missingId;
      }

      id = R.id.year_label;
      TextView yearLabel = rootView.findViewById(id);
      if (yearLabel == null) {
        break missingId;
      }

      id = R.id.year_text;
      TextView yearText = rootView.findViewById(id);
      if (yearText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the arguments must line up one for one with the
      // constructor's parameters.
      return new FragmentScheduleBinding((ConstraintLayout) rootView, chipScroll, dayChipGroup,
          dayChipScroll, enrolledCourses, enrolledCoursesIndicator, enrolledCoursesLabel,
          gradeLabel, gradeText, guideline6, guideline7, homeroomLabel, homeroomText, locker1Label,
          locker1Text, locker2Label, locker2Text, lockerLabel, scheduleChipGroup, scheduleDetails,
          scheduleDetailsContent, scheduleDetailsIndicator, scheduleDetailsLabel,
          scheduleRecyclerView, schoolSelector, schoolSelectorLayout, schoolSpinnerIndicator,
          studentSliderFragment, yearLabel, yearText);
    }
    // getResourceName turns the int id into the package:type/entry form, so the message names the
    // layout id rather than a bare number; it throws Resources.NotFoundException if the resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported here as an exception; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
