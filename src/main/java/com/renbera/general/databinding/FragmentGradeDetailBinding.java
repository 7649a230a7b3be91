/*
 * Declares typed handles for the views of the grade detail screen, plus static entry points that
 * produce them. The inflate overloads build the view tree from R.layout.fragment_grade_detail. The
 * bind overloads wrap a tree that already exists. Each short overload passes DataBindingUtil's
 * default component to the deprecated form that takes one explicitly. Both paths end in
 * ViewDataBinding, which creates the concrete subclass and passes the matched views to the
 * constructor, so each public final field is set once.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.renbera.general.R;

/**
 * Data binding for fragment_grade_detail: one assignment's points, dates, notes and standard grades.
 */
public abstract class FragmentGradeDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView assigmentName;

  @NonNull
  public final TextView bonusValue;

  @NonNull
  public final TextView curveValue;

  @NonNull
  public final TextView dueValue;

  @NonNull
  public final TextView gradeAverage;

  @NonNull
  public final TextView maxValue;

  @NonNull
  public final TextView notesValue;

  @NonNull
  public final TextView penaltyValue;

  @NonNull
  public final TextView pointsValue;

  /**
   * The list for per-standard grades. This class sets neither its adapter nor its layout manager,
   * so the caller must attach both before any rows appear.
   */
  @NonNull
  public final RecyclerView rvStandardGrades;

  @NonNull
  public final TextView standardsLabel;

  /**
   * Views arrive already looked up by the subclass, in this parameter list's alphabetical order
   * rather than the layout's slot order. _localFieldCount is the number of observables the binding
   * tracks, and the subclass passes 0.
   */
  protected FragmentGradeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView assigmentName, TextView bonusValue, TextView curveValue, TextView dueValue, TextView gradeAverage, TextView maxValue, TextView notesValue, TextView penaltyValue, TextView pointsValue, RecyclerView rvStandardGrades, TextView standardsLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assigmentName = assigmentName;
    this.bonusValue = bonusValue;
    this.curveValue = curveValue;
    this.dueValue = dueValue;
    this.gradeAverage = gradeAverage;
    this.maxValue = maxValue;
    this.notesValue = notesValue;
    this.penaltyValue = penaltyValue;
    this.pointsValue = pointsValue;
    this.rvStandardGrades = rvStandardGrades;
    this.standardsLabel = standardsLabel;
  }

  @NonNull
  public static FragmentGradeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was installed through
    // DataBindingUtil.setDefaultComponent, so this normally ends in the deprecated overload with a
    // null component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGradeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters and the inflated
    // tree is not added to it. With true, the tree is added and root must not be null.
    return ViewDataBinding.<FragmentGradeDetailBinding>inflateInternal(inflater, R.layout.fragment_grade_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGradeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGradeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so XML layout parameters on the root are not resolved against any
    // container until the caller adds the view somewhere.
    return ViewDataBinding.<FragmentGradeDetailBinding>inflateInternal(inflater, R.layout.fragment_grade_detail, null, false, component);
  }

  @NonNull
  public static FragmentGradeDetailBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from fragment_grade_detail, because the lookup
    // below is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGradeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGradeDetailBinding)bind(component, view, R.layout.fragment_grade_detail);
  }
}
