/*
 * Abstract data-binding wrapper for the gradebook_student_carousel_item layout that holds direct
 * references to the student name text, the photo image and the selector frame. Its static
 * factories either inflate that layout or attach to a view that is already inflated. Each inflate
 * and bind overload without a component argument forwards to the matching component overload with
 * DataBindingUtil's default component, and that overload hands the layout id to ViewDataBinding to
 * build the concrete binding.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbera.general.R;

@SuppressWarnings("unchecked")
public abstract class GradebookStudentCarouselItemBinding extends ViewDataBinding {

  /**
   * Stores the three views resolved by the concrete subclass; _localFieldCount goes straight to
   * ViewDataBinding as the number of observed fields to track.
   */
  protected GradebookStudentCarouselItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView studentName, ImageView studentPhoto,
      FrameLayout studentSelectorItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.studentName = studentName;
    this.studentPhoto = studentPhoto;
    this.studentSelectorItem = studentSelectorItem;
  }

  public final TextView studentName;

  public final ImageView studentPhoto;

  public final FrameLayout studentSelectorItem;

  @NonNull
  public static GradebookStudentCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GradebookStudentCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned view is
    // not added to it.
    return ViewDataBinding.<GradebookStudentCarouselItemBinding>inflateInternal(inflater, R.layout.gradebook_student_carousel_item, root, attachToRoot, component);
  }

  @NonNull
  public static GradebookStudentCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GradebookStudentCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view comes back detached and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<GradebookStudentCarouselItemBinding>inflateInternal(inflater, R.layout.gradebook_student_carousel_item, null, false, component);
  }

  @NonNull
  public static GradebookStudentCarouselItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GradebookStudentCarouselItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated gradebook_student_carousel_item, because the layout id
    // selects which binding is created and the cast relies on it.
    return (GradebookStudentCarouselItemBinding)bind(component, view, R.layout.gradebook_student_carousel_item);
  }
}
