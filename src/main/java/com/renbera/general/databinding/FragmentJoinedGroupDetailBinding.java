/*
 * Gives callers typed access to the nine views of the joined-group detail layout, and provides the
 * static entry points that create such a binding. Every inflate and bind overload ends in a
 * ViewDataBinding helper that is handed R.layout.fragment_joined_group_detail. The library then
 * builds the concrete binding registered for that layout id. Overloads without a component
 * argument fill one in from DataBindingUtil.getDefaultComponent(). The protected constructor only
 * stores the views it receives, so a subclass must look them up and pass them in its argument
 * order.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import com.renbera.general.R;

/**
 * Data binding for fragment_joined_group_detail: a joined group's image, texts, leader, actions
 * menu button and contact button.
 */
public abstract class FragmentJoinedGroupDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutText;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final TextView additionalDetails;

  @NonNull
  public final TextView additionalDetailsTitle;

  @NonNull
  public final Button contactLeaderButton;

  @NonNull
  public final ImageView groupImage;

  @NonNull
  public final TextView groupLeader;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView snippet;

  /**
   * _localFieldCount goes to the superclass unchanged and sizes its table of observed fields; the
   * concrete binding passes 0 because this layout observes none.
   */
  protected FragmentJoinedGroupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutText, ImageButton actionButton, TextView additionalDetails, TextView additionalDetailsTitle, Button contactLeaderButton, ImageView groupImage, TextView groupLeader, TextView groupName, TextView snippet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutText = aboutText;
    this.actionButton = actionButton;
    this.additionalDetails = additionalDetails;
    this.additionalDetailsTitle = additionalDetailsTitle;
    this.contactLeaderButton = contactLeaderButton;
    this.groupImage = groupImage;
    this.groupLeader = groupLeader;
    this.groupName = groupName;
    this.snippet = snippet;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root. When it is false, root, if
   * given, only supplies layout parameters for the layout's top view.
   */
  @NonNull
  public static FragmentJoinedGroupDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJoinedGroupDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this abstract type, so callers need
    // no cast of their own.
    return ViewDataBinding.<FragmentJoinedGroupDetailBinding>inflateInternal(inflater, R.layout.fragment_joined_group_detail, root, attachToRoot, component);
  }

  /**
   * With no parent the top view's layout_ attributes have no container to resolve against, so the
   * caller has to give the view layout parameters when it adds it somewhere.
   */
  @NonNull
  public static FragmentJoinedGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJoinedGroupDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentJoinedGroupDetailBinding>inflateInternal(inflater, R.layout.fragment_joined_group_detail, null, false, component);
  }

  /**
   * The view must be the top view of an inflated fragment_joined_group_detail tree, because the
   * library matches it against that layout id.
   */
  @NonNull
  public static FragmentJoinedGroupDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJoinedGroupDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding that belongs to the layout id passed
    // here.
    return (FragmentJoinedGroupDetailBinding)bind(component, view, R.layout.fragment_joined_group_detail);
  }
}
