/*
 * Binds a layout whose FrameLayout root holds the announcement RecyclerView and a TextView shown
 * as the empty-state message. bind finds both views, and neither is optional. The inflate
 * overloads inflate detached, add the result to the parent when asked, then bind; a missing view
 * ends in a NullPointerException carrying its resource name.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

/**
 * View binding for fragment_announcement_list: a list of announcements, or a message when there are none.
 */
public final class FragmentAnnouncementListBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, which getRoot returns in place of a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView announcementList;

  @NonNull
  public final TextView emptyText;

  private FragmentAnnouncementListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView announcementList, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.announcementList = announcementList;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnouncementListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnouncementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false, so attaching happens only through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_announcement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnouncementListBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.announcement_list;
      // The list is checked first, so it is the one reported if both views are missing.
      RecyclerView announcementList = rootView.findViewById(id);
      if (announcementList == null) {
        break missingId;
      }

      id = R.id.empty_text;
      // The empty-state text is required even when the list has items; its absence still throws.
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      // Casting to FrameLayout fails if fragment_announcement_list has another root type.
      return new FragmentAnnouncementListBinding((FrameLayout) rootView, announcementList, emptyText);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
