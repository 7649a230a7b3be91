/*
 * Binds one row of the URL list: a RelativeLayout root holding an arrow image, an item image and a
 * title text. bind looks these up in that order, stops at the first missing id and reports its
 * resource name, and only then casts the root and builds the binding.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

/**
 * A Binding class for the url list item relative layout.
 */
public final class UrlListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIndicator;

  @NonNull
  public final ImageView urlListItemImage;

  @NonNull
  public final TextView urlListItemURLTitle;

  private UrlListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIndicator,
      @NonNull ImageView urlListItemImage, @NonNull TextView urlListItemURLTitle) {
    this.rootView = rootView;
    this.arrowIndicator = arrowIndicator;
    this.urlListItemImage = urlListItemImage;
    this.urlListItemURLTitle = urlListItemURLTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrlListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrlListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params without attaching; attaching is a separate addView that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.url_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrlListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrow_indicator;
      // Assigning to ImageView means a view with this id of another type throws ClassCastException
      // rather than being treated as missing.
      ImageView arrowIndicator = rootView.findViewById(id);
      if (arrowIndicator == null) {
        break missingId;
      }

      id = R.id.url_list_item_image;
      ImageView urlListItemImage = rootView.findViewById(id);
      if (urlListItemImage == null) {
        break missingId;
      }

      // Last check: when it fails, both images were already found and the message names this title
      // id.
      id = R.id.url_list_item_URL_title;
      TextView urlListItemURLTitle = rootView.findViewById(id);
      if (urlListItemURLTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three children exist.
      return new UrlListItemBinding((RelativeLayout) rootView, arrowIndicator, urlListItemImage,
          urlListItemURLTitle);
    }
    // getResourceName expands the integer id to package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
