/*
 * Gives typed access to the activity_student_schedule layout: a DrawerLayout root, two FrameLayout
 * holders, and the navigation_content include bound through NavDrawerContentBinding. bind returns
 * a binding only when all three lookups succeed, and otherwise throws a NullPointerException
 * naming the missing id; both inflate overloads end in bind.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

public final class ActivityStudentScheduleBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout contentHolder;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final NavDrawerContentBinding navigationContent;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final DrawerLayout navigationDrawer;

  private ActivityStudentScheduleBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout contentHolder, @NonNull FrameLayout headerContainer,
      @NonNull NavDrawerContentBinding navigationContent, @NonNull DrawerLayout navigationDrawer) {
    this.rootView = rootView;
    this.contentHolder = contentHolder;
    this.headerContainer = headerContainer;
    this.navigationContent = navigationContent;
    this.navigationDrawer = navigationDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_student_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentScheduleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still set to that view. For example, if only
    // content_holder was found, id is R.id.header_container.
    missingId: {
      id = R.id.content_holder;
      FrameLayout contentHolder = rootView.findViewById(id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.navigation_content;
      View navigationContent = rootView.findViewById(id);
      if (navigationContent == null) {
        break missingId;
      }
      // The nested bind may throw for a view inside the include before this binding is built.
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      // This is the root itself, not a lookup; the cast throws ClassCastException if the root is
      // not a DrawerLayout.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      return new ActivityStudentScheduleBinding((DrawerLayout) rootView, contentHolder,
          headerContainer, binding_navigationContent, navigationDrawer);
    }
    // Converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
