/*
 * Typed view references for system_settings, whose root is a ScrollView. bind checks six ids in a
 * fixed order, editEmailText first and settingsSystemVersion last. It builds the binding only when
 * all six are present; a missing one raises NullPointerException with that id's resource name.
 * inflate creates the tree and then delegates to bind.
 */
package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbera.general.R;

/**
 * Binding for system_settings: the push switch, version and switch-apps rows, and the diagnostics
 * form.
 */
public final class SystemSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText editEmailText;

  @NonNull
  public final EditText editIssueText;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final Switch settingPushNotifications;

  @NonNull
  public final LinearLayout settingsRowSwitchApps;

  @NonNull
  public final TextView settingsSystemVersion;

  /**
   * The constructor is private, so every instance comes through bind, which ensures that none of
   * these fields is null.
   */
  private SystemSettingsBinding(@NonNull ScrollView rootView, @NonNull EditText editEmailText,
      @NonNull EditText editIssueText, @NonNull Button sendButton,
      @NonNull Switch settingPushNotifications, @NonNull LinearLayout settingsRowSwitchApps,
      @NonNull TextView settingsSystemVersion) {
    this.rootView = rootView;
    this.editEmailText = editEmailText;
    this.editIssueText = editIssueText;
    this.sendButton = sendButton;
    this.settingPushNotifications = settingPushNotifications;
    this.settingsRowSwitchApps = settingsRowSwitchApps;
    this.settingsSystemVersion = settingsSystemVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView below attaches the root when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.system_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editEmailText;
      // The generic findViewById infers EditText from the target, so a view of another type with
      // this id fails here with ClassCastException.
      EditText editEmailText = rootView.findViewById(id);
      if (editEmailText == null) {
        break missingId;
      }

      id = R.id.editIssueText;
      EditText editIssueText = rootView.findViewById(id);
      if (editIssueText == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.setting_push_notifications;
      // This is the platform android.widget.Switch, so the view in the layout must be of that
      // class or a subclass of it.
      Switch settingPushNotifications = rootView.findViewById(id);
      if (settingPushNotifications == null) {
        break missingId;
      }

      id = R.id.settingsRowSwitchApps;
      LinearLayout settingsRowSwitchApps = rootView.findViewById(id);
      if (settingsRowSwitchApps == null) {
        break missingId;
      }

      id = R.id.settingsSystemVersion;
      TextView settingsSystemVersion = rootView.findViewById(id);
      if (settingsSystemVersion == null) {
        break missingId;
      }

      // Reaching this line means all six lookups succeeded; the cast requires the layout's top
      // view to be a ScrollView.
      return new SystemSettingsBinding((ScrollView) rootView, editEmailText, editIssueText,
          sendButton, settingPushNotifications, settingsRowSwitchApps, settingsSystemVersion);
    }
    // id still holds the id whose lookup failed; for example, it is send_button if both text
    // fields were found but the button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
