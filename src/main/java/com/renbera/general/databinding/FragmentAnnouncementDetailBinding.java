/*
 * Resolves the four text views of the announcement detail screen once and keeps them in final
 * fields, with getRoot returning the LinearLayout root. Inflation always happens detached before
 * bind runs the lookups; attaching, when asked for, is a separate addView on the given parent.
 * bind either returns a complete binding or throws a NullPointerException naming the first view it
 * could not find. Views are checked in the order body, date, header, title.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

/**
 * View binding for fragment_announcement_detail: one announcement in full.
 */
public final class FragmentAnnouncementDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView announcementBody;

  @NonNull
  public final TextView announcementDate;

  @NonNull
  public final TextView announcementHeader;

  @NonNull
  public final TextView announcementTitle;

  private FragmentAnnouncementDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView announcementBody, @NonNull TextView announcementDate, @NonNull TextView announcementHeader, @NonNull TextView announcementTitle) {
    this.rootView = rootView;
    this.announcementBody = announcementBody;
    this.announcementDate = announcementDate;
    this.announcementHeader = announcementHeader;
    this.announcementTitle = announcementTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_announcement_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnouncementDetailBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.announcement_body;
      // findViewById's generic return is assigned to TextView, so a view of another type with this
      // id throws ClassCastException here.
      TextView announcementBody = rootView.findViewById(id);
      if (announcementBody == null) {
        break missingId;
      }

      id = R.id.announcement_date;
      TextView announcementDate = rootView.findViewById(id);
      if (announcementDate == null) {
        break missingId;
      }

      id = R.id.announcement_header;
      TextView announcementHeader = rootView.findViewById(id);
      if (announcementHeader == null) {
        break missingId;
      }

      id = R.id.announcement_title;
      TextView announcementTitle = rootView.findViewById(id);
      if (announcementTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws.
      return new FragmentAnnouncementDetailBinding((LinearLayout) rootView, announcementBody, announcementDate, announcementHeader, announcementTitle);
    }
    // For example, if only the header were absent, body and date pass, the block breaks with id
    // set to announcement_header, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
