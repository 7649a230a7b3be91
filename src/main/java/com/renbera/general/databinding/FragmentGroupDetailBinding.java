/*
 * Exposes typed handles for the group detail screen's views: texts, images, the save row and the
 * contact button. It also provides static ways to inflate fragment_group_detail or attach to an
 * existing tree. The shortest inflate and bind forms fill in DataBindingUtil's default component,
 * then delegate to the deprecated forms. Those forms call into ViewDataBinding, which creates the
 * concrete subclass so the final fields hold the layout's views. Click handling and text content
 * are left to callers.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import com.renbera.general.R;

/**
 * Data binding for fragment_group_detail: a group's image, texts, leader, save toggle and contact
 * button.
 */
public abstract class FragmentGroupDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutText;

  @NonNull
  public final TextView additionalDetails;

  @NonNull
  public final TextView additionalDetailsTitle;

  /**
   * A Button handle; this class attaches no click listener to it.
   */
  @NonNull
  public final Button contactLeaderButton;

  @NonNull
  public final ImageView groupImage;

  @NonNull
  public final TextView groupLeader;

  @NonNull
  public final TextView groupName;

  /**
   * A LinearLayout rather than a button, with saveGroupIcon inside it by name. This class wires no
   * click handling or icon changes to either.
   */
  @NonNull
  public final LinearLayout saveGroup;

  @NonNull
  public final ImageView saveGroupIcon;

  @NonNull
  public final TextView snippet;

  /**
   * The subclass passes views in this alphabetical parameter order, which differs from the slot
   * order of the id table.
   */
  protected FragmentGroupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutText, TextView additionalDetails, TextView additionalDetailsTitle, Button contactLeaderButton, ImageView groupImage, TextView groupLeader, TextView groupName, LinearLayout saveGroup, ImageView saveGroupIcon, TextView snippet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutText = aboutText;
    this.additionalDetails = additionalDetails;
    this.additionalDetailsTitle = additionalDetailsTitle;
    this.contactLeaderButton = contactLeaderButton;
    this.groupImage = groupImage;
    this.groupLeader = groupLeader;
    this.groupName = groupName;
    this.saveGroup = saveGroup;
    this.saveGroupIcon = saveGroupIcon;
    this.snippet = snippet;
  }

  @NonNull
  public static FragmentGroupDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component, null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters. The inflated tree is added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentGroupDetailBinding>inflateInternal(inflater, R.layout.fragment_group_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the caller must add the returned root view to a container itself.
    return ViewDataBinding.<FragmentGroupDetailBinding>inflateInternal(inflater, R.layout.fragment_group_detail, null, false, component);
  }

  @NonNull
  public static FragmentGroupDetailBinding bind(@NonNull View view) {
    // For a tree already inflated from fragment_group_detail, for example a fragment view created
    // elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Lookup is keyed by the layout id, so the view must come from this layout.
    return (FragmentGroupDetailBinding)bind(component, view, R.layout.fragment_group_detail);
  }
}
