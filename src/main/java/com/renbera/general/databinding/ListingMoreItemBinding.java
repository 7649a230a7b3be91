/*
 * Holds typed references to the views of the listing_more_item layout: its RelativeLayout root, an
 * included arrow layout wrapped in its own ListViewArrowImageviewBinding, a feature ImageView and
 * a feature TextView. inflate builds the view tree and hands it to bind. bind looks up each
 * required id in turn and throws on the first one it cannot find, so a returned binding never
 * holds a null view.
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

public final class ListingMoreItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListViewArrowImageviewBinding listViewArrowImageviewRef;

  @NonNull
  public final ImageView listingFeatureImage;

  @NonNull
  public final TextView listingFeatureName;

  private ListingMoreItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ListViewArrowImageviewBinding listViewArrowImageviewRef,
      @NonNull ImageView listingFeatureImage, @NonNull TextView listingFeatureName) {
    this.rootView = rootView;
    this.listViewArrowImageviewRef = listViewArrowImageviewRef;
    this.listingFeatureImage = listingFeatureImage;
    this.listingFeatureName = listingFeatureName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the root view, not the parent, is returned; the parent
    // still supplies layout params. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.listing_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingMoreItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // resource id, skipping the return.
    missingId: {
      View listViewArrowImageviewRef;
      id = R.id.list_view_arrow_imageview_ref;
      listViewArrowImageviewRef = rootView.findViewById(id);
      if (listViewArrowImageviewRef == null) {
        break missingId;
      }
      // The included layout is bound as a separate binding object rather than stored as a plain
      // View.
      ListViewArrowImageviewBinding binding_listViewArrowImageviewRef = ListViewArrowImageviewBinding.bind(listViewArrowImageviewRef);

      id = R.id.listing_feature_image;
      ImageView listingFeatureImage = rootView.findViewById(id);
      if (listingFeatureImage == null) {
        break missingId;
      }

      id = R.id.listing_feature_name;
      TextView listingFeatureName = rootView.findViewById(id);
      if (listingFeatureName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ListingMoreItemBinding((RelativeLayout) rootView, binding_listViewArrowImageviewRef,
          listingFeatureImage, listingFeatureName);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
