/*
 * Wraps one inflated horizontal home tile, rooted in a FrameLayout, with references to its icon,
 * its label and the ConstraintLayout that contains them. The inflate overloads inflate detached,
 * attach to parent only on request, and then call bind. bind looks the three views up by id in a
 * fixed order and throws on the first one that is missing, naming its full resource name.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

public final class HomeLayoutHorizontalTileItemBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, typed as the tile's FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView homeScreenTileIcon;

  @NonNull
  public final TextView homeScreenTileText;

  @NonNull
  public final ConstraintLayout tileContainerLayout;

  private HomeLayoutHorizontalTileItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView homeScreenTileIcon, @NonNull TextView homeScreenTileText, @NonNull ConstraintLayout tileContainerLayout) {
    this.rootView = rootView;
    this.homeScreenTileIcon = homeScreenTileIcon;
    this.homeScreenTileText = homeScreenTileText;
    this.tileContainerLayout = tileContainerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutHorizontalTileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the tile's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutHorizontalTileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout parameters, while
    // the method still returns the tile root.
    View root = inflater.inflate(R.layout.home_layout_horizontal_tile_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutHorizontalTileItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it names the first view found missing.
    int id;
    // Order: icon, text, container; a tile missing both icon and container reports the icon id.
    missingId: {
      id = R.id.home_screen_tile_icon;
      ImageView homeScreenTileIcon = rootView.findViewById(id);
      if (homeScreenTileIcon == null) {
        break missingId;
      }

      id = R.id.home_screen_tile_text;
      TextView homeScreenTileText = rootView.findViewById(id);
      if (homeScreenTileText == null) {
        break missingId;
      }

      id = R.id.tile_container_layout;
      ConstraintLayout tileContainerLayout = rootView.findViewById(id);
      if (tileContainerLayout == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be the tile's FrameLayout.
      return new HomeLayoutHorizontalTileItemBinding((FrameLayout) rootView, homeScreenTileIcon, homeScreenTileText, tileContainerLayout);
    }
    // The full resource name identifies the missing id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
