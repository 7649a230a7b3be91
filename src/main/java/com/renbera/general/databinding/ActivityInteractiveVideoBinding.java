/*
 * Gives typed access to the views of the activity_interactive_video layout, whose root is a
 * DrawerLayout that also serves as navigationDrawer. inflate builds the tree and passes its root
 * to bind. bind looks up each required child by id in a fixed order and binds the
 * navigation_content include through NavDrawerContentBinding. It throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

public final class ActivityInteractiveVideoBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout mainDividerImg;

  @NonNull
  public final NavDrawerContentBinding navigationContent;

  @NonNull
  public final DrawerLayout navigationDrawer;

  @NonNull
  public final FrameLayout pageviewHolder;

  @NonNull
  public final FrameLayout videoHolder;

  /**
   * Private, so every instance has passed bind's checks.
   */
  private ActivityInteractiveVideoBinding(@NonNull DrawerLayout rootView,
      @NonNull Guideline guideline, @NonNull FrameLayout headerContainer,
      @NonNull ConstraintLayout main, @NonNull RelativeLayout mainDividerImg,
      @NonNull NavDrawerContentBinding navigationContent, @NonNull DrawerLayout navigationDrawer,
      @NonNull FrameLayout pageviewHolder, @NonNull FrameLayout videoHolder) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.headerContainer = headerContainer;
    this.main = main;
    this.mainDividerImg = mainDividerImg;
    this.navigationContent = navigationContent;
    this.navigationDrawer = navigationDrawer;
    this.pageviewHolder = pageviewHolder;
    this.videoHolder = videoHolder;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInteractiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout_ attributes get no LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInteractiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root rather than the
    // parent; attaching is then done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_interactive_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInteractiveVideoBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the missing view.
    int id;
    // Lookups stop at the first miss. For example, if guideline and header_container are present
    // but main is absent, id is R.id.main at the break and the remaining views are never searched.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.main_divider_img;
      RelativeLayout mainDividerImg = rootView.findViewById(id);
      if (mainDividerImg == null) {
        break missingId;
      }

      id = R.id.navigation_content;
      View navigationContent = rootView.findViewById(id);
      if (navigationContent == null) {
        break missingId;
      }
      // The include is bound before pageview_holder and video_holder are sought, so a missing view
      // inside it is reported first.
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      // This view is the drawer root itself; the cast throws ClassCastException if the layout root
      // is another type.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      id = R.id.pageview_holder;
      FrameLayout pageviewHolder = rootView.findViewById(id);
      if (pageviewHolder == null) {
        break missingId;
      }

      id = R.id.video_holder;
      FrameLayout videoHolder = rootView.findViewById(id);
      if (videoHolder == null) {
        break missingId;
      }

      return new ActivityInteractiveVideoBinding((DrawerLayout) rootView, guideline, headerContainer,
          main, mainDividerImg, binding_navigationContent, navigationDrawer, pageviewHolder,
          videoHolder);
    }
    // getResourceName gives the readable resource name for the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
