/*
 * Binds a single spinner item whose root is a LinearLayout holding a TextView with id schoolName.
 * Inflation delegates to bind, which looks the text view up, fails with the missing id's resource
 * name if the layout lacks it, and otherwise casts the root.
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
 * A Binding class for the school spinner single item linear layout.
 */
public final class SchoolSpinnerSingleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView schoolName;

  private SchoolSpinnerSingleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView schoolName) {
    this.rootView = rootView;
    this.schoolName = schoolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolSpinnerSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolSpinnerSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the parent only shapes layout params; the optional attach
    // follows.
    View root = inflater.inflate(R.layout.school_spinner_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolSpinnerSingleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.schoolName;
      TextView schoolName = rootView.findViewById(id);
      if (schoolName == null) {
        break missingId;
      }

      // The cast happens only after the lookup succeeds; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new SchoolSpinnerSingleItemBinding((LinearLayout) rootView, schoolName);
    }
    // getResourceName yields the full name, package:id/schoolName, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
