/*
 * Binds a term dropdown item layout whose root is one TextView, returned both by getRoot and as
 * schoolTermDropdownItem. The inflate overloads inflate the layout and then pass the root to bind,
 * which is also usable on its own for an existing view.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

/**
 * A Binding class for the school term dropdown item layout.
 * The root text view is also the dropdown item view.
 */
public final class SchoolTermDropdownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView schoolTermDropdownItem;

  private SchoolTermDropdownItemBinding(@NonNull TextView rootView,
      @NonNull TextView schoolTermDropdownItem) {
    this.rootView = rootView;
    this.schoolTermDropdownItem = schoolTermDropdownItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolTermDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolTermDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate addView, so it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.school_term_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolTermDropdownItemBinding bind(@NonNull View rootView) {
    // Null is rejected up front with the parameter name, despite the non-null annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly; nothing is searched for by id.
    TextView schoolTermDropdownItem = (TextView) rootView;

    return new SchoolTermDropdownItemBinding((TextView) rootView, schoolTermDropdownItem);
  }
}
