/*
 * Gives typed access to the views of the activity_home_horizontal layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * each required child by id and binds the common_pieces include through
 * HomeLayoutCommonPiecesBinding. It returns a binding only when every view is present and
 * otherwise throws a NullPointerException naming the missing id.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.renbera.general.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class ActivityHomeHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HomeLayoutCommonPiecesBinding commonPieces;

  @NonNull
  public final TextView homeLayoutTileSpacerHorizontal;

  @NonNull
  public final ViewPager myviewpager;

  @NonNull
  public final ImageButton navigationButton;

  @NonNull
  public final CirclePageIndicator tabIndicator;

  /**
   * Set from the same cast root that getRoot returns, so both give one object.
   */
  @NonNull
  public final RelativeLayout topLevelLayout;

  @NonNull
  public final ImageView unreadMessageIcon;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityHomeHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull HomeLayoutCommonPiecesBinding commonPieces,
      @NonNull TextView homeLayoutTileSpacerHorizontal, @NonNull ViewPager myviewpager,
      @NonNull ImageButton navigationButton, @NonNull CirclePageIndicator tabIndicator,
      @NonNull RelativeLayout topLevelLayout, @NonNull ImageView unreadMessageIcon) {
    this.rootView = rootView;
    this.commonPieces = commonPieces;
    this.homeLayoutTileSpacerHorizontal = homeLayoutTileSpacerHorizontal;
    this.myviewpager = myviewpager;
    this.navigationButton = navigationButton;
    this.tabIndicator = tabIndicator;
    this.topLevelLayout = topLevelLayout;
    this.unreadMessageIcon = unreadMessageIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no LayoutParams for the layout's root, so its layout_
    // attributes have nothing to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root for bind. The parent,
    // when given, still supplies layout parameters, and attaching is done by hand; a null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_home_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the
    // missing view's id. For example, if navigation_button is absent, the message names
    // navigation_button and the later lookups never run.
    missingId: {
      View commonPieces;
      id = R.id.common_pieces;
      commonPieces = rootView.findViewById(id);
      if (commonPieces == null) {
        break missingId;
      }
      // The nested bind checks the include's own children and may throw for one of them before the
      // views below are looked up.
      HomeLayoutCommonPiecesBinding binding_commonPieces = HomeLayoutCommonPiecesBinding.bind(commonPieces);

      id = R.id.home_layout_tile_spacer_horizontal;
      TextView homeLayoutTileSpacerHorizontal = rootView.findViewById(id);
      if (homeLayoutTileSpacerHorizontal == null) {
        break missingId;
      }

      id = R.id.myviewpager;
      ViewPager myviewpager = rootView.findViewById(id);
      if (myviewpager == null) {
        break missingId;
      }

      id = R.id.navigation_button;
      ImageButton navigationButton = rootView.findViewById(id);
      if (navigationButton == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      CirclePageIndicator tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      // No lookup is made: this view is the root itself, and the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout topLevelLayout = (RelativeLayout) rootView;

      id = R.id.unread_message_icon;
      ImageView unreadMessageIcon = rootView.findViewById(id);
      if (unreadMessageIcon == null) {
        break missingId;
      }

      return new ActivityHomeHorizontalBinding((RelativeLayout) rootView, binding_commonPieces,
          homeLayoutTileSpacerHorizontal, myviewpager, navigationButton, tabIndicator,
          topLevelLayout, unreadMessageIcon);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
