/*
 * Settings screen with a push-notification switch, links out to a credits URI and back to the
 * search screen, the app's version text, and a form that sends a diagnostic message with an
 * optional email. The switch is backed by a boolean in the private "default" shared preferences.
 * onCreate reads that flag before setupWindow, so the switch starts in the saved state. Each later
 * tap writes the flag back and registers or unregisters with the injected FirebaseMessageService
 * on a background thread. The form fields are looked up once in setupDiagnosticMessage and reused
 * by the send handler and the confirmation dialog.
 */
package com.renbera.modules.system;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.renbera.general.LogUtils;
import com.renbera.general.BuildConfig;
import com.renbera.general.R;
import com.renbera.general.base.BaseActivity;
import com.renbera.general.databinding.SystemSettingsBinding;
import com.renbera.general.viewmodels.FeatureViewModel;
import com.renbera.helpers.DotVersion;
import com.renbera.helpers.messaging.FirebaseMessageService;
import com.renbera.modules.appsearch.AppSearchActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class SystemSettings extends BaseActivity<FeatureViewModel, SystemSettingsBinding> {
    public static final String TAG = SystemSettings.class.getSimpleName();

    /**
     * Mirrors the stored push flag and defaults to true when nothing has been saved yet.
     */
    private boolean isPushEnabled = true;

    private EditText message;
    private EditText email;
    private Button sendButton;

    private static final Pattern VALID_EMAIL_ADDRESS_REGEX =
            Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    /**
     * Assigned directly by SystemSettings_MembersInjector, which is why the field is not private.
     * The click handler still checks it for null before use.
     */
    @Inject
    FirebaseMessageService messageService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setupWindow, which copies isPushEnabled into the switch.
        SharedPreferences sharedPref = getSharedPreferences("default", MODE_PRIVATE);
        isPushEnabled = sharedPref.getBoolean("IsPushSettingEnabled", true);
        setupWindow();
        setupDiagnosticMessage();
    }

    /**
     * Reads the switch state rather than toggling the field, so the stored value matches what the
     * switch shows after the tap.
     */
    public void onPushNotificationSettingClick(View view) {
        Switch onSwitch = findViewById(R.id.setting_push_notifications);
        if (onSwitch.isChecked()) {
            isPushEnabled = true;
        } else {
            isPushEnabled = false;
        }

        // Uses the same file and key that onCreate reads. apply() writes in the background without
        // blocking the click.
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences(
                "default", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("IsPushSettingEnabled", isPushEnabled);
        editor.apply();

        if(messageService != null) {
            // Registration runs on a new thread to keep it off the UI thread. The lambda reads the
            // isPushEnabled field when the thread runs, not when the thread is created.
            final Thread t = new Thread(() -> {
                if (isPushEnabled) {
                    messageService.register(getApplicationContext());
                } else {
                    messageService.unRegister(getApplicationContext());
                }
            });
            t.start();
        }
    }

    public void onSystemDetailsClick(View v) {
        // Opens the URI from the settingsCreditUri string resource in whichever app handles it, in
        // a new task.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setData(Uri.parse(getString(R.string.settingsCreditUri)));
        startActivity(i);
    }

    public void onBackToSearchClick(View v) {
        // CLEAR_TASK together with NEW_TASK drops the activities already in the task, so the
        // search screen becomes the only one and pressing back does not return here.
        Intent i = new Intent(getApplicationContext(), AppSearchActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    private void setupWindow() {
        setTitle(R.string.systemSettingsTitle);

        // The switch-apps row stays visible only when the package name contains a fixed substring.
        // Every other build hides it.
        if(!getApplicationContext().getPackageName().contains("com.aware3.universal")){
            LinearLayout switchAppsRow = findViewById(R.id.settingsRowSwitchApps);
            switchAppsRow.setVisibility(View.GONE);
        }

        DotVersion dotVersion = new DotVersion(BuildConfig.VERSION_NAME);
        TextView versionNumberText = findViewById(R.id.settingsSystemVersion);
        versionNumberText.setText(dotVersion.getVersion());

        Switch onSwitch = findViewById(R.id.setting_push_notifications);
        onSwitch.setChecked(isPushEnabled);
    }

    private void setupDiagnosticMessage() {
        message = findViewById(R.id.editIssueText);
        email = findViewById(R.id.editEmailText);
        sendButton = findViewById(R.id.send_button);

        // An empty email skips validation and is sent as is. A non-empty email must match the
        // pattern, or the error dialog is shown and nothing is sent. The message text is never
        // checked, so an empty message is still sent.
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String emailInput = email.getText().toString();
                String messageInput = message.getText().toString();

                if(!emailInput.isEmpty()) {
                    if (!validateEmail(emailInput)) {
                        showErrorMessageForEmail();
                        return;
                    }
                }

                LogUtils.logDiagnosticsToInsightOps(messageInput, emailInput);
                showMessageSentDialog();
            }
        });
    }

    private boolean validateEmail(String emailInput) {
        Matcher matcher = VALID_EMAIL_ADDRESS_REGEX .matcher(emailInput);
        return matcher.find();
    }

    private void showErrorMessageForEmail() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Invalid Email Address");
        alertDialogBuilder.setMessage("Please enter a valid email address.");

        alertDialogBuilder.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,int id) {
                dialog.dismiss();
            }
        });

        alertDialogBuilder.show();
    }

    private void showMessageSentDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // Not cancelable, so only the OK button closes it. That button also clears both fields for
        // the next message.
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setTitle("Message Sent!");

        // set dialog message
        alertDialogBuilder
                .setMessage("Thank you for your input.");

        alertDialogBuilder.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,int id) {
                message.setText("");
                email.setText("");
                dialog.dismiss();

            }
        });

        alertDialogBuilder.show();
    }

    @Override
    public void inflateViewBinding() {
        // The binding's root becomes the content view, so the views that findViewById looks up
        // later live under this root.
        binding = SystemSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected Class<? extends FeatureViewModel> getViewModelType() {
        return FeatureViewModel.class;
    }

    @Override
    protected void setViewModelType(Class<? extends FeatureViewModel> viewModelType) {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.system_settings;
    }

}
