/*
 * View binding for the id_card_activity layout, whose DrawerLayout root holds a header frame, an
 * ID layout, a QR code image, a progress bar for QR generation, a code text, a welcome text and an
 * included navigation drawer. inflate inflates without attaching, optionally adds the root to the
 * parent and then calls bind. bind resolves every view by id in a fixed order and wraps the
 * included drawer view in a NavDrawerContentBinding. Any missing view stops bind with an exception
 * that names that view's resource.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

public final class IdCardActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final LinearLayout idLayout;

  @NonNull
  public final ProgressBar idQrGenerateProgress;

  @NonNull
  public final ImageView idQrcode;

  @NonNull
  public final TextView idTextCode;

  @NonNull
  public final TextView idWelcome;

  @NonNull
  public final NavDrawerContentBinding navigationContent;

  @NonNull
  public final DrawerLayout navigationDrawer;

  private IdCardActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout headerContainer, @NonNull LinearLayout idLayout,
      @NonNull ProgressBar idQrGenerateProgress, @NonNull ImageView idQrcode,
      @NonNull TextView idTextCode, @NonNull TextView idWelcome,
      @NonNull NavDrawerContentBinding navigationContent,
      @NonNull DrawerLayout navigationDrawer) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.idLayout = idLayout;
    this.idQrGenerateProgress = idQrGenerateProgress;
    this.idQrcode = idQrcode;
    this.idTextCode = idTextCode;
    this.idWelcome = idWelcome;
    this.navigationContent = navigationContent;
    this.navigationDrawer = navigationDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root; when attachToParent
    // is true the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.id_card_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdCardActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on the first null result the break leaves it pointing
    // at the missing view; for example, if id_qrcode is absent, the lookups stop there and the
    // message names id_qrcode.
    missingId: {
      id = R.id.header_container;
      FrameLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.id_layout;
      LinearLayout idLayout = rootView.findViewById(id);
      if (idLayout == null) {
        break missingId;
      }

      id = R.id.id_qr_generate_progress;
      ProgressBar idQrGenerateProgress = rootView.findViewById(id);
      if (idQrGenerateProgress == null) {
        break missingId;
      }

      id = R.id.id_qrcode;
      ImageView idQrcode = rootView.findViewById(id);
      if (idQrcode == null) {
        break missingId;
      }

      id = R.id.id_textCode;
      TextView idTextCode = rootView.findViewById(id);
      if (idTextCode == null) {
        break missingId;
      }

      id = R.id.id_welcome;
      TextView idWelcome = rootView.findViewById(id);
      if (idWelcome == null) {
        break missingId;
      }

      id = R.id.navigation_content;
      View navigationContent = rootView.findViewById(id);
      if (navigationContent == null) {
        break missingId;
      }
      // The included drawer view is wrapped in its own binding, so callers reach its children
      // through navigationContent.
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      // rootView doubles as navigationDrawer; the cast throws ClassCastException if the layout
      // root is not a DrawerLayout.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      return new IdCardActivityBinding((DrawerLayout) rootView, headerContainer, idLayout,
          idQrGenerateProgress, idQrcode, idTextCode, idWelcome, binding_navigationContent,
          navigationDrawer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
